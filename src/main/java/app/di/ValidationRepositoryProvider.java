/*
 * Assembles a ValidationRepository from nine InputValidator instances via
 * UseCaseFactory.INSTANCE.createValidationRepository.
 */
package app.di;

import validation.InputValidator;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.validation.ValidationRepository;

public final class ValidationRepositoryProvider {
  /**
   * All nine parameters share the InputValidator type, so the compiler cannot catch a reordering;
   * by parameter name they cover email, username, group name, Roblox ID and Minecraft ID, with
   * regex and length checks for all but email.
   */
  public static ValidationRepository provide(
      InputValidator emailRegexValidation,
      InputValidator usernameRegexValidation,
      InputValidator usernameLengthValidation,
      InputValidator groupNameRegexValidation,
      InputValidator groupNameLengthValidation,
      InputValidator robloxIdRegexValidation,
      InputValidator robloxLengthValidation,
      InputValidator minecraftIdRegexValidation,
      InputValidator minecraftLengthValidation) {
    // Order is kept exactly as declared; a null repository throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createValidationRepository(
            emailRegexValidation,
            usernameRegexValidation,
            usernameLengthValidation,
            groupNameRegexValidation,
            groupNameLengthValidation,
            robloxIdRegexValidation,
            robloxLengthValidation,
            minecraftIdRegexValidation,
            minecraftLengthValidation));
  }
}
