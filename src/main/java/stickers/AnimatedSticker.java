package stickers;

import com.jalromex.jellychat.StickerPosition;

import java.io.Serializable;

/**
 * An animated (GIF) sticker placed on a post or message: the Thrift StickerPosition, its GIPHY
 * id, and the animation and preview urls, which stay empty until the sticker's GIF is looked up.
 * Stickers sort by their z order, lowest first.
 */
public class AnimatedSticker implements Comparable<AnimatedSticker>, Serializable {

    public final StickerPosition position;
    public final String giphyId;
    public String animationUrl = "";
    public String previewUrl = "";

    public AnimatedSticker(StickerPosition position) {
        this.position = position;
        this.giphyId = position.isSetExternalSticker() && position.getExternalSticker().isSetGiphyId()
                ? position.getExternalSticker().getGiphyId() : "";
    }

    @Override
    public int compareTo(AnimatedSticker other) {
        return Short.compare(position.getZOrder(), other.position.getZOrder());
    }
}
