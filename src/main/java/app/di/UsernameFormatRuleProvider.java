/*
 * Returns ValidationRules' username format rule as an InputValidator, and fails with
 * NullPointerException on null.
 */
package app.di;

import dagger.internal.Preconditions;
import validation.InputValidator;

import javax.inject.Provider;

public final class UsernameFormatRuleProvider {
    public static InputValidator provide() {
        return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.usernameFormatRule());
    }
}
