/*
 * Unpacks sticker packs shipped as zip assets, and downloads sticker packs from the server, into
 * StickerPacks/<name> under the app's files directory, then marks each finished pack in
 * SessionPrefs. A bundled pack is unzipped into cache/tempUnzip/<name>/, its inner StickerZip or
 * StickersZip folder is found, and that folder is renamed into place. A server pack is fetched
 * image by image into cache/tempDownload/<name>/, and that folder is renamed the same way. Disk
 * work for both kinds goes through one shared single-thread executor, and a static map keyed by
 * pack name lets repeated requests for one pack share a single download.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.popjam.server.requests.eventing.Eventing;

import com.google.common.base.Optional;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import com.google.common.io.Closer;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import logging.ErrorLogger;

import prefs.SessionPrefs;

import sh.FileDownloader;

import vh.FileUtils;

public class StickerPackDownloader {

    private final Context mContext;

    private final String mStickerPackName;

    /**
     * Each name is both an asset zip "<name>.zip" and a folder under StickerPacks; "Default" is
     * filled from Avatars.zip instead.
     */
    private static final ImmutableList<String> BUILT_IN_STICKERS = ImmutableList.of(
            "Jellies", "Jelly Shout", "OMG", "anim_eyes", "anim_fx", "anim_gag", "anim_mouth", "Toony Mouths",
            "Default", "Text Pack", "Toony Eyes");

    /**
     * Guarded by synchronizing on the map itself; a successful download removes its entry, while a
     * failed future stays until the next downloadPack call for that name replaces it.
     */
    private final static HashMap<String, ListenableFuture<StickerInfo>> DOWNLOADING_FUTURES = new HashMap<String, ListenableFuture<StickerInfo>>();
    /**
     * Single thread, so unzips, renames and image downloads queued here run one at a time in
     * submission order and never overlap on disk.
     */
    private static final ListeningExecutorService mSingleScheduled = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());

    /**
     * Runs on the calling thread: it unpacks the avatar stickers first, then blocks on the avatar
     * model request until that finishes or fails.
     */
    public static void downloadAndCacheAvatarModel(Context pContext) {
        final Context context = pContext;
        downloadAvatarStickers(context);
        try {
            DownloadContentRequest request = new DownloadContentRequest(context);
            request.getAvatarListModels().get();
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the interrupt flag, so it is set again for code
            // further up the stack.
            Thread.currentThread().interrupt();
            ErrorLogger.logError("Interrupted while caching avatar models");
        } catch (ExecutionException e) {
            // The cause is logged, not rethrown, so a failed model request lets the caller carry
            // on normally.
            ErrorLogger.logError("Failed to cache avatar models - " + e.getCause());
        }
    }

    private static void downloadAvatarStickers(Context pContext) {
        // Whether the Default folder exists is the only "already unpacked" test; the SessionPrefs
        // mark is not consulted.
        if (!new File(pContext.getFilesDir() + "/StickerPacks" + "/Default").exists()) {
            Closer closer = Closer.create();
            try {
                InputStream input = closer.register(pContext.getAssets().open("Avatars" + ".zip"));
                String outputLocation = pContext.getCacheDir().getPath() + "/tempUnzip/" + "Default" + "/";
                FileUtils.unzip(outputLocation, input);
                //Our code puts root folder in its own folder.
                File rootDir = getRootStickerDirectoryFromZip(new File(outputLocation));
                ErrorLogger.log("got root directory " + rootDir.getPath());
                renameToStickerFile(pContext, rootDir, "Default");
                SessionPrefs.markPackDownloaded(pContext, "Default");
            } catch (Throwable e) {
                try {
                    // Closer.rethrow records e for close(). An IOException comes back as is and is
                    // dropped just below, and runtime exceptions and errors escape. Other checked
                    // exceptions, such as the one from getRootStickerDirectoryFromZip, escape
                    // wrapped in RuntimeException.
                    throw closer.rethrow(e);
                } catch (IOException ee) {
                }
            } finally {
                try {
                    // Closes the asset stream on every path; errors from closing are dropped.
                    closer.close();
                } catch (IOException ee) {
                }
            }
        }
    }

    /**
     * Queues the unpacking of all built-in packs and returns at once with an already completed
     * future holding an empty list, so waiting on it does not wait for the unpacking.
     */
    public static ListenableFuture<List<StickerInfo>> downloadBuiltInStickers(final Context pContext) {
        final ArrayList<StickerInfo> packs = new ArrayList<>();
        List<String> downloadedPacks = getDownloadedPacks(pContext);
        ArrayList<String> list = Lists.newArrayList(BUILT_IN_STICKERS);
        list.removeAll(downloadedPacks);
        list.remove("Default");
        mSingleScheduled.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                //Download Avatar stickerpack as needed.
                downloadAvatarStickers(pContext);
                // The avatar unpack above creates the Default folder, so downloadLocalSticker
                // skips "Default" when the loop reaches it. Packs already on disk are skipped too,
                // and a RuntimeException from one pack ends the loop for this run.
                for (String stickerPackName : BUILT_IN_STICKERS) {
                    downloadLocalSticker(pContext, stickerPackName);
                }
                return true;
            }
        });
        return Futures.immediateFuture(packs);
    }

    /**
     * Same steps as downloadAvatarStickers, but the asset is named after the pack, and the work is
     * skipped when StickerPacks/<name> already exists.
     */
    private static void downloadLocalSticker(Context pContext, String pStickerPackName) {
        //Return if already downloaded.
        if (!new File(pContext.getFilesDir() + "/StickerPacks/" + pStickerPackName).exists()) {
            Closer closer = Closer.create();
            try {
                InputStream input = closer.register(pContext.getAssets().open(pStickerPackName + ".zip"));
                String outputLocation = pContext.getCacheDir().getPath() + "/tempUnzip/" + pStickerPackName + "/";
                FileUtils.unzip(outputLocation, input);
                //Our code puts root folder in its own folder.
                File rootDir = getRootStickerDirectoryFromZip(new File(outputLocation));
                ErrorLogger.log("got root directory " + rootDir.getPath());
                renameToStickerFile(pContext, rootDir, pStickerPackName);
                SessionPrefs.markPackDownloaded(pContext, pStickerPackName);
            } catch (Throwable e) {
                try {
                    throw closer.rethrow(e);
                } catch (IOException ee) {
                }
            } finally {
                try {
                    closer.close();
                } catch (IOException ee) {
                }
            }
        }
    }

    public static List<String> getDownloadedPacks(Context pContext) {
        return SessionPrefs.getDownloadedPacks(pContext);
    }


    /**
     * Absent when no entry exists for the name; a present future may already be done.
     */
    public static Optional<ListenableFuture<StickerInfo>> getDownloadingFuture(String pStickerPackName) {
        synchronized (DOWNLOADING_FUTURES) {
            return Optional.fromNullable(DOWNLOADING_FUTURES.get(pStickerPackName));
        }
    }

    /**
     * The map's live key set view, so it changes as downloads start and finish.
     */
    public static Set<String> getDownloadingPacks() {
        return DOWNLOADING_FUTURES.keySet();
    }

    public StickerPackDownloader(String pStickerPackname, Context pContext) {
        this.mStickerPackName = pStickerPackname;
        mContext = pContext;
    }

    /**
     * Returns the running future for this pack if it is unfinished. Otherwise it requests the pack
     * info, then on the shared executor downloads each sticker image, moves the folder into
     * StickerPacks, marks the pack downloaded and fires the downloaded event.
     */
    public ListenableFuture<StickerInfo> downloadPack() {
        final String stickerPackName = mStickerPackName;
        // Holding the lock across the check, the request and the put below keeps two callers from
        // starting the same pack. The completion step also takes this lock to remove the entry, so
        // it cannot run before the put.
        synchronized (DOWNLOADING_FUTURES) {
        Optional<ListenableFuture<StickerInfo>> future = StickerPackDownloader.getDownloadingFuture(stickerPackName);
        if (future.isPresent() && !future.get().isDone()) {

            return future.get();
        }
        DownloadContentRequest request = new DownloadContentRequest(mContext);
        ListenableFuture<StickerInfo> stickerPackDownloadFuture = request.getStickerPackInfo(mStickerPackName);
        // With directExecutor this step only submits the job; the file work runs on
        // mSingleScheduled.
        ListenableFuture<StickerInfo> stickerInfoFuture = Futures.transformAsync(stickerPackDownloadFuture, pStickerInfo -> {
            final StickerInfo stickerInfo = pStickerInfo;
            return mSingleScheduled.submit(new Callable<StickerInfo>() {
                @Override
                public StickerInfo call() throws Exception {
                    // createNewFile leaves an existing .nomedia in place and returns false rather
                    // than throwing.
                    File nomedia = new File(mContext.getFilesDir() + "/.nomedia");
                    nomedia.createNewFile();
                    Map<String, Sticker> stickers = stickerInfo.getStickers();
                    String outputLocation = mContext.getCacheDir().getPath() + "/tempDownload/" + mStickerPackName + "/";
                    for (Map.Entry<String, Sticker> entry : stickers.entrySet()) {
                        String stickerUrl = entry.getValue().getStickerUrl();
                        String[] stickerFullUrl = stickerUrl.split("/");
                        // The file name is the URL's last path segment: "packs/a/smile.png" splits
                        // to "smile.png". StickerUtils.getStickerFilePath later looks for the same
                        // name.
                        String stickerName = stickerFullUrl[stickerFullUrl.length - 1];
                        // cache the image locally
                        FileDownloader.download(outputLocation + stickerName, stickerUrl);
                    }
                    // rename the folder
                    File packDir = new File(outputLocation);
                    // The folder is named from the server's pack name, while the prefs mark and
                    // the map key below use the requested name.
                    renameToStickerFile(mContext, packDir, stickerInfo.getStickerPackName());
                    SessionPrefs.markPackDownloaded(mContext, mStickerPackName);
                    Eventing.INSTANCE.stickerPackDownloaded(stickerInfo.getStickerPackName());
                    synchronized (DOWNLOADING_FUTURES) {
                        // Reached only on success; an exception earlier fails the future and
                        // leaves its finished entry in the map.
                        DOWNLOADING_FUTURES.remove(mStickerPackName);
                    }
                    return stickerInfo;
                }
            });
        }, MoreExecutors.directExecutor());
        DOWNLOADING_FUTURES.put(mStickerPackName, stickerInfoFuture);
        return stickerInfoFuture;
        }
    }

    /**
     * Looks in the unzip folder for StickerZip, then StickersZip, and throws when neither exists.
     */
    private static File getRootStickerDirectoryFromZip(File pOutputLocation) throws Exception {
        File preferredFile = new File(pOutputLocation.getPath() + "/StickerZip"); // check preferredFile first
        if (preferredFile.exists()) {
            return preferredFile;
        } else {
            File alternativeFile = new File(pOutputLocation.getPath() + "/StickersZip"); // if that doesn't exist then use the second possibility
            if (alternativeFile.exists()) {
                return alternativeFile;
            } else { // otherwise, fail
                throw new Exception("Cant get stickers directory");
            }
        }
    }

    /**
     * Moves pDirectory to StickerPacks/<pStickerFileName>; it returns true or throws, and never
     * returns false.
     */
    private static boolean renameToStickerFile(Context pContext, File pDirectory, String pStickerFileName) throws Exception {
        File outputfile = new File(pContext.getFilesDir() + "/StickerPacks/" + pStickerFileName);
        FileUtils.prepareFile(outputfile);
        // Clears an old file or empty folder at the target before the rename.
        outputfile.delete();
        // Creates StickerPacks when needed, because renameTo does not create missing parent
        // folders.
        Files.createParentDirs(outputfile);
        // renameTo reports failure by returning false, not by throwing, so the failure is logged
        // and raised as IOException here.
        if (!pDirectory.renameTo(outputfile)) {
            String errorString = "Failed to rename file - " + outputfile.toString();
            ErrorLogger.logError(errorString);
            throw new IOException(errorString);
        }
        return true;
    }

}
