/*
 * Implements UserRepository by wrapping each call's arguments in the matching API or use-case
 * input, executing it and returning its result. Two GroupStore caches sit on top of those calls:
 * updateAvatar and updateAvatarWithSticker store the returned Feed in avatarCache, and updateCover
 * stores it in coverCache. getCurrentUser reads both stores after fetching the user, so an image
 * uploaded earlier is applied to the user it returns. Nothing is caught here, so an exception from
 * any API reaches the caller unchanged.
 */
package app.user2

import app.alerts.model.Description
import app.alerts.model.Feed
import app.alerts.model.KeyValue
import app.alerts.model.Link
import app.alerts.model.LoggedUser
import app.alerts.model.NameCheck
import app.alerts.model.User2
import app.cache3.GroupStore
import app.copy.withCoverImage
import app.copy.withImage
import app.group.validation.UsernameModeration
import app.password.PasswordGenerator
import app.user.api.ChangePasswordApi
import app.user.api.CurrentUserApi
import app.user.api.DeleteUserApi
import app.user.api.DeleteUserApi2
import app.user.api.GetGraduatedApi
import app.user.api.SignUpApi
import app.user.api.StickerBackgroundApi
import app.user.api.UpdateProfileColorApi
import app.user.api.UpdateUserAgeApi
import app.user.api.UpdateUserAvatarApi
import app.user.api.UpdateUserAvatarWithStickerApi
import app.user.api.UpdateUserCoverImageWithEncodedImageApi
import app.user.api.UpdateUserBioApi
import app.user.api.UserByIdApi
import app.username.RandomUsernameUseCase
import app.username.UpdateUsernameUseCase

/**
 * Holds one dependency per operation; if avatarCache and coverCache refer to the same store,
 * getCurrentUser applies the same cached value in both cache steps.
 */
class CommonUserRepository(
    private val randomUsernameApi: RandomUsernameUseCase,
    private val passwordUtils: PasswordGenerator,
    private val currentUserApi: CurrentUserApi,
    private val userByIdApi: UserByIdApi,
    private val avatarWithStickerApi: UpdateUserAvatarWithStickerApi,
    private val avatarWithEncodedImageApi: UpdateUserAvatarApi,
    private val coverWithEncodedImageApi: UpdateUserCoverImageWithEncodedImageApi,
    private val updateUsernameApi: UpdateUsernameUseCase,
    private val updateEmailApi: DeleteUserApi,
    private val updatePasswordApi: ChangePasswordApi,
    private val updateBioApi: UpdateUserBioApi,
    private val forgotPasswordApi: SignUpApi,
    private val usernameModerationApi: UsernameModeration,
    private val updateProfileColorApi: UpdateProfileColorApi,
    private val updateUserFeedBackgroundWithStickerApi: StickerBackgroundApi,
    private val setAgeApi: UpdateUserAgeApi,
    private val getGraduatedApi: GetGraduatedApi,
    private val deleteUserApi: DeleteUserApi2,
    private val avatarCache: GroupStore,
    private val coverCache: GroupStore,
): UserRepository{

    /**
     * A response with no graduated value reads as false, so a missing field means not graduated.
     */
    override suspend fun getIsGraduated(userId: String): Boolean {
        val input = GetGraduatedApi.Input(userId)
        val output = getGraduatedApi.execute(input)
        return output.graduated ?: false
    }

    /**
     * The age is sent as the raw string given, with no parsing here; the result is the response's
     * graduated flag, or false when it is null.
     */
    override suspend fun setAge(userId: String, age: String): Boolean {
        val input = UpdateUserAgeApi.UpdateUserAgeInput(userId, age)
        val output = setAgeApi.execute(input)
        return output.graduated ?: false
    }

    override suspend fun updateUsername(userId: String, username: String) {
        val input = UpdateUsernameUseCase.UpdateUsernameInput(userId, username)
        updateUsernameApi.execute(input)
    }


    /**
     * Returns the Description produced by the API as it comes.
     */
    override suspend fun updateBio(userId: String, newBio: String): Description {
        val input = UpdateUserBioApi.UpdateUserBioInput(userId, newBio)
        return updateBioApi.execute(input)
    }

    /**
     * Fetches the user with the token, then runs the avatar-cache step and then the cover-cache
     * step. Each step returns the user unchanged when its store loads null; for example, with only
     * avatarCache filled, only the first step alters the result.
     */
    override suspend fun getCurrentUser(
        token: String): User2 {
        val input = CurrentUserApi.CurrentUserInput(token)
        val user = currentUserApi.execute(input)
        val localUser = applyAvatarCache(user)
        return applyCoverCache(localUser)
    }

    /**
     * The store is loaded on every call, so a write from a later updateAvatar is seen by the next
     * getCurrentUser.
     */
    private fun applyAvatarCache(user: User2): User2 {
        val cached = avatarCache.load()
        return if (cached != null) user.withCoverImage(cached) else user
    }

    private fun applyCoverCache(user: User2): User2 {
        val cached = coverCache.load()
        return if (cached != null) user.withImage(cached) else user
    }


    /**
     * Wraps username and email in a SignUpApi.SignUpInput and discards any result.
     */
    override suspend fun forgotPassword(username: String, email: String) {
        val input = SignUpApi.SignUpInput(username, email)
        forgotPasswordApi.execute(input)
    }

    /**
     * Unlike the avatar and cover updates, the Feed returned here is not written to any cache.
     */
    override suspend fun updateFeedBackground(
        userId: String,
        sticker: Link
    ): Feed {
        val input = StickerBackgroundApi.Input(userId, sticker)
       return updateUserFeedBackgroundWithStickerApi.updateFeedBackground(input)
    }

    override suspend fun updateProfileColor(userId: String, profileColor: Int) {
        val input = UpdateProfileColorApi.UpdateProfileColorInput(userId, profileColor)
        updateProfileColorApi.execute(input)
    }

    override suspend fun updateAvatar(
        withEncodedImage: String,
        forUserId: String,
        containsPhoto: Boolean
    ): Feed {
       // The input takes the user id first, then the encoded image and the photo flag, which is
       // not the order of this method's parameters.
       val input = UpdateUserAvatarApi.Input(forUserId, withEncodedImage, containsPhoto)
       val updatedAvatar = avatarWithEncodedImageApi.call(input)
       // Written only after call returns; if it throws, the cache keeps its previous value.
       avatarCache.write(updatedAvatar)
       return updatedAvatar
    }

    override suspend fun deleteUser(userId: String) {
        val input = DeleteUserApi2.DeleteUserInput(userId)
        deleteUserApi.execute(input)
    }

    override suspend fun updateAvatarWithSticker(
        withSticker: Link,
        forUser: LoggedUser
    ): Feed {
        // The id and token both come from the LoggedUser, so the caller passes no separate token.
        val input = UpdateUserAvatarWithStickerApi.Input(forUser.id, forUser.token, withSticker)
        val updatedAvatar = avatarWithStickerApi.call(input)
        // This is the same store updateAvatar writes, so whichever avatar update finishes last is
        // what getCurrentUser applies.
        avatarCache.write(updatedAvatar)
        return updatedAvatar
    }

    override suspend fun updatePassword(
        userId: String,
        password: String,
        token: String?
    ) {
        // token may be null, which is the interface default, and is passed through unchanged.
        val input = ChangePasswordApi.ChangePasswordInput(userId, password, token)
        updatePasswordApi.execute(input)
    }

    override suspend fun updateCover(
        withEncodedImage: String,
        forUserId: String,
        containsPhoto: Boolean
    ): Feed {
        val input = UpdateUserCoverImageWithEncodedImageApi.Input(forUserId, withEncodedImage, containsPhoto)
        val updatedCover = coverWithEncodedImageApi.call(input)
        // Cover results go only to coverCache, which getCurrentUser reads after the avatar step.
        coverCache.write(updatedCover)
        return updatedCover
    }

    override suspend fun moderateUsername(username: String): NameCheck {
      return usernameModerationApi.execute(username)
    }

    override suspend fun generatePassword(): String {
        return passwordUtils.generate()
    }

    /**
     * Unlike getCurrentUser, this applies no cached image to the result.
     */
    override suspend fun getUserById(userId: String): User2 {
        val input = UserByIdApi.UserByIdInput(userId)
        return userByIdApi.execute(input)
    }

    override suspend fun generateRandomUsername(): KeyValue {
       // The use case takes Unit as its input because it needs no arguments.
       return randomUsernameApi.execute(Unit)
    }
}
