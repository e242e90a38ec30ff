/*
 * Wraps the GiphyApi in a GifRepository via UseCaseFactory.INSTANCE.createGiphyRepository and
 * rejects a null result with NullPointerException.
 */
package app.di;

import giphy.GiphyApi;
import gifs.GifRepository;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReportProviderFactory {
    public static GifRepository provide(GiphyApi giphyApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createGiphyRepository(giphyApi));
    }
}
