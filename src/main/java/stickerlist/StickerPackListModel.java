package stickerlist;

import android.content.Context;

import com.jalromex.jellychat.StickerInfo;

/** One downloaded sticker pack as the list of the user's packs shows it. */
public class StickerPackListModel {
    private final StickerInfo mPackInfo;

    public StickerPackListModel(Context pContext, StickerInfo pPackInfo) {
        mPackInfo = pPackInfo;
    }

    public StickerInfo getPackInfo() {
        return mPackInfo;
    }
}
