package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupDetailView and GroupOptionsDialog (one icon per option: chat, drawing, GIF,
 * photo upload, camera, sticker).
 */
object GroupDrawables {
    const val placeholder = R.drawable.placeholder
    const val chat = R.drawable.group_option_chat
    const val group = R.drawable.group_option_drawing
    const val tagPage = R.drawable.group_option_gif
    const val playlist = R.drawable.group_option_photo
    const val myPage = R.drawable.group_option_camera
    const val profile = R.drawable.group_option_sticker
}
