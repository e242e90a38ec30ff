/*
 * Returns ValidationRules' password length rule as an InputValidator, one of four such providers
 * here.
 */
package app.di;

import dagger.internal.Preconditions;
import validation.InputValidator;

import javax.inject.Provider;

public final class PasswordLengthRuleProvider {
    public static InputValidator provide() {
        return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.passwordLengthRule());
    }
}
