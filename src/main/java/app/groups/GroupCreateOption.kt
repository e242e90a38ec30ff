/*
 * One menu row's drawable and string resource IDs plus its click handler.
 */
package app.groups

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GroupCreateOption(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val onClick: (View) -> Unit)
