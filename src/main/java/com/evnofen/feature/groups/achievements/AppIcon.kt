package com.evnofen.feature.groups.achievements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The drawable [id] shown untinted, as the achievements title. */
@Composable
fun AppIcon(@DrawableRes id: Int, contentDescription: String?) {
    Image(painterResource(id), contentDescription)
}
