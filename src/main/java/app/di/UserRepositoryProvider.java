/*
 * Assembles the UserRepository from twenty collaborators via
 * UseCaseFactory.INSTANCE.createUserProfileRepository: a RandomUsernameUseCase and
 * PasswordGenerator, API objects covering the current user, lookup by id, avatar, cover image,
 * username, deletion, password, bio, sign-up, profile colour, sticker background, age and
 * graduation, a UsernameModeration, and two GroupStore caches.
 */
package app.di;

import app.cache3.GroupStore;
import javax.inject.Provider;
import app.group.validation.UsernameModeration;
import dagger.internal.Preconditions;
import app.password.PasswordGenerator;
import app.user.api.ChangePasswordApi;
import app.user.api.CurrentUserApi;
import app.user.api.DeleteUserApi;
import app.user.api.DeleteUserApi2;
import app.user.api.GetGraduatedApi;
import app.user.api.SignUpApi;
import app.user.api.StickerBackgroundApi;
import app.user.api.UpdateUserAvatarWithStickerApi;
import app.user.api.UpdateUserCoverImageWithEncodedImageApi;
import app.user.api.UpdateProfileColorApi;
import app.user.api.UpdateUserAgeApi;
import app.user.api.UpdateUserAvatarApi;
import app.user.api.UpdateUserBioApi;
import app.user.api.UserByIdApi;
import app.username.RandomUsernameUseCase;
import app.username.UpdateUsernameUseCase;
import app.user2.UserRepository;

public final class UserRepositoryProvider {
  /**
   * Parameter names do not always match their types, for example resetPasswordApi is a
   * ChangePasswordApi and loginUserApi a CurrentUserApi, so go by type when editing;
   * userSessionCache and userCache are both GroupStore, so only their position tells them apart
   * and swapping them would compile.
   */
  public static UserRepository provide(
      RandomUsernameUseCase randomUsernameUseCase,
      PasswordGenerator passwordGenerator,
      CurrentUserApi loginUserApi,
      UserByIdApi getUserByIdsApi,
      UpdateUserAvatarWithStickerApi updateAvatarApi,
      UpdateUserAvatarApi updateAvatarForCurrentUserApi,
      UpdateUserCoverImageWithEncodedImageApi updateSystemCoverImageApi,
      UpdateUsernameUseCase updateUsernameUseCase,
      DeleteUserApi deleteUserApi,
      ChangePasswordApi resetPasswordApi,
      UpdateUserBioApi updateUserStatusApi,
      SignUpApi signUpApi,
      UsernameModeration usernameModeration,
      UpdateProfileColorApi updateProfileColorApi,
      StickerBackgroundApi stickerBackgroundApi,
      UpdateUserAgeApi updateUserAgeApi,
      GetGraduatedApi getGraduatedApi,
      DeleteUserApi2 deleteUserApi2,
      GroupStore userSessionCache,
      GroupStore userCache) {
    // Each of the twenty parameters goes through once, in declared order; checkNotNullFromProvides
    // throws NullPointerException if the factory returns null.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createUserProfileRepository(
            randomUsernameUseCase,
            passwordGenerator,
            loginUserApi,
            getUserByIdsApi,
            updateAvatarApi,
            updateAvatarForCurrentUserApi,
            updateSystemCoverImageApi,
            updateUsernameUseCase,
            deleteUserApi,
            resetPasswordApi,
            updateUserStatusApi,
            signUpApi,
            usernameModeration,
            updateProfileColorApi,
            stickerBackgroundApi,
            updateUserAgeApi,
            getGraduatedApi,
            deleteUserApi2,
            userSessionCache,
            userCache));
  }
}
