package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of EvdaZoRegisterDialogActivity.
 */
object JWMDrawables {
    const val backgroundDrawable = R.drawable.background_drawable
}
