/*
 * Tests the Firebase messaging service inside FirebaseNotificationTokenRepository. The service
 * must be registered for the MESSAGING_EVENT action. Token refreshes must reach the callback only
 * after one is set. The callback set on one instance must receive tokens that arrive on another
 * instance.
 */
package com.evnofen.common.dependencies.notifications.thirdparty

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseTokenTest {

    @Test
    fun messagingServiceIsRegisteredForPushEvents() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        // Queries the merged manifest for services in this package handling the action. Exactly
        // one must match, and it must be FirebaseMessage.
        val found = context.packageManager.queryIntentServices(intent, 0)
        assertEquals(1, found.size)
        assertEquals(FirebaseNotificationTokenRepository.FirebaseMessage::class.java.name, found[0].serviceInfo.name)
    }

    @Test
    fun refreshedTokenReachesTheCallbackOnlyWhenOneIsSet() {
        // Builds and creates the service through Robolectric, as the system would.
        val service = Robolectric.buildService(FirebaseNotificationTokenRepository.FirebaseMessage::class.java).create().get()
        assertNotNull(service)
        // No callback is set yet, so this token is expected to be lost, not queued.
        service.onNewToken("dropped")
        val tokens = mutableListOf<String>()
        service.setCallback { tokens += it }
        service.onNewToken("token-1")
        service.onNewToken("token-2")
        assertEquals(listOf("token-1", "token-2"), tokens)
    }

    @Test
    fun aTokenRefreshedOnTheSystemsOwnServiceReachesTheRequester() {
        // The app's instance takes the callback (requestString); the system builds another one.
        val tokens = mutableListOf<String>()
        // The callback is set on an instance built directly, yet the token below arrives on the
        // instance Robolectric creates, so the callback must be shared across instances.
        FirebaseNotificationTokenRepository.FirebaseMessage().setCallback { tokens += it }
        val system = Robolectric.buildService(FirebaseNotificationTokenRepository.FirebaseMessage::class.java).create().get()
        system.onNewToken("token-3")
        // Clears the shared callback so it does not carry into other tests.
        system.setCallback(null)
        assertEquals(listOf("token-3"), tokens)
    }
}
