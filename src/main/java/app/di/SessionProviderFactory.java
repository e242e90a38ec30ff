package app.di;

import app.alerts.model.TagList;
import app.json2.Parser;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class SessionProviderFactory implements Provider {
    public static Parser<TagList> provide() {
        // Takes no arguments; getTagWrapperParser supplies the Parser<TagList> returned here.
        return DaggerProviders.checkNotNull(ParserModule.instance.getTagWrapperParser());
    }
}
