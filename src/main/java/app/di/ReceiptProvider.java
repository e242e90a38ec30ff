/*
 * Supplies the SectionDataApi that ApiFactory.createSectionDataApi builds from the Connection and
 * a GalleryList parser; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.discovery.SectionDataApi;
import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.GalleryList;
import app.network2.Connection;

public final class ReceiptProvider {
    public static SectionDataApi provide(Connection httpApi, Parser<GalleryList> galleryListParser) { return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSectionDataApi(httpApi, galleryListParser));
    }
}
