/*
 * Returns ValidationRules' username length rule as an InputValidator; a null rule throws at
 * provision.
 */
package app.di;

import dagger.internal.Preconditions;
import validation.InputValidator;

import javax.inject.Provider;

public final class UsernameLengthRuleProvider {
    public static InputValidator provide() {
        return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.usernameLengthRule());
    }
}
