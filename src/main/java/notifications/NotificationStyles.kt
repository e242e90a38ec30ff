package notifications

import com.jalromex.popjam.R

/**
 * Resource ids of FakeNotificationView.
 */
object NotificationStyles {
    const val linkStyle = R.style.link_style
}
