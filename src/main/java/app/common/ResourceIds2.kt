package app.common

import com.jalromex.popjam.R

/**
 * String ids of the name check's failures (the titles under a name field).
 */
object ResourceIds2 {
    const val NEGATIVE_WRONG_USERNAME_FORMAT = R.string.validation_error_wrong_format
    const val NEGATIVE_WRONG_USERNAME_LENGTH = R.string.validation_error_too_short
    const val NEGATIVE_WRONG_USERNAME_LENGTH2 = R.string.validation_error_too_long
    const val NEGATIVE_WRONG_USERNAME_HARD_FILTER = R.string.validation_error_forbidden
    const val NEGATIVE_WRONG_USERNAME_DUPLICATED = R.string.validation_error_duplicated
    const val NEGATIVE_WRONG_USERNAME_YOURS = R.string.validation_error_reserved
}
