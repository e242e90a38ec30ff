/*
 * Supplies the InputValidator from ValidationRules.nameLengthRule, failing with a
 * NullPointerException if the rule returns null.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import validation.InputValidator;

public final class AnalyticsReporterFactory {
  public static InputValidator create() {
    return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.nameLengthRule());
  }
}
