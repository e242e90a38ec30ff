/*
 * Tests how PermissionCallbackActivity reports a notification permission result to the callback it
 * holds. Each test launches the activity's permissionLauncher with POST_NOTIFICATIONS. One test
 * grants the permission up front through the shadow and idles the main looper so the result is
 * delivered. The other reads the request Robolectric recorded and answers it as denied by hand.
 */
package com.evnofen.common.features.notifications.permissions

import android.Manifest
import android.content.pm.PackageManager
import app.permissions.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionCallbackActivityTest {

    /**
     * Records each answer as a word, so a test can check both which callback ran and how many
     * times it ran.
     */
    private class Recorder : PermissionActivity.PermissionResultCallback {
        val answers = mutableListOf<String>()
        override fun onGranted() { answers += "granted" }
        override fun onDenied() { answers += "denied" }
    }

    @Test
    fun alreadyGrantedPermissionIsReportedGranted() {
        val activity = Robolectric.buildActivity(PermissionCallbackActivity::class.java).setup().get()
        // Because the permission is granted before the launch, the launch should report success
        // without any pending request.
        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val recorder = Recorder()
        activity.setPermissionResultCallback(recorder)
        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // Runs the queued main-thread work so that the launcher's result reaches the callback
        // before the assert.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("granted"), recorder.answers)
    }

    @Test
    fun refusedPermissionReachesOnlyTheLastCallback() {
        val activity = Robolectric.buildActivity(PermissionCallbackActivity::class.java).setup().get()
        val first = Recorder()
        val last = Recorder()
        activity.setPermissionResultCallback(first)
        // The second setter call replaces the first, so only last should hear the result.
        activity.setPermissionResultCallback(last)
        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

        // The request the activity made, captured by its shadow; its request code and permissions
        // are passed back below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Delivers the captured request back as denied, using the same request code and
        // permissions that the activity asked for.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals(emptyList<String>(), first.answers)
        assertEquals(listOf("denied"), last.answers)
    }
}
