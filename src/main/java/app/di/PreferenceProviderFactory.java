package app.di;

import app.alerts.model.GroupHolder;
import app.json2.Parser;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class PreferenceProviderFactory implements Provider {
    public static Parser<GroupHolder> provide() {
        // Takes no arguments; getGroupUpdateParser supplies the Parser<GroupHolder> returned here.
        return DaggerProviders.checkNotNull(ParserModule.instance.getGroupUpdateParser());
    }
}
