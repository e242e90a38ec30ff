package app.di;

import java.util.List;

import javax.inject.Provider;

import inject.DaggerProviders;
import json.Parser;
import app.alerts.model.DelightWord;

public final class ActivityFeedProvider implements Provider {
    /**
     * Supplies the parser for a DelightWord list. It takes no dependencies.
     */
    public static Parser<List<DelightWord>> provide() { return DaggerProviders.wrap(ParserModule.INSTANCE.getDelightListParser());
    }
}
