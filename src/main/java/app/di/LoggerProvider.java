package app.di;

import logging.Logger;
import nq.b_2;

import javax.inject.Provider;

public final class LoggerProvider implements Provider {
    /**
     * Logger comes from UtilityModule's companion and takes no inputs.
     */
    public static Logger provide() {
        return b_2.c(UtilityModule.Companion.provideLogger());
    }
}
