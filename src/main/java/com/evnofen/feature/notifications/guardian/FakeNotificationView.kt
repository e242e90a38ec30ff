/*
 * Shows a sample notification entry: it inflates the navigation item binding into itself, styles
 * links in the label with the regular font and link style, then sets the fake notification text.
 */
package com.evnofen.feature.notifications.guardian

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NavigationItemBinding
import notifications.Layout2
import notifications.NotificationStrings
import notifications.NotificationStyles
import app.feed.model.Fonts

internal class FakeNotificationView(ctx: Context, attrs: AttributeSet?) :
  ConstraintLayout(ctx, attrs) {

  private val binding: NavigationItemBinding =
    NavigationItemBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // In the layout editor preview a further layout is inflated into this view as well as the
    // binding.
    if (isInEditMode) {
      LayoutInflater.from(context)
        .inflate(Layout2.fakeNotification, this, true)
    }
    // Links get the style, but the tap action is empty, so tapping them does nothing.
    binding.label.setStyledLinks(Fonts.instance.regular(), NotificationStyles.linkStyle) { }
    binding.label.text = context.resources.getString(NotificationStrings.fakeNotificationText)
  }
}
