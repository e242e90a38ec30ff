package app.di;

import app.alerts.model.Settings2;
import app.json2.Parser;
import nq.b_2;

import javax.inject.Provider;

/**
 * Parser<Settings2> is ParserModule's getConfigParser result; no inputs needed.
 */
public final class SettingsParserProvider implements Provider {
    public static Parser<Settings2> provide() {
        return b_2.c(ParserModule.instance.getConfigParser());
    }
}
