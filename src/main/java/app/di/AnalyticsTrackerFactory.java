package app.di;

import javax.inject.Provider;

import providers.DaggerProviders;
import validation.InputValidator;

public final class AnalyticsTrackerFactory implements Provider {
  /**
   * Takes no inputs; returns the email rule from ValidationRules.
   */
  public static InputValidator create() {
    return DaggerProviders.nonNull(ValidationRules.INSTANCE.emailRule());
  }
}
