package app.di

import app.json2.Serializer
import app.cache3.CachedGroup
import app.alerts.model.Post
import app.alerts.model.DelightWord
import app.alerts.model.FeedItem
import app.alerts.model.LoggedUser
import app.alerts.model.CountInfo
import app.alerts.model.LongMap
import app.alerts.model.Event
import app.alerts.model.Feed
import app.serializers.CachedGroupSerializer
import app.serializers.CommentListSerializer
import app.serializers.DelightWordListSerializer
import app.serializers.FeedItemListSerializer
import app.serializers.LoggedUserSerializer
import app.serializers.ModerationCountSerializer
import app.serializers.ParentalControlStatusSerializer
import app.serializers.RejamUsersSerializer
import app.serializers.StickerPackListSerializer
import app.serializers.UserPermissionsSerializer
import app.serializers.ImageSerializer
import dagger.Module
import dagger.Provides

/**
 * Every provider here is unscoped, so each injection gets a new serializer instance.
 */
@Module
object RemoteFetcherModule {

    @Provides
    fun provideCachedGroupFetcher(): Serializer<CachedGroup> {
        return CachedGroupSerializer()
    }

    @Provides
    fun provideLessonListFetcher(): Serializer<List<Post>> {
        return CommentListSerializer()
    }

    @Provides
    fun provideTopicListFetcher(): Serializer<List<DelightWord>> {
        return DelightWordListSerializer()
    }

    @Provides
    fun provideCategoryListFetcher(): Serializer<List<FeedItem>> {
        return FeedItemListSerializer()
    }

    @Provides
    fun provideProfileFetcher(): Serializer<LoggedUser> {
        return LoggedUserSerializer()
    }
    @Provides
    fun provideSettingsFetcher(): Serializer<CountInfo> {
        return ModerationCountSerializer()
    }

    /**
     * Bound by its concrete class rather than a Serializer type, so consumers must request
     * ParentalControlStatusSerializer itself.
     */
    @Provides
    fun provideRawFetcher(): ParentalControlStatusSerializer {
        return ParentalControlStatusSerializer()
    }

    @Provides
    fun provideProgressFetcher(): Serializer<LongMap> {
        return RejamUsersSerializer()
    }

    @Provides
    fun provideBadgeListFetcher(): Serializer<List<Event>> {
        return StickerPackListSerializer()
    }

    /**
     * Also bound by its concrete class. Code that asks for a Serializer of a model type is not
     * served by this binding.
     */
    @Provides
    fun provideFeedFetcher(): UserPermissionsSerializer {
        return UserPermissionsSerializer()
    }

    @Provides
    fun provideMediaFetcher(): Serializer<Feed> {
        return ImageSerializer()
    }
}
