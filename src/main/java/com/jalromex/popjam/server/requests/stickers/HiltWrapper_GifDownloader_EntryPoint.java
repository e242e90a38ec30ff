/*
 * Marker interface that adds no members and only inherits those of GifDownloader.EntryPoint.
 */
package com.jalromex.popjam.server.requests.stickers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface HiltWrapper_GifDownloader_EntryPoint extends GifDownloader.EntryPoint {
}
