/*
 * Mixes two kinds of ids under one object. The validation messages and the switch labels are
 * R.string ids, resolved to text through getString. The last four are R.id view ids. Both kinds
 * are plain ints, so the type gives no hint which kind a value is.
 */
package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of the validated fields' error messages and the notification switch's labels (read as text by
 * SettingsNotificationsToggle).
 */
object ResourceIds {
    const val errorGeneric = R.string.validation_error_generic
    const val errorWrongFormat = R.string.validation_error_wrong_format
    const val errorWrongLength = R.string.validation_error_wrong_length
    const val errorTooShort = R.string.validation_error_too_short
    const val errorTooLong = R.string.validation_error_too_long
    const val errorDuplicated = R.string.validation_error_duplicated
    const val errorForbidden = R.string.validation_error_forbidden
    const val errorPasswordFormat = R.string.validation_error_password_format
    const val errorPasswordLength = R.string.validation_error_password_length
    const val switchOn = R.string.settings_notifications_on
    const val switchOff = R.string.settings_notifications_off
    /**
     * From here on the values are view ids, not strings: look them up with findViewById, not
     * getString.
     */
    const val userImage = R.id.userImage
    const val userName = R.id.userName
    const val accessoryImage = R.id.accessoryImage
    const val followButton = R.id.followButton
}
