package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;

import com.google.common.base.Optional;
import com.google.common.base.Function;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import logging.ErrorLogger;

import stickerlist.StickerListModel;

/**
 * Collection of static methods for managing stickers
 */
public final class StickerUtils {
    @SuppressWarnings("unused")
    private static final String TAG = StickerUtils.class.getSimpleName();

    private StickerUtils() {
        // no constructor
    }

    /**
     *  Return a {@code Optional<File>} wrapping an {@code File} pointing to the sticker/preview 
     *  file that is downloaded locally in the application sticker packs folder. If the sticker/preview has 
     *  not been downloaded, an absent {@code Optional<File>} will be returned.
     * @param pContext
     * @param pPackName Name of pack {@code sticker} belongs to
     * @param pSticker
     * @param pIsPreview Boolean paramater specifying if the asset represents a preview
     * @return {@code Optional<File>}
     */
    public static Optional<File> getStickerFilePath(Context pContext, String pPackName, Sticker pSticker, boolean pIsPreview) {
        // The file name is the URL's last segment, the same rule used when saving, e.g.
        // ".../p/star.gif" gives "star.gif".
        final String fileName;
        if (pIsPreview) {
            String[] fullPreviewUrl = pSticker.getPreviewUrl().split("/");
            fileName = fullPreviewUrl[fullPreviewUrl.length - 1];
        } else {
            String[] fullStickerUrl = pSticker.getStickerUrl().split("/");
            fileName = fullStickerUrl[fullStickerUrl.length - 1];
        }

        // Looks only in the downloaded pack folder and never reaches the network.
        File stickerPackDir = new File(pContext.getFilesDir() + "/StickerPacks/" + pPackName + "/");
        if (stickerPackDir.exists()) {
            File stickerFile = new File(stickerPackDir.getPath() + "/" + fileName);
            if (stickerFile.exists()) {
                return Optional.of(stickerFile);
            }
        }
        /* The cached copy of the sticker was not found for some reason. */
        final String formatString = " not found%s in %s";
        String errorString = String.format(formatString, fileName, Arrays.toString(stickerPackDir.list()));
        ErrorLogger.log(errorString);
        return Optional.absent();
    }
    
    /**
     * Return a {@code List<StickerListModel>} where each {@code StickerListModel} object wraps a sticker.
     *
     * @param pContext 
     * @param pStickerInfo An wrapper around a list of stickers
     * @return List<StickerListModel>
     */
    public static List<StickerListModel> getStickerListModel(final Context pContext, final StickerInfo pStickerInfo) {
        // The list follows the map's iteration order of the stickers.
        List<Sticker> stickerList = Lists.newArrayList(pStickerInfo.getStickers().values());
        
        // Each StickerListModel takes the pack name, animated flag and pack id from pStickerInfo.
        return Lists.transform(stickerList, new Function<Sticker, StickerListModel>() {
            @Override
            public StickerListModel apply(Sticker pSticker) {
                return new StickerListModel(pContext, pSticker, pStickerInfo.getStickerPackName(), pStickerInfo.isAnimated(), pStickerInfo.getPackId());
            }
        });
    }

    /**
     *  Returns a {@code URI} path to where the sticker/preview file is located. If file not found
     *  a URL is returned.
     * @param pContext
     * @param pPackName Name of pack {@code pSticker} belongs to
     * @param pSticker
     * @param pIsPreview Boolean paramater specifying if the asset represents a preview
     * @return {@code String} URI
     */
    public static String getStickerUri(Context pContext, String pPackName, Sticker pSticker, boolean pIsPreview) {
        Optional<File> stickerFileOptional = getStickerFilePath(pContext, pPackName, pSticker, pIsPreview);

        if (stickerFileOptional.isPresent()) {
            return "file://" + stickerFileOptional.get().getPath();
        } else {

            if (pIsPreview) {
                return pSticker.getPreviewUrl();
            } else {
                return pSticker.getStickerUrl();
            }
        }
    }

    /**
     *  Return a {@code Optional<File>} wrapping an {@code File} pointing to the png, jpg or gif
     *  file with the given sticker id in the application sticker packs folder. If no such file exists,
     *  an absent {@code Optional<File>} will be returned.
     * @param pContext
     * @param pPackName Name of pack {@code sticker} belongs to
     * @param pStickerId id of sticker {@code sticker} belongs to
     * @return {@code Optional<File>}
     */
    public static Optional<File> getStickerFilePath(Context pContext, String pPackName, String pStickerId) {
        // A null context gives an absent result instead of throwing.
        if (pContext != null) {
            File stickerPackDir = new File(pContext.getFilesDir() + "/StickerPacks/" + pPackName + "/");
            if (stickerPackDir.exists()) {
                // Extensions are tried in the order png, jpg, gif. If both "7.png" and "7.gif"
                // exist, the png is returned.
                File stickerFile = new File(stickerPackDir.getPath() + "/" + pStickerId + ".png");
                if (stickerFile.exists()) {
                    return Optional.of(stickerFile);
                }
                stickerFile = new File(stickerPackDir.getPath() + "/" + pStickerId + ".jpg");
                if (stickerFile.exists()) {
                    return Optional.of(stickerFile);
                }
                stickerFile = new File(stickerPackDir.getPath() + "/" + pStickerId + ".gif");
                if (stickerFile.exists()) {
                    return Optional.of(stickerFile);
                }
            }
        }
        return Optional.absent();
    }

}
