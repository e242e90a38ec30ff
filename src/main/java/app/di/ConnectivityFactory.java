/*
 * Supplies the InputValidator from ValidationRules.wordNameFormatRule, with no inputs and a null
 * check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import validation.InputValidator;

public final class ConnectivityFactory implements Provider<InputValidator> {
    /**
     * TimeSourceFactory also supplies an InputValidator, built from titleLengthRule.
     */
    public static InputValidator provideWordNameFormatRule() {
        return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.wordNameFormatRule());
    }

    @Override // javax.inject.Provider
    public InputValidator get() {
        return provideWordNameFormatRule();
    }
}
