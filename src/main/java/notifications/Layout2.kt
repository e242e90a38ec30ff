package notifications

import com.jalromex.popjam.R

/**
 * Resource ids of FakeNotificationView and GuardianEmailConfirmationView and GuardianEmailNoticeView.
 */
object Layout2 {
    const val fakeNotification = R.layout.fake_notification
    const val guardianEmailConfirmation = R.layout.guardian_email_confirmation
    const val guardianEmailNotice = R.layout.guardian_email_notice
}
