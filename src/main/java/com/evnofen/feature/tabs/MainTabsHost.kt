package com.evnofen.feature.tabs

import com.jalromex.popjam.R

/** The container the main tabs' screens are shown in. */
const val MainTabsHost = R.id.main_tabs_host
