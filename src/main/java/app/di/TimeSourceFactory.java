/*
 * Supplies an InputValidator from ValidationRules.titleLengthRule with no inputs, after a null
 * check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import validation.InputValidator;

public final class TimeSourceFactory implements Provider<InputValidator> {
    /**
     * ConnectivityFactory returns the same type, built from wordNameFormatRule.
     */
    public static InputValidator provideTitleLengthRule() {
        return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.titleLengthRule());
    }

    @Override // javax.inject.Provider
    public InputValidator get() {
        return provideTitleLengthRule();
    }
}
