/*
 * A cached request for the downloadable content catalog of sticker packs and optional store info.
 * getServerResult fetches it from the thrift client, and the base class's refreshAndCache and
 * getCachedOrRefresh serve it. Pack and sticker lookups scan the catalog by pack name, and avatars
 * live in the "Default" pack. The store listing joins four things: user stats, a refreshed
 * catalog, the names of locally downloaded packs and an unlock-code map fetched over HTTP.
 * userResult keeps the last stats future, so getCachedStoreListModels reuses it and
 * getNewStoreListModels replaces it.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.jalromex.jellychat.DownloadableContent;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequest;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;
import com.jalromex.popjam.server.new_structure.requests.users.stats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

import com.google.common.base.Optional;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import config.AppConfig;

import store.StoreListModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import logging.ErrorLogger;

import com.google.common.primitives.Ints;

import prefs.SessionPrefs;

import stickerlist.StickerListModel;
import stickerlist.StickerPackListModel;

public final class DownloadContentRequest extends AbstractPJCachedRequest<DownloadableContent> {

    /**
     * The avatar pack's name. getDownloadedStickerPackListModels leaves it out of the
     * downloaded-pack list.
     */
    protected static final String AVATAR_PACK = "Default";

    private final Context mContext;
    final PJThriftClient mJcThriftClient;
    /**
     * The most recent user stats future. It stays null until the first store-list call and is
     * shared by the two public store-list methods.
     */
    private ListenableFuture<UserStatsResponse> userResult;

    public DownloadContentRequest(final Context context) {
        super("DownloadContentRequest", DownloadableContent.class);
        mContext = context;
        mJcThriftClient = JCApp.getThriftClient();
    }


    /**
     * Fetches the unlock codes as raw text with a GET, a 20 s connect and read timeout and caching
     * off. On a 200 or 201 it returns the body with "\n" after each line. Any other status, and
     * any caught exception (which is logged), gives null. The finally block disconnects on every
     * path.
     */
    private String getLockedStickerPacksJson() {
        HttpURLConnection urlConnection = null;
        try {
            URL url;
            // The Production environment picks the production host, and every other environment
            // uses the staging host.
            url = AppConfig.environment == Environments.Production
                    ? new URL("https://api.app.example/v2/stickerPacks/unlockCodes") :
                    new URL("https://api.staging.app.example/v2/stickerPacks/unlockCodes");
            urlConnection = (HttpURLConnection) (url.openConnection());
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-length", "0");
            urlConnection.setUseCaches(false);
            urlConnection.setAllowUserInteraction(false);
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(20000);

            urlConnection.connect();

            int status = urlConnection.getResponseCode();

            // Only 200 and 201 read the body; other codes fall out of the switch to the null
            // return.
            switch (status) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    return sb.toString();
            }

        } catch (MalformedURLException ex) {
            Logger.getLogger(DownloadContentRequest.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(DownloadContentRequest.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception ex) {
                    Logger.getLogger(DownloadContentRequest.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return null;
    }

    /**
     * Waits for the user stats, then for refreshAndCache(), then builds the list. Both steps run
     * on directExecutor, so they run on whichever thread completes the future. The order is: the
     * store info item if present, then deletedList, allowedList, lockedList, unlockedList and
     * completedList. The result is immutable.
     */
    private ListenableFuture<List<StoreListModel>> getStoreListModels(ListenableFuture<UserStatsResponse> userResult) {
        return Futures.transformAsync(userResult,
                userStats -> Futures.transform(refreshAndCache(),
                        contentPack -> {
                            List<String> downloadedPacks = StickerPackDownloader.getDownloadedPacks(mContext);
                            List<StoreListModel> storeList = new ArrayList<>();
                            List<StoreListModel> completedList = new ArrayList<>();
                            List<StoreListModel> allowedList = new ArrayList<>();
                            List<StoreListModel> unlockedList = new ArrayList<>();
                            List<StoreListModel> lockedList = new ArrayList<>();
                            List<StoreListModel> deletedList = new ArrayList<>();
                            // This blocking HTTP call runs inside the transform. If the fetch
                            // fails, the map is empty and no pack goes into lockedList.
                            Map<String, String> lockedpacks = getLockedStickerPacks();
                            if (contentPack.hasStoreInfo()) {
                                StoreListModel item = new StoreListModel(contentPack.getStoreInfo());
                                storeList.add(item);
                            }
                            for (StickerInfo info : contentPack.getStickers()) {
                                // Invisible packs are skipped entirely, even ones already
                                // downloaded.
                                if (info.isVisible()) {
                                    if (downloadedPacks.contains(info.getStickerPackName())) {
                                        completedList.add(new StoreListModel(info, userStats.getUserLevel()));
                                    } else {
                                        // check for locked stickers
                                        if (info.getMetadata().getInvitesRequired() > 0 && info.getMetadata().getInvitesRequired() > 0) {
                                            // The test is strictly less-than. With 3 invites
                                            // required, user level 5 goes to allowedList and user
                                            // level 3 goes to unlockedList.
                                            if (info.getMetadata().getInvitesRequired() < userStats.getUserLevel()) {
                                                allowedList.add(new StoreListModel(info, userStats.getUserLevel()));
                                            } else {
                                                unlockedList.add(new StoreListModel(info, userStats.getUserLevel()));
                                            }
                                        } else if (lockedpacks.containsKey(info.getPackId())) {
                                            String unlockCode = lockedpacks.get(info.getPackId());
                                            lockedList.add(new StoreListModel(info, userStats.getUserLevel(), unlockCode));
                                        } else {
                                            deletedList.add(new StoreListModel(info, userStats.getUserLevel()));

                                        }
                                    }
                                }
                            }
                            // Only allowedList and unlockedList are sorted, ascending by sort key;
                            // the other groups keep catalog order.
                            Collections.sort(allowedList, (first, second) -> Ints.compare(first.getSortKey(), second.getSortKey()));
                            Collections.sort(unlockedList, (first, second) -> Ints.compare(first.getSortKey(), second.getSortKey()));
                            storeList.addAll(deletedList);
                            storeList.addAll(allowedList);
                            storeList.addAll(lockedList);
                            storeList.addAll(unlockedList);
                            storeList.addAll(completedList);
                            return ImmutableList.copyOf(storeList);
                        }, MoreExecutors.directExecutor()), MoreExecutors.directExecutor());
    }

    public ListenableFuture<List<StickerListModel>> getAvatarListModels() {
        return getStickerListModels(AVATAR_PACK);
    }

    public ListenableFuture<String> getAvatarUrl(String avatarName) {
        Optional<File> file = StickerUtils.getStickerFilePath(mContext, AVATAR_PACK, avatarName);
        if (file.isPresent()) {
            return Futures.immediateFuture("file://" + file.get().getPath());
        } else {
            return Futures.transform(getStickerInfo(AVATAR_PACK, avatarName), sticker -> sticker.getStickerUrl(), MoreExecutors.directExecutor());
        }
    }

    /**
     * Reuses the stored stats future, so repeated calls don't send the stats request again.
     * getStoreListModels still refreshes the catalog.
     */
    public ListenableFuture<List<StoreListModel>> getCachedStoreListModels() {
        if (userResult == null) {
            userResult = new UserStatsRequest(CurrentUser.get().getUserId()).refreshAndCache();
        }
        return getStoreListModels(userResult);
    }

    /**
     * removeAll drops every "Default" entry. Each remaining pack is then looked up together, and
     * allAsList fails if any lookup fails. Lists.transform returns a lazy view, so the pack models
     * are built each time the returned list is read.
     */
    public ListenableFuture<List<StickerPackListModel>> getDownloadedStickerPackListModels() {
        List<String> downloadedPacks = SessionPrefs.getDownloadedPackNames(mContext);
        List<String> nonDefaultPacks = new ArrayList<>();
        nonDefaultPacks.add(AVATAR_PACK);
        downloadedPacks.removeAll(nonDefaultPacks);
        return Futures.transform(Futures.allAsList(Lists.transform(downloadedPacks, this::getStickerPackInfo)),
                stickerPacks -> Lists.transform(stickerPacks, packInfo -> new StickerPackListModel(mContext, packInfo)), MoreExecutors.directExecutor());
    }

    public Map<String, String> getLockedStickerPacks() {
        String json = getLockedStickerPacksJson();
        HashMap<String, String> map = new HashMap<>();

        Gson gson = new Gson();
        // Gson returns null for null input, so a failed HTTP fetch falls back to the empty map.
        // Malformed JSON throws out of this method.
        Map<String, String> lockedPacks = gson.fromJson(json, map.getClass());
        return lockedPacks != null ? lockedPacks : map;
    }

    /**
     * Always sends a new stats request and stores it, so later getCachedStoreListModels calls
     * reuse it.
     */
    public ListenableFuture<List<StoreListModel>> getNewStoreListModels() {
        userResult = new UserStatsRequest(CurrentUser.get().getUserId()).refreshAndCache();
        return getStoreListModels(userResult);
    }

    /**
     * The fetch step the cached base request uses; each fetch is logged.
     */
    @Override
    protected ListenableFuture<DownloadableContent> getServerResult() {
        ErrorLogger.log("Getting server result Download content");
        return mJcThriftClient.getDownloadableContent();
    }

    public ListenableFuture<Sticker> getStickerInfo(String packName, String stickerName) {
        String stickerId = stickerName.replace("@2x", "").replace(".png", "").replace(".gif", "");
        return Futures.transformAsync(getStickerPackInfo(packName),
                stickerPack -> {
                    Optional<Sticker> stickerHolder = Optional.fromNullable(stickerPack.getStickers().get(stickerId));

                    if (stickerHolder.isPresent()) {
                        return Futures.immediateFuture(stickerHolder.get());
                    } else {
                        // A name missing from the pack's sticker map gives a failed future, not a
                        // null.
                        return Futures.immediateFailedFuture(new Exception("Cant find sticker"));
                    }
                }, MoreExecutors.directExecutor());
    }

    public ListenableFuture<List<StickerListModel>> getStickerListModels(String packName) {
        return Futures.transform(getStickerPackInfo(packName), stickers -> StickerUtils.getStickerListModel(mContext, stickers), MoreExecutors.directExecutor());
    }

    /**
     * Matches the pack name without regard to case, and the first match wins. If nothing matches,
     * the result is a new empty StickerInfo rather than a failure.
     */
    public ListenableFuture<StickerInfo> getStickerPackInfo(String packName) {
        return Futures.transformAsync(getCachedOrRefresh(),
                contentPack -> {
                    for (StickerInfo info : contentPack.getStickers()) {
                        if (info.getStickerPackName().equalsIgnoreCase(packName)) {
                            return Futures.immediateFuture(info);
                        }
                    }
                    return Futures.immediateFuture(new StickerInfo());
                }, MoreExecutors.directExecutor());
    }

    /**
     * Decodes the stream as UTF-8 into a buffer of len chars with a single read call.
     */
    public String readIt(InputStream stream, int len) throws IOException {
        Reader reader = new InputStreamReader(stream, "UTF-8");
        char[] buffer = new char[len];
        reader.read(buffer);
        return new String(buffer);
    }
}
