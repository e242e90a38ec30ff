package app.di;

import javax.inject.Provider;

import inject.DaggerProviders;
import validation.InputValidator;

public final class ClockProvider implements Provider {
    /**
     * Supplies the handle length rule. ImageLoaderProvider also returns an InputValidator.
     */
    public static InputValidator provide() { return DaggerProviders.wrap(ValidationRules.INSTANCE.handleLengthRule());
    }
}
