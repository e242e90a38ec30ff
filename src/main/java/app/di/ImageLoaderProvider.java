/*
 * Supplies the InputValidator that ValidationRules.passwordMinLengthRule returns, rejecting null
 * with NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import validation.InputValidator;

public final class ImageLoaderProvider {
    public static InputValidator provide() { return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.passwordMinLengthRule());
    }
}
