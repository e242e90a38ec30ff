package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of EvdaZoRegisterDialogView.
 */
object JWMDimensions {
    const val itemSpacing = R.dimen.item_spacing
}
