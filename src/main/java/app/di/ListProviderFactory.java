/*
 * Builds a CommentCache via CacheModule.INSTANCE.itemListCache from the PreferenceStore and a
 * List<Post> parser and serializer.
 */
package app.di;

import app.alerts.model.Post;
import app.comments3.CommentCache;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import java.util.List;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ListProviderFactory {
    /**
     * The parser and serializer are both typed to List<Post>, so the compiler keeps them matched
     * with each other.
     */
    public static CommentCache provide(PreferenceStore localStorage, Parser<List<Post>> parser, Serializer<List<Post>> serializer) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.itemListCache(localStorage, parser, serializer));
    }
}
