package app.di;

import app.alerts.model.GroupList;
import app.json2.Parser;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class CommentProviderFactory implements Provider {
    public static Parser<GroupList> provide() {
        // Takes no arguments; getGroupsParser supplies the Parser<GroupList> returned here.
        return DaggerProviders.checkNotNull(ParserModule.instance.getGroupsParser());
    }
}
