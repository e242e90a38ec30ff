/*
 * Gives the spaced name format validator from ValidationRules. A null rule throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import validation.InputValidator;

public final class SpacedNameFormatRuleProvider {
  public static InputValidator provide() {
    return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.spacedNameFormatRule());
  }
}
