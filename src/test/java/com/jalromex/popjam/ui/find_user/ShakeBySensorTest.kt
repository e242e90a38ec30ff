package com.jalromex.popjam.ui.find_user

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.find_friends.FindFriendsActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import redux.AppStoreHolder
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * The shake screen (from find friends, as ShakeFromFindFriendsTest opens it) listens to the
 * accelerometer: shaking the phone tells the stand-in and lists the users shaking at the same time,
 * as its shake button does; once the screen is closed, shaking starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ShakeBySensorTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private val sensors get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Signs in as name and taps find friends' shake button, with an accelerometer on the phone. */
    private fun tapShake(name: String): FindFriendsActivity {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        SignedInStart.signIn(server, name)
        val main = SignedInStart.openMainTabs()
        main.navigationCoordinator.openFindFriends(main)
        val find = next(main, FindFriendsActivity::class.java)
        find.findViewById<View>(R.id.shake_button).performClick()
        return find
    }

    /** Half a second of hard shaking: 20 m/s², an event each 50 ms. */
    private fun shakeThePhone() = (0..9).forEach {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(20f, 0f, 0f)).setTimestamp(it * 50_000_000L).build())
    }

    @Test
    fun shakingThePhoneListsTheUsersShakingAtTheSameTime() {
        val cid = server.signUp("cid_shake")
        server.backend.call("POST", "users/${cid.id}/shake", cid.token)
        val shake = next(tapShake("dot_shake"), JellyShakeActivity::class.java)
        shakeThePhone()
        idleUntil { "cid_shake" in viewTexts(shake.window.decorView) }
    }

    @Test
    fun aClosedShakeScreenNoLongerListens() {
        val find = tapShake("eve_shake")
        var intent: Intent? = null
        idleUntil { shadowOf(find).nextStartedActivity?.also { intent = it } != null }
        Robolectric.buildActivity(JellyShakeActivity::class.java, intent).setup().pause().stop().destroy()
        // Shaken after the screen is closed, the phone starts no shake.
        shakeThePhone()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppStoreHolder.store.stateFlow.value.shakeState.lastShake)
    }

    @Test
    fun aPausedShakeScreenListensAgainOnceResumed() {
        val find = tapShake("fay_shake")
        var intent: Intent? = null
        idleUntil { shadowOf(find).nextStartedActivity?.also { intent = it } != null }
        val shake = Robolectric.buildActivity(JellyShakeActivity::class.java, intent).setup().pause()
        // Shaken while the screen is paused, the phone starts no shake; resumed, it does.
        shakeThePhone()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppStoreHolder.store.stateFlow.value.shakeState.lastShake)
        shake.resume()
        shakeThePhone()
        idleUntil { AppStoreHolder.store.stateFlow.value.shakeState.lastShake != null }
    }
}
