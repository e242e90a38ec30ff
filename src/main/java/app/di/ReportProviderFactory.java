package app.di;

import giphy.GiphyApi;
import gifs.GifRepository;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class ReportProviderFactory implements Provider {
    public static GifRepository provide(GiphyApi giphyApi) {
        // GifRepository depends only on GiphyApi; no connection or parser is passed.
        return DaggerProviders.checkNotNull(UseCaseFactory.INSTANCE.createGiphyRepository(giphyApi));
    }
}
