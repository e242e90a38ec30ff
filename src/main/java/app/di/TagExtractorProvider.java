package app.di;

import dagger.internal.Preconditions;
import text.TagExtractor;

import javax.inject.Provider;

public final class TagExtractorProvider {
    /**
     * TagExtractor comes from AppModule2's companion; no inputs needed.
     */
    public static TagExtractor provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideTagExtractor());
    }
}
