/*
 * Returns ValidationRules' title format rule as an InputValidator, and throws if it is null.
 */
package app.di;

import dagger.internal.Preconditions;
import validation.InputValidator;

import javax.inject.Provider;

public final class TitleFormatRuleProvider {
    public static InputValidator provide() {
        return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.titleFormatRule());
    }
}
