/*
 * Gets a local GIF file for one sticker pack and sticker id. download looks up the sticker's URL
 * through a new DownloadContentRequest. Then, on the background executor, it returns an existing
 * file from the permanent StickerPacks folder or the temporary store, or downloads into the
 * temporary store. downloadGiphy instead sends the load through the injected GifsViewModel, whose
 * success and error callbacks feed a GifDownloadTask, and returns that task's result future.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import gifs.GifDownloadTask;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.Sticker;
import com.jalromex.popjam.JCApp;

import base.PathFormatter;

import downloads.DownloadResult;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import executors.BackgroundExecutor;

import net.FileDownloader;

import giphy.GifsViewModel;

public class GifDownloader {

    /**
     * Set by the app component during construction, through the generated members injector.
     */
    @Inject
    GifsViewModel gifsViewModel;

    private final Context mContext;
    private final String mStickerPackName;
    private final String mStickerId;

    public GifDownloader(Context context, String stickerPackName, String stickerId) {
        mContext = context;
        mStickerPackName = stickerPackName;
        mStickerId = stickerId;

        // Fills gifsViewModel; downloadGiphy depends on it being set.
        JCApp.getInstance().component.inject(this);
    }

    private static File getGifFile(Context context, String stickerPackName, String stickerId, Boolean tempStore) {
        return new File(getGifFileName(context, stickerPackName, stickerId, tempStore));
    }

    /**
     * With pack "fun", id "dance" and tempStore false, the path is filesDir +
     * "/StickerPacks/fun/dance.gif", passed through PathFormatter.DEFAULT.
     */
    private static String getGifFileName(Context context, String stickerPackName, String stickerId, Boolean tempStore) {
        return PathFormatter.DEFAULT.format(context.getFilesDir() + (tempStore ? "/tempStickerStore/" : "/StickerPacks/")
                + stickerPackName + "/" + stickerId + ".gif");
    }

    /**
     * The catalog lookup comes first, so a sticker missing from the catalog fails the future
     * before any disk check.
     */
    public ListenableFuture<DownloadResult> download() {
        return Futures.j(new DownloadContentRequest(mContext).getStickerInfo(mStickerPackName, mStickerId),
                new AsyncFunction<Sticker, DownloadResult>() {
                    @Override
                    public ListenableFuture<DownloadResult> apply(final Sticker input) throws Exception {
                        return BackgroundExecutor.getListeningExecutor().submit(new Callable<DownloadResult>() {
                            @Override
                            public DownloadResult call() throws Exception {
                                // The permanent path is built by plain concatenation, without
                                // PathFormatter, and is checked before the temporary store.
                                String fileName = mContext.getFilesDir().getPath() + "/StickerPacks/" + mStickerPackName
                                        + "/" + mStickerId + ".gif";
                                File gifFile = new File(fileName);
                                if (gifFile.exists()) {
                                    return new DownloadResult(gifFile);
                                }
                                gifFile = getGifFile(mContext, mStickerPackName, mStickerId, true);
                                if (gifFile.exists()) {
                                    return new DownloadResult(gifFile);
                                }

                                // New downloads always go into the temporary store, never the
                                // permanent folder.
                                return new DownloadResult(FileDownloader.download(gifFile.getPath(), input.getStickerUrl()));
                            }
                        });
                    }
                });
    }

    /**
     * Both callbacks are set before loadGif, so a fast response still reaches the task. They
     * replace any callbacks set earlier on this view model. The GIF is saved under the permanent
     * StickerPacks path.
     */
    public ListenableFuture<DownloadResult> downloadGiphy() throws IOException {
        final File gifFile = getGifFile(mContext, mStickerPackName, mStickerId, false);

        final GifDownloadTask gifDownload = new GifDownloadTask(gifFile);

        gifsViewModel.setOnGifLoaded(gif -> {
            gifDownload.onGifReceived(gif);
            return null;
        });

        gifsViewModel.setOnError(() -> {
            gifDownload.onError();
            return null;
        });

        gifsViewModel.loadGif(mStickerId);

        return gifDownload.getResult();
    }
}
