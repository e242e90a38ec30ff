/*
 * Declares an empty final class with no fields or methods.
 */
package com.evnofen.util.video.player;

public final class VideoPlayerPlaceholder {

}
