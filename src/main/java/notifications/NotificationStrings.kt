package notifications

import com.jalromex.popjam.R

/**
 * Resource ids of FakeNotificationView and GuardianEmailConfirmationView.
 */
object NotificationStrings {
    const val confirmationBody = R.string.confirmation_body
    const val fakeNotificationText = R.string.fake_notification_text
}
