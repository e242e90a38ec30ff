package app.di;

import nq.b_2;
import text.TagExtractor;

import javax.inject.Provider;

public final class TagExtractorProvider implements Provider {
    /**
     * TagExtractor comes from UtilityModule's companion; no inputs needed.
     */
    public static TagExtractor provide() {
        return b_2.c(UtilityModule.Companion.provideTagExtractor());
    }
}
