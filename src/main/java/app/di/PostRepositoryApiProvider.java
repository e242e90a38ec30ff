/*
 * Builds the PostRepositoryApi from nine inputs: text moderation, posting to feed, chat and
 * comments, the feed store, the comment cache, the setting store and two FileSettings.
 */
package app.di;

import app.comments3.CommentCache;
import app.comments.data.PostCommentApi;
import app.feed.post.PostToFeedUseCase;
import app.feed2.FeedStore;
import app.group.validation.TextModeration;
import app.post.PostRepositoryApi;
import app.settings.SettingStore;
import chat.PostToChatApi;
import dagger.internal.Preconditions;
import settings.FileSettings;

import javax.inject.Provider;

public final class PostRepositoryApiProvider {
    public static PostRepositoryApi provide(TextModeration textModeration, PostToFeedUseCase postToFeedUseCase, PostToChatApi postToChatApi, PostCommentApi postCommentApi, FeedStore feedStore, CommentCache commentCache, SettingStore settingStore, FileSettings fileSettings, FileSettings fileSettings2) {
        // The two FileSettings share a type and differ only by position, so swapping them still
        // compiles but hands each value to the other slot.
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createModerationRepository(textModeration, postToFeedUseCase, postToChatApi, postCommentApi, feedStore, commentCache, settingStore, fileSettings, fileSettings2));
    }
}
