package stickerlist;

import android.content.Context;

import com.jalromex.jellychat.Sticker;

/**
 * One sticker of a pack as a sticker list shows it: the sticker with its pack's name, id and
 * animated flag.
 */
public class StickerListModel {
    private final Sticker mSticker;
    private final String mPackName;
    private final boolean mAnimated;
    private final String mPackId;

    public StickerListModel(Context pContext, Sticker pSticker, String pPackName, boolean pAnimated, String pPackId) {
        mSticker = pSticker;
        mPackName = pPackName;
        mAnimated = pAnimated;
        mPackId = pPackId;
    }

    public Sticker getSticker() {
        return mSticker;
    }

    public String getPackName() {
        return mPackName;
    }

    public boolean isAnimated() {
        return mAnimated;
    }

    public String getPackId() {
        return mPackId;
    }
}
