/*
 * Sets the default night mode to follow the system, dark or light, both as activity extensions and
 * as plain functions that take the activity. AppCompatDelegate keeps this mode process-wide, so
 * the receiver activity itself is not used.
 */
package theme

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

fun AppCompatActivity.setNightModeFollowSystem() {
  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}

fun AppCompatActivity.setNightModeDark() {
  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
}

fun AppCompatActivity.setNightModeLight() {
  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
}

/** The same three modes, as a caller holding the activity sets them. */
@JvmName("setNightModeFollowSystemOf")
fun setNightModeFollowSystem(activity: AppCompatActivity) = activity.setNightModeFollowSystem()

/**
 * Each plain function would compile to the same JVM signature as its extension, a static method
 * taking the activity, so JvmName gives it a distinct name.
 */
@JvmName("setNightModeDarkOf")
fun setNightModeDark(activity: AppCompatActivity) = activity.setNightModeDark()

@JvmName("setNightModeLightOf")
fun setNightModeLight(activity: AppCompatActivity) = activity.setNightModeLight()
