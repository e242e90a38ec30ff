/*
 * Supplies the serializers used for remote data, one provider per model type. None is scoped, so
 * each injection gets a new serializer object. Dagger keys bindings by their full generic type, so
 * the Serializer<List<...>> bindings stay distinct through their element type. Each full
 * Serializer type can have only one binding in the graph.
 */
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

@Module
object RemoteFetcherModule {

    @Provides
    fun provideCachedGroupSerializer(): Serializer<CachedGroup> {
        return CachedGroupSerializer()
    }

    @Provides
    fun provideCommentListSerializer(): Serializer<List<Post>> {
        return CommentListSerializer()
    }

    @Provides
    fun provideDelightWordListSerializer(): Serializer<List<DelightWord>> {
        return DelightWordListSerializer()
    }

    @Provides
    fun provideFeedItemListSerializer(): Serializer<List<FeedItem>> {
        return FeedItemListSerializer()
    }

    @Provides
    fun provideLoggedUserSerializer(): Serializer<LoggedUser> {
        return LoggedUserSerializer()
    }
    @Provides
    fun provideModerationCountSerializer(): Serializer<CountInfo> {
        return ModerationCountSerializer()
    }

    /**
     * Bound as the concrete ParentalControlStatusSerializer rather than as a Serializer type, so
     * consumers must ask for this class by name; a Serializer<...> parameter is not satisfied by
     * this binding.
     */
    @Provides
    fun provideParentalControlStatusSerializer(): ParentalControlStatusSerializer {
        return ParentalControlStatusSerializer()
    }

    @Provides
    fun provideRejamUsersSerializer(): Serializer<LongMap> {
        return RejamUsersSerializer()
    }

    @Provides
    fun provideStickerPackListSerializer(): Serializer<List<Event>> {
        return StickerPackListSerializer()
    }

    /**
     * Like the parental-control provider, this binds the concrete class, not a Serializer type.
     */
    @Provides
    fun provideUserPermissionsSerializer(): UserPermissionsSerializer {
        return UserPermissionsSerializer()
    }

    @Provides
    fun provideImageSerializer(): Serializer<Feed> {
        return ImageSerializer()
    }
}
