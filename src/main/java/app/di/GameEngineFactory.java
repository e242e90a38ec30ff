/*
 * Assembles a HashTagFeedRepository through UseCaseFactory.createGroupFeedUseCases from five
 * FeedApi instances, a GroupViewUseCase, a FeedStore and two FileSettings. get() resolves all nine
 * providers left to right and passes them on in the same order. The static method only forwards
 * them and null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import feed.FeedApi;
import app.feed2.FeedStore;
import app.groups.api.GroupViewUseCase;
import javax.inject.Provider;
import app.feed7.HashTagFeedRepository;
import settings.FileSettings;

public final class GameEngineFactory implements Provider<HashTagFeedRepository> {
    /**
     * The five FeedApi providers share one type, so only their position tells them apart; the
     * binding behind each one decides which API it carries.
     */
    private final Provider<FeedApi> feedApiProvider;
    private final Provider<FeedApi> feedApi2Provider;
    private final Provider<FeedApi> feedApi3Provider;
    private final Provider<FeedApi> feedApi4Provider;
    private final Provider<FeedApi> feedApi5Provider;
    private final Provider<GroupViewUseCase> groupViewUseCaseProvider;
    private final Provider<FeedStore> feedStoreProvider;
    /**
     * The two FileSettings providers also differ only by position.
     */
    private final Provider<FileSettings> fileSettingsProvider;
    private final Provider<FileSettings> fileSettings2Provider;

    public GameEngineFactory(Provider<FeedApi> feedApiProvider, Provider<FeedApi> feedApi2Provider, Provider<FeedApi> feedApi3Provider, Provider<FeedApi> feedApi4Provider, Provider<FeedApi> feedApi5Provider, Provider<GroupViewUseCase> groupViewUseCaseProvider, Provider<FeedStore> feedStoreProvider, Provider<FileSettings> fileSettingsProvider, Provider<FileSettings> fileSettings2Provider) {
        this.feedApiProvider = feedApiProvider;
        this.feedApi2Provider = feedApi2Provider;
        this.feedApi3Provider = feedApi3Provider;
        this.feedApi4Provider = feedApi4Provider;
        this.feedApi5Provider = feedApi5Provider;
        this.groupViewUseCaseProvider = groupViewUseCaseProvider;
        this.feedStoreProvider = feedStoreProvider;
        this.fileSettingsProvider = fileSettingsProvider;
        this.fileSettings2Provider = fileSettings2Provider;
    }

    /**
     * Swapping two FeedApi or two FileSettings arguments still compiles and silently hands the
     * wrong instance to createGroupFeedUseCases. The order here, in get() and in the constructor
     * must therefore stay matched. A null result throws NullPointerException.
     */
    public static HashTagFeedRepository provideGroupFeedUseCases(FeedApi feedApi, FeedApi feedApi2, FeedApi feedApi3, FeedApi feedApi4, FeedApi feedApi5, GroupViewUseCase groupViewUseCase, FeedStore feedStore, FileSettings fileSettings, FileSettings fileSettings2) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createGroupFeedUseCases(feedApi, feedApi2, feedApi3, feedApi4, feedApi5, groupViewUseCase, feedStore, fileSettings, fileSettings2));
    }

    @Override // javax.inject.Provider
    public HashTagFeedRepository get() {
        // Each call resolves all nine providers again before building.
        return provideGroupFeedUseCases(this.feedApiProvider.get(), this.feedApi2Provider.get(), this.feedApi3Provider.get(), this.feedApi4Provider.get(), this.feedApi5Provider.get(), this.groupViewUseCaseProvider.get(), this.feedStoreProvider.get(), this.fileSettingsProvider.get(), this.fileSettings2Provider.get());
    }
}
