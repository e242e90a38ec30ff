package stickers;

import com.jalromex.jellychat.StickerPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Turns the Thrift sticker positions of a message into its animated stickers, in z order. */
public final class StickerPositionConverter {

    private StickerPositionConverter() {
    }

    public static List<AnimatedSticker> convert(Set<StickerPosition> positions) {
        List<AnimatedSticker> stickers = new ArrayList<>(positions.size());
        for (StickerPosition position : positions) {
            stickers.add(new AnimatedSticker(position));
        }
        Collections.sort(stickers);
        return stickers;
    }
}
