package com.evnofen.feature.sticker.keyboard

import android.view.View
import app.viewstate.StickerPacksViewState

// The keyboard's giphy banner shows when the loaded packs come with a banner.
internal val StickerPacksViewState.giphyBannerVisibility: Int
    get() = if (stickerPackState.bannerUrl != null) View.VISIBLE else View.GONE
