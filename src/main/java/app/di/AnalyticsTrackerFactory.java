/*
 * Supplies the InputValidator from ValidationRules.emailRule, failing with a NullPointerException
 * if that call returns null.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import validation.InputValidator;

public final class AnalyticsTrackerFactory {
  public static InputValidator create() {
    return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.emailRule());
  }
}
