package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of EvdaZoRegisterDialogView.
 */
object JWMPlaceholders {
    const val avatar = R.drawable.avatar
}
