/*
 * Modes the create tab and canvas switch between; onCreate falls back to DRAW.
 */
package com.jalromex.popjam.ui.create;

public enum CreationMode {
    DRAW,
    CAMERA_AND_PHOTOS,
    STICKER,
    TEXT,
    TUTORIAL,
    GIF,
    UPLOAD_IMAGE
}
