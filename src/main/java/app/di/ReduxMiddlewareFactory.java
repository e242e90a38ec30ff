/*
 * Builds a CommentsRepository through UseCaseFactory.createCommentsListRepository from a
 * CommentListApi, a StringListApi, a CommentCache and two FileSettings. get() resolves the five
 * providers in that order. The static method forwards them and null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.comments3.CommentCache;
import app.comments4.CommentsRepository;
import app.comments.data.CommentListApi;
import app.comments.data.StringListApi;
import javax.inject.Provider;
import settings.FileSettings;

public final class ReduxMiddlewareFactory implements Provider<CommentsRepository> {
    private final Provider<CommentListApi> commentListApiProvider;
    private final Provider<StringListApi> stringListApiProvider;
    private final Provider<CommentCache> commentCacheProvider;
    private final Provider<FileSettings> fileSettingsProvider;
    /**
     * Shares its type with fileSettingsProvider, so only position tells the two settings apart;
     * swapping them still compiles.
     */
    private final Provider<FileSettings> fileSettings2Provider;

    public ReduxMiddlewareFactory(Provider<CommentListApi> commentListApiProvider, Provider<StringListApi> stringListApiProvider, Provider<CommentCache> commentCacheProvider, Provider<FileSettings> fileSettingsProvider, Provider<FileSettings> fileSettings2Provider) {
        this.commentListApiProvider = commentListApiProvider;
        this.stringListApiProvider = stringListApiProvider;
        this.commentCacheProvider = commentCacheProvider;
        this.fileSettingsProvider = fileSettingsProvider;
        this.fileSettings2Provider = fileSettings2Provider;
    }

    /**
     * ChallengeStateFactory takes a CommentsRepository, the type returned here.
     * OrderRepositoryFactory and AccountRepositoryFactory produce the two API types this method
     * takes. A null result throws NullPointerException.
     */
    public static CommentsRepository provideCommentsListRepository(CommentListApi commentListApi, StringListApi stringListApi, CommentCache commentCache, FileSettings fileSettings, FileSettings fileSettings2) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createCommentsListRepository(commentListApi, stringListApi, commentCache, fileSettings, fileSettings2));
    }

    @Override // javax.inject.Provider
    public CommentsRepository get() {
        // All five providers are asked again on each call.
        return provideCommentsListRepository(this.commentListApiProvider.get(), this.stringListApiProvider.get(), this.commentCacheProvider.get(), this.fileSettingsProvider.get(), this.fileSettings2Provider.get());
    }
}
