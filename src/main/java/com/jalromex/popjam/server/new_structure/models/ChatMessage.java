package com.jalromex.popjam.server.new_structure.models;

import stickers.AnimatedSticker;

import android.content.Context;
import android.text.format.DateUtils;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.Message;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.SentSticker;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

import util.Optional;
import com.google.common.base.Strings;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stickers.StickerPositionConverter;

public final class ChatMessage implements Serializable {
    /**
     * Fixed Version Id for serialisation
     */
    private static final long serialVersionUID = 632345678910002L;
    /**
     * Used both as the cache subdirectory and as a file name prefix, so an image lands at
     * <cacheDir>/TEMP_IMAGE_DIR/TEMP_IMAGE_DIR/<uuid>.
     */
    private static final String TEMP_IMAGE_DIR = "TEMP_IMAGE_DIR";

    /**
     * Set once, in the Message constructor, when contents are none of image, sticker or text;
     * false for local messages and left alone by update.
     */
    private boolean mNeedToUpdate;

    private final UserId mSenderID;
    private final FeedItemId mFeedItemId;
    private final MessageDirection mMessageDirection;

    /**
     * Not final because update replaces it with the server date.
     */
    private Long mSendingDate;
    private Optional<Message> mMessage = Optional.empty();
    private Optional<FullMessage> mFullMessage = Optional.empty();
    private Optional<String> mTempImageLocation = Optional.empty();


    public ChatMessage(final Context context, final FullMessage message, final UserId senderID, final FeedItemId feedItemId) {
        mFullMessage = Optional.of(message);
        mSenderID = senderID;
        // Adds 3 × 1000 ms to the clock, so a message composed at t ms gets date t + 3000.
        mSendingDate = System.currentTimeMillis() + DateUtils.SECOND_IN_MILLIS * 3;
        mMessageDirection = MessageDirection.OUTGOING;
        mMessage = Optional.empty();

        if (message.isImageDataSet()) {
            mTempImageLocation = Optional.of("file://" + writeImageDataToDisc(context, message));
        }
        mFeedItemId = feedItemId;
        mNeedToUpdate = false;
    }

    public ChatMessage(final Message message, final FeedItemId feedItemId) {
        mSenderID = message.getSender();
        mSendingDate = message.getDate();
        mMessage = Optional.of(message);
        mFeedItemId = feedItemId;

        // Direction comes from the sender, so the logged-in user's own messages are outgoing even
        // when loaded from the server.
        if (CurrentUser.isLoggedInUser(mSenderID)) {
            mMessageDirection = MessageDirection.OUTGOING;
        } else {
            mMessageDirection = MessageDirection.INCOMING;
        }

        mFullMessage = Optional.empty();
        // Runs after mMessage is assigned because the type checks read it; unset contents also
        // count as incompatible, since each check then falls to the empty FullMessage and returns
        // false.
        mNeedToUpdate = !isMessageCompatible();
    }

    private boolean isMessageCompatible() {
        return isImage() || isSticker() || isText();
    }

    private String writeImageDataToDisc(final Context context, final FullMessage fullMessage) {
        byte[] imageData = fullMessage.getImageBytes();

        String name = TEMP_IMAGE_DIR + "/" + UUID.randomUUID();

        final String cacheLocation = context.getCacheDir().toString();
        final String fileLocation = cacheLocation + "/" + TEMP_IMAGE_DIR + "/";

        // The returned path names the same File handed to ImageSaver with the bytes.
        new images.ImageSaver(executors.BackgroundExecutor.getDefault(), new File(fileLocation + name), context).save(imageData, true);
        return fileLocation + name;
    }

    public boolean containsPhotoInImage() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            return mMessage.get().getMessageContents().isContainsPhoto();
        }

        if (mFullMessage.isPresent()) {
            return mFullMessage.get().isContainsPhoto();
        }

        return false;

    }

    public final List<AnimatedSticker> getAnimatedStickerPositions() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents() && mMessage.get().getMessageContents().isStickerPositionsSet()) {
            return StickerPositionConverter.convert(mMessage.get().getMessageContents().getStickerPositions());
        }

        if (mFullMessage.isPresent() && mFullMessage.get().isStickerPositionsSet()) {
            return StickerPositionConverter.convert(mFullMessage.get().getStickerPositions());
        }
        // With no sticker positions in either form, a new empty list is returned instead of null.
        return new ArrayList<AnimatedSticker>(0);
    }

    public final FeedItemId getFeedItemId() {
        return mFeedItemId;
    }

    public final Optional<String> getFrontEndId() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            // Strings.nullToEmpty turns a null front-end id into an empty string, so fromNullable
            // receives a non-null string in both branches.
            return Optional.fromNullable(Strings.nullToEmpty(mMessage.get().getMessageContents().getFrontEndId()));
        }

        if (mFullMessage.isPresent()) {
            return Optional.fromNullable(Strings.nullToEmpty(mFullMessage.get().getFrontEndId()));
        }

        return Optional.empty();
    }

    /**
     * @return number of hearts of the message, or 0 if it has no message contents
     */
    public final long getHeartCount() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            return mMessage.get().getLikeCount();
        }
        return 0L;
    }

    public final Optional<String> getImageLocation() {
        // The server image value is used only when the contents mark an image; otherwise the temp
        // path is returned, which stays empty for received messages.
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents() && isImage()) {
            return Optional.fromNullable(mMessage.get().getMessageContents().getImage().getValue());
        }

        return mTempImageLocation;
    }

    public final MessageDirection getMessageDirection() {
        return mMessageDirection;
    }

    public final Optional<MessageId> getMessageId() {
        if (mMessage.isPresent()) {
            return Optional.fromNullable(mMessage.get().getMessageId());
        }
        return Optional.empty();
    }

    public final UserId getSenderID() {
        return mSenderID;
    }

    public final long getSendingDate() {
        // Every branch returns mSendingDate; for server messages it already holds the message
        // date, copied in the constructor or in update.
        if (mMessage.isPresent()) {
            mMessage.get().getDate();
        }
        return mSendingDate;
    }

    public final Optional<SentSticker> getSticker() {
        // The server branch reads the sticker without checking isSticker, whereas the FullMessage
        // branch checks isStickerSet first.
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            return Optional.fromNullable(mMessage.get().getMessageContents().getSticker());
        }

        if (mFullMessage.isPresent() && mFullMessage.get().isStickerSet()) {
            return Optional.fromNullable(mFullMessage.get().getSticker());
        }

        return Optional.empty();
    }

    public final Optional<String> getText() {

        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            // A null server text becomes an empty string; the FullMessage text is passed through
            // unchanged.
            return Optional.fromNullable(Strings.nullToEmpty(mMessage.get().getMessageContents().getText()));
        }

        if (mFullMessage.isPresent()) {
            return Optional.fromNullable(mFullMessage.get().getText());
        }

        return Optional.empty();
    }

    public final boolean isAlreadyHearted() {
        // Local messages are never hearted; selfLiked is read even when the contents are unset.
        return mMessage.isPresent() && mMessage.get().getSelfLiked();
    }

    public final boolean isImage() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            return mMessage.get().getMessageContents().isImage();
        }

        if (mFullMessage.isPresent()) {
            return mFullMessage.get().isImageDataSet();
        }

        return false;
    }

    public final boolean isSticker() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            return mMessage.get().getMessageContents().isSticker();
        }

        if (mFullMessage.isPresent()) {
            return mFullMessage.get().isStickerSet();
        }

        return false;
    }

    final boolean isText() {
        if (mMessage.isPresent() && mMessage.get().isSetMessageContents()) {
            return mMessage.get().getMessageContents().isText();
        }

        if (mFullMessage.isPresent()) {
            return mFullMessage.get().isTextSet();
        }

        return false;
    }

    public boolean isUpdateNeeded() {
        return mNeedToUpdate;
    }

    public final void setHeartCount(final long count) {
        // No effect until a server Message is present; after update two ChatMessages share that
        // Message, so changes here and in setIsHearted show through either.
        if (mMessage.isPresent()) {
            mMessage.get().setLikeCount(count);
        }
    }

    public final void setIsHearted(final boolean isHearted) {
        if (mMessage.isPresent()) {
            mMessage.get().setSelfLiked(isHearted);
        }
    }

    public final void update(final ChatMessage toMerge) {
        // Things that changed from FullMessage to Message: Message ID, Sending date
        mMessage = toMerge.mMessage;
        // When toMerge has no Message, mMessage becomes empty while the FullMessage and date are
        // kept; mNeedToUpdate is not recomputed.
        if (mMessage.isPresent()) {
            mSendingDate = mMessage.get().getDate();
            mFullMessage = Optional.empty();
        }
    }
}
