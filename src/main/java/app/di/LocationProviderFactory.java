package app.di;

import app.alerts.model.Group;
import app.json2.Parser;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class LocationProviderFactory implements Provider {
    public static Parser<Group> provide() {
        // Takes no arguments; getGroupParser supplies the Parser<Group> returned here.
        return DaggerProviders.checkNotNull(ParserModule.instance.getGroupParser());
    }
}
