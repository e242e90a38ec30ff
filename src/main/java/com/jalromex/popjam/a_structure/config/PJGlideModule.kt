package com.jalromex.popjam.a_structure.config

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 *  Simple tag-along on the pertinent configuration bits of this glide library.
 */

@GlideModule
class PJGlideModule : AppGlideModule() {

    /**
     * RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, so a 100x100 image needs 20,000
     * bytes instead of 40,000.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {

        //  Set default options to use decent, but less data intensive bitmap configs for your images
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
    }
}
