package app.di;

import validation.InputValidator;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.validation.ValidationRepository;

public final class ValidationRepositoryProvider {
  /**
   * All nine parameters are InputValidator, so only their position decides which slot each one
   * fills.
   */
  public static ValidationRepository provide(
      InputValidator emailValidator,
      InputValidator passwordValidator,
      InputValidator parentPinValidator,
      InputValidator prefsUtils,
      InputValidator nameValidator,
      InputValidator birthYearValidator,
      InputValidator accountValidator,
      InputValidator dobValidator,
      InputValidator popcodeValidator) {
    // Keep this argument order the same as the parameter list; a swap still compiles but puts a
    // validator in the wrong slot.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createValidationRepository(
            emailValidator,
            passwordValidator,
            parentPinValidator,
            prefsUtils,
            nameValidator,
            birthYearValidator,
            accountValidator,
            dobValidator,
            popcodeValidator));
  }
}
