package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of EvdaZoRegisterDialogView.
 */
object JWMStrings {
    const val defaultCannedComment = R.string.default_canned_comment
}
