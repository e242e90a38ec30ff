package store;

import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.StoreInfo;

/**
 * One row of the sticker store: the store's header (its StoreInfo), or a pack with the user's
 * level and, for a pack that a code unlocks, that code.
 */
public class StoreListModel {
    private final StoreInfo mStoreInfo;
    private final StickerInfo mPackInfo;
    private final int mUserLevel;
    private final String mUnlockCode;

    public StoreListModel(StoreInfo pStoreInfo) {
        this(pStoreInfo, null, 0, null);
    }

    public StoreListModel(StickerInfo pPackInfo, int pUserLevel) {
        this(null, pPackInfo, pUserLevel, null);
    }

    public StoreListModel(StickerInfo pPackInfo, int pUserLevel, String pUnlockCode) {
        this(null, pPackInfo, pUserLevel, pUnlockCode);
    }

    private StoreListModel(StoreInfo pStoreInfo, StickerInfo pPackInfo, int pUserLevel, String pUnlockCode) {
        mStoreInfo = pStoreInfo;
        mPackInfo = pPackInfo;
        mUserLevel = pUserLevel;
        mUnlockCode = pUnlockCode;
    }

    /** Packs sort by what their metadata requires, lowest first; the header has key 0. */
    public int getSortKey() {
        return mPackInfo == null || mPackInfo.getMetadata() == null ? 0 : mPackInfo.getMetadata().getInvitesRequired();
    }

    public StoreInfo getStoreInfo() {
        return mStoreInfo;
    }

    public StickerInfo getPackInfo() {
        return mPackInfo;
    }

    public int getUserLevel() {
        return mUserLevel;
    }

    public String getUnlockCode() {
        return mUnlockCode;
    }
}
