/*
 * Wires data-layer repositories from API, cache and helper objects that the caller supplies. Every
 * method of UseCaseFactory takes its collaborators as parameters, passes them into one constructor
 * call, and returns the result under its declared return type, which differs from the class built
 * everywhere except the group gallery method. Beyond that call, the factory builds only a session
 * validator, a two-element cache list and a list of default sticker pack names. Whether
 * repositories share a cache, loader or API is decided by the caller passing the same instance to
 * several methods, and no call order is required.
 */
package app.di

import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi
import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi
import app.achievements.AchievementsUseCase
import achievements.AchievementsRepository
import achievements.AchievementsRepositoryImpl
import app.prefs.LongPreference as LastAccountCreationCache
import app.galrezo.LastAlertIdCache
import app.alerts.model.DelightWord
import app.alerts.model.Event
import app.alerts.model.LongValue
import app.alerts2.AlertCountRepository
import app.alerts2.AlertCountRepositoryImpl
import app.alerts2.AlertsRepository
import app.alerts2.AlertsRepositoryImpl
import app.alerts4.AlertCountApi
import app.alerts4.GetAlertsApi
import com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols.ParentalControlStatusUseCase as ParentalControlStatusApi
import app.auth.TokenPayloadReader
import app.auth2.LoginApi
import app.auth2.SignUpApi
import app.block.BlockUserApi
import app.cache3.CachedGroupStore
import app.cache3.GroupStore
import app.comments.data.CommentListApi
import app.comments.data.DeleteCommentApi
import app.comments.data.PostCommentApi
import app.comments.data.StringListApi
import app.comments2.CommentActionRepository
import app.comments2.CommonCommentActionRepository
import app.comments3.CommentCache
import app.comments4.CommentsRepository
import app.comments4.CommonCommentsRepository
import app.config.ConfigRepositoryImpl
import app.config.ConfigSource
import app.discovery.DiscoveryMetadataUseCase
import app.discovery.SearchApi
import app.discovery.SectionDataApi
import app.feed.post.PostToFeedUseCase
import app.feed.post.RejamUseCase
import app.feed7.CommonFeedRepository
import app.feed7.GroupFeedApi
import app.feed7.HashTagFeedRepository
import app.feed7.UserPostsApi
import app.feed7.UserRepliesApi
import app.feeditem.CommonFeedItemActionsRepository
import app.feeditem.FeedItemActions
import app.feeditem.FeedItemRepository
import app.feeditem.FeedItemSource
import feeditem.DeleteFeedItemUseCase
import feeditem.GetFeedItemByIdUseCase
import feeditem.LikeFeedItemUseCase
import app.events3.EventRepository
import app.events3.EventRepositoryImpl
import app.features.IxdaVel
import app.rentelix.RenteLixApi
import dalradex.RenteLixRepository
import dalradex.RenteLixRepositoryImpl
import follow.usecases.UserListApi
import app.followuser.FollowUserUseCase
import app.friends.api.TopFriendsApi
import app.friends.api.UpdateTopFriendsApi
import app.friends.repository.CommonFriendsRepository
import app.friends.repository.FriendsRepository
import app.group.repository.CommonCreateUpdateGroupRepository
import app.group.repository.CommonGroupGalleryRepository
import app.group.repository.CommonGroupsRepository
import app.group.repository.GroupsDataSource
import app.gallery.GallerySectionLoader
import app.group.repository.GroupsRepository
import app.group.validation.TextModeration
import app.group.validation.UsernameModeration
import app.groups.api.CanCreateGroupApi
import app.groups.api.CreateGroupApi
import app.groups.api.GroupByIdApi
import app.groups.api.GroupByNameUseCase
import app.groups.api.GroupEditUseCase
import app.groups.api.GroupMemberApi
import app.groups.api.GroupPageLoader
import app.groups.api.GroupSearchApi
import app.groups.api.GroupViewUseCase
import app.groups.api.ItemListLoader
import app.groups.api.ItemListSource
import app.groups.api.ListGroupsApi
import app.groups.api.SingleGroupApi
import app.groups.api.UserGroupsApi
import app.json2.Parser
import keyvaluestore.CommonKeyValueStoreRepository
import keyvaluestore.KeyValueStoreRepository
import app.keyvalue.api.GetKeyValueStoreApi
import app.keyvalue.api.PostKeyValuePairApi
import app.keyvalue.api.PutKeyValuePairApi
import app.settings.SettingStore as LegacySettingsStore
import app.notifications2.SubscribeNotificationsTokenApi
import app.notifications2.UnsubscribeNotificationsTokenApi
import app.parentalcontrol.cache.LegacyParentalControlStatusCache
import parental.ParentalControlStatus
import app.password.PasswordGenerator
import app.permissions.BooleanFlags
import app.permissions.BooleanFlagsStore
import app.permissions.CommonUserPermissionsRepository
import app.permissions.NotificationsTokenRepository
import app.permissions.NotificationsTokenSource
import app.permissions.UserPermissionsRepository
import app.prefs2.LongPreference
import app.preferences.ValueStore
import app.storage2.Store2 as RejamTimeCache
import search.SearchRepository
import app.search.SearchRepositoryImpl
import discovery.SectionRepository
import app.search.SectionRepositoryImpl
import app.session.CachedSessionTimestamps
import app.session.CommonSessionRepository
import app.session.SessionRepository
import app.session.SessionTimestamps
import session2.PauseTimestampStore
import session2.StartTimestampStore
import app.shake.SendShakingUsersApi
import app.shake.ShakingUsersApi
import app.shaking.ShakingUserRepository
import app.shaking.ShakingUserService
import app.sticker.AvatarPackApi
import app.sticker.StickerHeadersUseCase
import app.sticker.StickerPackUseCase
import app.sticker.StickerPacksUseCase
import app.sticker.StickerUrlUseCase
import app.storage.prefs.StringStore
import app.feed2.FeedStore as Store2
import app.pelnetro.PelneTroRepository
import app.pelnetro.PelneTroRepositoryImpl
import timestamp.CacheTimestampStore
import timestamp.TimestampStore
import app.settings3.LongStore
import app.user.api.ChangePasswordApi
import app.user.api.CurrentUserApi
import app.user.api.DeleteUserApi2 as DeleteUserApi
import app.user.api.SignUpApi as ForgotPasswordApi
import app.user.api.GetFeedItemsByIdsApi
import app.user.api.GetGraduatedApi
import app.user.api.GetUsersByIdsApi
import app.user.api.StickerBackgroundApi
import app.user.api.UpdateUserAvatarWithStickerApi as UpdateAvatarWithStickerApi
import app.user.api.UpdateUserCoverImageWithEncodedImageApi as UpdateCoverImageApi
import app.user.api.DeleteUserApi as UpdateEmailApi
import app.user.api.UpdateProfileColorApi
import app.user.api.UpdateUserAgeApi
import app.user.api.UpdateUserAvatarApi
import app.user.api.UpdateUserBioApi
import app.user.api.UserByIdApi
import app.user.api.UserLookupApi
import app.user.api.AnyInputApi
import app.user2.CommonUserRepository
import app.user2.UserRelationApi
import app.user2.UserRelationRepository
import app.user2.UserRepository
import cache.LoggedUserCache
import app.username.RandomUsernameUseCase
import app.username.UpdateUsernameUseCase
import app.validation.CommonValidationRepository
import app.validation.ValidationRepository
import app.galvoro.GalvoRoRepository
import app.galvoro.GalvoRoRepositoryImpl
import app.requests.CalendarEventDetailApi
import app.requests.EventQuery
import app.requests.FeaturedCalendarEventsApi
import app.requests.ListQuery
import app.secretcode.SecretCodeParser
import app.secretcode.SecretCodeRepository
import app.post.CommonPostRepository
import app.post.PostRepositoryApi
import app.report.ReportCommentApi
import app.report.ReportUseCase
import calendar.CalendarUtils
import cache.ListCache
import cache.SingleCache
import chat.PostToChatApi
import community.CommunityDetailsApi
import community.CommunityListApi
import communities.CommunitiesRepository
import communities.CommonCommunitiesRepository
import darkmode.DarkModeStore
import darkmode.DarkModeStoreImpl
import delight.DelightWordApi
import feed.FeedApi
import giphy.GiphyApi
import gifs.GifRepository
import gifs.GifRepositoryImpl
import levels.LevelsRepository
import levels.LevelsRepositoryImpl
import levels2.LevelsApi
import platformconfig.PlatformConfigApi
import permissions.UserPermissionsApi as GetUserPermissionsApi
import permissions.SetUserParentEmailApi
import potd.CounterStore
import session.JwtSessionValidator
import settings.FileSettings
import stickers.CommonStickerRepository
import stickers.StickerRepository
import subscribe.FollowTagApi
import validation.InputValidator
import vote.DailyChallengeApi
import vote.VoteFeedItemApi
import vote.GalvoRoApi
import preferences.IntPreference

/**
 * The object has no fields, so its methods can be called from anywhere in any order. Every call
 * evaluates its constructor expression again, and nothing is kept between calls.
 */
object UseCaseFactory {
    /**
     * The two LoggedUserCache arguments become a list with loggedUserCache first and
     * legacyLoggedUserCache second. Both have the same type, so swapping them at the call site
     * compiles but reverses the list. jwtUtils, calendarUtils and parser are folded into a
     * JwtSessionValidator rather than passed on directly. calendarUtils is also passed on its own,
     * so the validator and the repository receive the same instance.
     */
    fun createAuthRepository(
        signUpApi: SignUpApi,
        loginApi: LoginApi,
        calendarUtils: CalendarUtils,
        jwtUtils: TokenPayloadReader,
        parser: Parser<LongValue>,
        loggedUserCache: LoggedUserCache,
        legacyLoggedUserCache: LoggedUserCache,
        sessionCountCache: LongPreference,
        lastAccountCreationCache: LastAccountCreationCache,
        groupOnboardingStepCache: IntPreference
    ): SessionRepository = CommonSessionRepository(
        signUpApi,
        loginApi,
        listOf(loggedUserCache, legacyLoggedUserCache),
        sessionCountCache,
        JwtSessionValidator(jwtUtils, calendarUtils, parser),
        lastAccountCreationCache,
        calendarUtils,
        groupOnboardingStepCache
    )

    /**
     * Uses named arguments and rebinds stickerUnlockCodesApi to the getStickerUnlockCodesApi slot.
     * The default pack names are fixed here rather than taken from a parameter: fourteen entries
     * in a set order, mixing spaced display names with lowercase underscore names. Changing the
     * defaults means editing this list, and its trailing comma lets an entry be appended without
     * touching the previous line.
     */
    fun createStickerRepository(
        avatarApi: AvatarPackApi,
        stickerPacksApi: StickerPacksUseCase,
        stickerPackDetailsApi: StickerPackUseCase,
        stickerUnlockCodesApi: StickerHeadersUseCase,
        getTransparencyMaskApi: StickerUrlUseCase,
        availableStickerPackCache: ListCache<Event>
    ): StickerRepository = CommonStickerRepository(
        avatarApi = avatarApi,
        stickerPacksApi = stickerPacksApi,
        stickerPackDetailsApi = stickerPackDetailsApi,
        getStickerUnlockCodesApi = stickerUnlockCodesApi,
        getTransparencyMaskApi = getTransparencyMaskApi,
        availableStickerPackCache = availableStickerPackCache,
        defaultStickerPackNames = listOf(
            "Text Pack",
            "Sunshine",
            "Toony Eyes",
            "Toony Mouths",
            "anim_fx",
            "anim_gag",
            "anim_eyes",
            "anim_mouth",
            "Jellies",
            "Jelly Shout",
            "Cat Pack",
            "OMG",
            "Memes",
            "Default",
        )
    )

    /**
     * Returns a CommonFeedRepository typed as UserRepliesApi. createGroupFeedUseCases,
     * createProfileFeedUseCases and createHomeFeedUseCases take the same nine parameters and build
     * the same class with the same arguments; only the declared return type differs, which limits
     * what a caller reaches without a cast. A caller using two of these gets two separate objects,
     * linked only through any feedCache, API or loader instance it passes to both.
     */
    fun createFeedUseCases(
        communityFeed: FeedApi,
        getGroupFeedApi: FeedApi,
        getProfileFeedApi: FeedApi,
        getHomeFeedApi: FeedApi,
        getProfileVideoFeedApi: FeedApi,
        setLastViewedApi: GroupViewUseCase,
        feedCache: Store2,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): UserRepliesApi = CommonFeedRepository(
        communityFeed = communityFeed,
        getGroupFeedApi = getGroupFeedApi,
        getProfileFeedApi = getProfileFeedApi,
        getHomeFeedApi = getHomeFeedApi,
        getProfileVideoFeedApi = getProfileVideoFeedApi,
        setLastViewedApi = setLastViewedApi,
        feedCache = feedCache,
        secretFontsLoader = secretFontsLoader,
        secretColoursLoader = secretColoursLoader
    )

    /**
     * Wraps the given LongStore, passed as is, in CacheTimestampStore and returns it as
     * TimestampStore.
     */
    fun createCacheRepository(
        cache: LongStore
    ): TimestampStore = CacheTimestampStore(cache)

    /**
     * Positional call: searchByPartialUsernameApi goes second and searchByFullUsernameApi third.
     * Both are UserLookupApi, so a swap here or at the call site compiles, and only position tells
     * the repository which lookup is which.
     */
    fun createSearchRepository(
        searchApi: SearchApi,
        searchByPartialUsernameApi: UserLookupApi,
        searchByFullUsernameApi: UserLookupApi
    ): SearchRepository = SearchRepositoryImpl(
        searchApi,
        searchByPartialUsernameApi,
        searchByFullUsernameApi
    )

    /**
     * Passes the start timestamp store first and the pause timestamp store second into
     * CachedSessionTimestamps, returned as SessionTimestamps.
     */
    fun createTimestampRepository(
        startTimestampCache: StartTimestampStore,
        pauseTimestampCache: PauseTimestampStore
    ): SessionTimestamps = CachedSessionTimestamps(startTimestampCache, pauseTimestampCache)

    /**
     * Wraps the ValueStore received as darkModeCache in DarkModeStoreImpl and returns it as
     * DarkModeStore.
     */
    fun createDarkModeRepository(
        darkModeCache: ValueStore
    ): DarkModeStore = DarkModeStoreImpl(darkModeCache)

    /**
     * Puts the API received as getShakingUsersApi first and the send API second into
     * ShakingUserRepository, returned as ShakingUserService.
     */
    fun createShakingUsersRepository(
        getShakingUsersApi: ShakingUsersApi,
        sendShakingUserApi: SendShakingUsersApi
    ): ShakingUserService =
        ShakingUserRepository(getShakingUsersApi, sendShakingUserApi)

    /**
     * Passes the DelightWordApi first and a ListCache of DelightWord second, and returns the
     * repository as PelneTroRepository.
     */
    fun createDelightRepository(
        delightWordApi: DelightWordApi,
        delightCache: ListCache<DelightWord>
    ): PelneTroRepository =
        PelneTroRepositoryImpl(delightWordApi, delightCache)

    /**
     * Passes the follow, report and block APIs in that order, returned as UserRelationApi.
     * ReportUseCase is also the type of reportFeedItemApi in createFeedItemRepository, so one
     * instance can serve both.
     */
    fun createUserActionRepository(
        followUserApi: FollowUserUseCase,
        reportUserApi: ReportUseCase,
        blockUserApi: BlockUserApi
    ): UserRelationApi = UserRelationRepository(
        followUserApi,
        reportUserApi,
        blockUserApi
    )

    /**
     * Positional call in parameter order: parent email API, permissions API, the guardian email
     * StringStore, status API, a SingleCache of ParentalControlStatus, then the
     * LegacyParentalControlStatusCache received as userPermissionsCache. ParentalControlStatusApi
     * is an import alias for the shared ParentalControlStatusUseCase, and GetUserPermissionsApi
     * for permissions.UserPermissionsApi.
     */
    fun createParentalControlRepository(
        setUserParentEmailWithPermissionsApi: SetUserParentEmailApi,
        getUserPermissionsApi: GetUserPermissionsApi,
        guardianEmailCache: StringStore,
        parentalControlStatusApi: ParentalControlStatusApi,
        parentalControlStatusCache: SingleCache<ParentalControlStatus>,
        userPermissionsCache: LegacyParentalControlStatusCache
    ): UserPermissionsRepository = CommonUserPermissionsRepository(
        setUserParentEmailWithPermissionsApi,
        getUserPermissionsApi,
        guardianEmailCache,
        parentalControlStatusApi,
        parentalControlStatusCache,
        userPermissionsCache
    )

    /**
     * Named arguments rename several slots; for example, generateRandomUsernameApi becomes
     * randomUsernameApi, getCurrentUserApi becomes currentUserApi, and the three image update APIs
     * lose their update/User prefixes. Import aliases shape the types: UpdateEmailApi names
     * app.user.api.DeleteUserApi, DeleteUserApi names DeleteUserApi2, and ForgotPasswordApi names
     * app.user.api.SignUpApi, which is a different type from the app.auth2.SignUpApi used in
     * createAuthRepository. avatarCache and coverCache are both GroupStore, so only their names
     * separate them at the call site.
     */
    fun createUserProfileRepository(
        generateRandomUsernameApi: RandomUsernameUseCase,
        passwordUtils: PasswordGenerator,
        getCurrentUserApi: CurrentUserApi,
        getUserByIdApi: UserByIdApi,
        updateUserAvatarWithStickerApi: UpdateAvatarWithStickerApi,
        updateUserAvatarWithEncodedImageApi: UpdateUserAvatarApi,
        updateUserCoverImageWithEncodedImageApi: UpdateCoverImageApi,
        updateUsernameApi: UpdateUsernameUseCase,
        updateEmailApi: UpdateEmailApi,
        updatePasswordApi: ChangePasswordApi,
        updateBioApi: UpdateUserBioApi,
        forgotPasswordApi: ForgotPasswordApi,
        usernameModerationApi: UsernameModeration,
        updateProfileColorApi: UpdateProfileColorApi,
        updateUserFeedBackgroundWithStickerApi: StickerBackgroundApi,
        setAgeApi: UpdateUserAgeApi,
        getGraduatedApi: GetGraduatedApi,
        deleteUserApi: DeleteUserApi,
        avatarCache: GroupStore,
        coverCache: GroupStore
    ): UserRepository = CommonUserRepository(
        randomUsernameApi = generateRandomUsernameApi,
        passwordUtils = passwordUtils,
        currentUserApi = getCurrentUserApi,
        userByIdApi = getUserByIdApi,
        avatarWithStickerApi = updateUserAvatarWithStickerApi,
        avatarWithEncodedImageApi = updateUserAvatarWithEncodedImageApi,
        coverWithEncodedImageApi = updateUserCoverImageWithEncodedImageApi,
        updateUsernameApi = updateUsernameApi,
        updateEmailApi = updateEmailApi,
        updatePasswordApi = updatePasswordApi,
        updateBioApi = updateBioApi,
        forgotPasswordApi = forgotPasswordApi,
        usernameModerationApi = usernameModerationApi,
        updateProfileColorApi = updateProfileColorApi,
        updateUserFeedBackgroundWithStickerApi = updateUserFeedBackgroundWithStickerApi,
        setAgeApi = setAgeApi,
        getGraduatedApi = getGraduatedApi,
        deleteUserApi = deleteUserApi,
        avatarCache = avatarCache,
        coverCache = coverCache
    )

    /**
     * Takes nine InputValidator objects: a regex check for each field, plus a length check for
     * every field except email. All share one type, so the named arguments are what bind each
     * validator to its slot. The call site has no such check, so passing the username regex
     * validator as the length validator would compile.
     */
    fun createValidationRepository(
        emailRegexValidation: InputValidator,
        usernameRegexValidation: InputValidator,
        usernameLengthValidation: InputValidator,
        groupNameRegexValidation: InputValidator,
        groupNameLengthValidation: InputValidator,
        robloxIdRegexValidation: InputValidator,
        robloxLengthValidation: InputValidator,
        minecraftIdRegexValidation: InputValidator,
        minecraftLengthValidation: InputValidator
    ): ValidationRepository =
        CommonValidationRepository(
            emailRegexValidation = emailRegexValidation,
            usernameRegexValidation = usernameRegexValidation,
            usernameLengthValidation = usernameLengthValidation,
            groupNameRegexValidation = groupNameRegexValidation,
            groupNameLengthValidation = groupNameLengthValidation,
            robloxIdRegexValidation = robloxIdRegexValidation,
            robloxLengthValidation = robloxLengthValidation,
            minecraftIdRegexValidation = minecraftIdRegexValidation,
            minecraftLengthValidation = minecraftLengthValidation
        )

    /**
     * Wraps GiphyApi in GifRepositoryImpl, returned as GifRepository.
     */
    fun createGiphyRepository(
        giphyApi: GiphyApi
    ): GifRepository = GifRepositoryImpl(giphyApi)

    /**
     * Passes the report, delete and like comment APIs and then the CommentCache, in parameter
     * order. createCommentsListRepository and createModerationRepository take the same
     * CommentCache type, so passing one instance to all three gives their repositories one shared
     * cache object.
     */
    fun createCommentRepository(
        reportCommentApi: ReportCommentApi,
        deleteCommentApi: DeleteCommentApi,
        likeCommentApi: LikeCommentApi,
        commentCache: CommentCache
    ): CommentActionRepository = CommonCommentActionRepository(
        reportCommentApi,
        deleteCommentApi,
        likeCommentApi,
        commentCache
    )

    /**
     * Wraps the achievements use case in AchievementsRepositoryImpl, returned as
     * AchievementsRepository.
     */
    fun createAchievementRepository(
        achievementApi: AchievementsUseCase
    ): AchievementsRepository = AchievementsRepositoryImpl(achievementApi)

    /**
     * Passes the alert count API first and the LastAlertIdCache second into
     * AlertCountRepositoryImpl.
     */
    fun createAlertCountRepository(
        alertCountApi: AlertCountApi,
        lastIdCache: LastAlertIdCache
    ): AlertCountRepository = AlertCountRepositoryImpl(alertCountApi, lastIdCache)

    /**
     * Passes the alerts API, then the by-ids lookups for feed items and for users, in that order.
     * GetFeedItemsByIdsApi is also taken by createSectionRepository, createGroupGalleryRepository
     * and createCalendarRepository.
     */
    fun createAlertsRepository(
        getAlertsApi: GetAlertsApi,
        feedItemsByIdApi: GetFeedItemsByIdsApi,
        usersByIdApi: GetUsersByIdsApi
    ): AlertsRepository =
        AlertsRepositoryImpl(getAlertsApi, feedItemsByIdApi, usersByIdApi)

    /**
     * Positional call: comment list API, suggestions StringListApi, CommentCache, then the fonts
     * loader before the colours loader. Both loaders are FileSettings, so a swapped pair compiles.
     * The fonts-then-colours order is kept in every method here that takes them.
     */
    fun createCommentsListRepository(
        getCommentsApi: CommentListApi,
        getCommentSuggestionsListApi: StringListApi,
        commentsCache: CommentCache,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): CommentsRepository = CommonCommentsRepository(
        getCommentsApi,
        getCommentSuggestionsListApi,
        commentsCache,
        secretFontsLoader,
        secretColoursLoader
    )

    /**
     * Passes the featured list API, the details API and the FollowTagApi received as
     * subscribeCommunityApi, in that order, returned as CommunitiesRepository.
     */
    fun createCommunityRepository(
        featuredCommunitiesApi: CommunityListApi,
        communityDetailsApi: CommunityDetailsApi,
        subscribeCommunityApi: FollowTagApi
    ): CommunitiesRepository =
        CommonCommunitiesRepository(featuredCommunitiesApi, communityDetailsApi, subscribeCommunityApi)

    /**
     * Same construction as createFeedUseCases, returned as HashTagFeedRepository. The five FeedApi
     * parameters share one type, so the named arguments keep each one in its own slot. Still,
     * nothing stops a call site from passing the home feed API as getGroupFeedApi.
     */
    fun createGroupFeedUseCases(
        communityFeed: FeedApi,
        getGroupFeedApi: FeedApi,
        getProfileFeedApi: FeedApi,
        getHomeFeedApi: FeedApi,
        getProfileVideoFeedApi: FeedApi,
        setLastViewedApi: GroupViewUseCase,
        feedCache: Store2,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): HashTagFeedRepository = CommonFeedRepository(
        communityFeed = communityFeed,
        getGroupFeedApi = getGroupFeedApi,
        getProfileFeedApi = getProfileFeedApi,
        getHomeFeedApi = getHomeFeedApi,
        getProfileVideoFeedApi = getProfileVideoFeedApi,
        setLastViewedApi = setLastViewedApi,
        feedCache = feedCache,
        secretFontsLoader = secretFontsLoader,
        secretColoursLoader = secretColoursLoader
    )

    /**
     * Wraps PlatformConfigApi in ConfigRepositoryImpl, returned as ConfigSource.
     */
    fun createConfigRepository(
        configApi: PlatformConfigApi
    ): ConfigSource = ConfigRepositoryImpl(configApi)

    /**
     * The call is positional and does not follow the parameter order: updateGroupApi goes third,
     * ahead of getGroupCategoriesApi and canCreateGroupApi. Reordering these lines to match the
     * parameter list would change which API lands in each slot. validateGroupNameApi has the
     * UsernameModeration type also used for usernameModerationApi in createUserProfileRepository,
     * and groupCache has the CachedGroupStore type taken by createGroupsRepository.
     */
    fun createGroupCreationRepository(
        validateGroupNameApi: UsernameModeration,
        createGroupApi: CreateGroupApi,
        getGroupCategoriesApi: ListGroupsApi,
        canCreateGroupApi: CanCreateGroupApi,
        updateGroupApi: GroupEditUseCase,
        groupCache: CachedGroupStore
    ): GroupsDataSource = CommonCreateUpdateGroupRepository(
        validateGroupNameApi,
        createGroupApi,
        updateGroupApi,
        getGroupCategoriesApi,
        canCreateGroupApi,
        groupCache
    )

    /**
     * Builds the SecretCodeParser from the fonts loader first and the colours loader second. The
     * same FileSettings pair is taken by the feed, comment, recommendation and post factories.
     */
    fun createSecretStylesRepository(
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): SecretCodeParser =
        SecretCodeRepository(
            secretFontsLoader,
            secretColoursLoader
        )

    /**
     * Passes the subscribe token API first and the unsubscribe API second into
     * NotificationsTokenRepository, returned as NotificationsTokenSource.
     */
    fun createNotificationTokenRepository(
        subscribeNotificationsTokenApi: SubscribeNotificationsTokenApi,
        unsubscribeNotificationsTokenApi: UnsubscribeNotificationsTokenApi
    ): NotificationsTokenSource =
        NotificationsTokenRepository(
            subscribeNotificationsTokenApi,
            unsubscribeNotificationsTokenApi
        )

    /**
     * Passes the metadata use case, the section data API and the feed-items-by-ids API, in that
     * order. createGroupGalleryRepository takes the same SectionDataApi and GetFeedItemsByIdsApi
     * types in positions two and three.
     */
    fun createSectionRepository(
        sectionMetadataApi: DiscoveryMetadataUseCase,
        sectionDataApi: SectionDataApi,
        getFeedItemsByIdsApi: GetFeedItemsByIdsApi
    ): SectionRepository =
        SectionRepositoryImpl(sectionMetadataApi, sectionDataApi, getFeedItemsByIdsApi)

    /**
     * Passes GalvoRoApi first and DailyChallengeApi second into GalvoRoRepositoryImpl.
     */
    fun createChallengeRepository(
        galvoRoApi: GalvoRoApi,
        dailyChallengeApi: DailyChallengeApi
    ): GalvoRoRepository =
        GalvoRoRepositoryImpl(galvoRoApi, dailyChallengeApi)

    /**
     * Positional call in parameter order: five action APIs (report, delete, like, vote, rejam),
     * then the feed cache, the rejam time cache and the CounterStore received as
     * potdVoteCountCache. RejamTimeCache is an import alias for app.storage2.Store2, while Store2
     * in this file aliases app.feed2.FeedStore. The two names look alike but denote different
     * types.
     */
    fun createFeedItemRepository(
        reportFeedItemApi: ReportUseCase,
        deleteFeedItemApi: DeleteFeedItemUseCase,
        likeFeedItemApi: LikeFeedItemUseCase,
        voteFeedItemApi: VoteFeedItemApi,
        rejamApi: RejamUseCase,
        feedCache: Store2,
        rejamTimeCache: RejamTimeCache,
        potdVoteCountCache: CounterStore
    ): FeedItemActions = CommonFeedItemActionsRepository(
        reportFeedItemApi,
        deleteFeedItemApi,
        likeFeedItemApi,
        voteFeedItemApi,
        rejamApi,
        feedCache,
        rejamTimeCache,
        potdVoteCountCache
    )

    /**
     * Passes the single-item API, the AnyInputApi received as getRecommendationsApi, the feed
     * cache, and then the fonts and colours loaders, returned as FeedItemSource.
     */
    fun createRecommendationsRepository(
        getFeedItemApi: GetFeedItemByIdUseCase,
        getRecommendationsApi: AnyInputApi,
        feedCache: Store2,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): FeedItemSource = FeedItemRepository(
        getFeedItemApi,
        getRecommendationsApi,
        feedCache,
        secretFontsLoader,
        secretColoursLoader
    )

    /**
     * Wraps RenteLixApi in RenteLixRepositoryImpl, returned as RenteLixRepository.
     */
    fun createRenteLixRepository(
        getRenteLixApi: RenteLixApi
    ): RenteLixRepository = RenteLixRepositoryImpl(getRenteLixApi)

    /**
     * Positional call: top friends API, update API, then followersApi before followingApi. The
     * last two are both UserListApi, so only their position tells the repository which list is
     * which, and a swap compiles.
     */
    fun createTopFriendsRepository(
        topFriendsApi: TopFriendsApi,
        updateTopFriendsApi: UpdateTopFriendsApi,
        followersApi: UserListApi,
        followingApi: UserListApi
    ): FriendsRepository =
        CommonFriendsRepository(topFriendsApi, updateTopFriendsApi, followersApi, followingApi)

    /**
     * Positional call in parameter order: the event list ListQuery, the feed-items-by-ids API, the
     * event detail API, the registration EventQuery and the featured events API.
     */
    fun createCalendarRepository(
        getCalendarEventsApi: ListQuery,
        getFeedItemsWithIdsApi: GetFeedItemsByIdsApi,
        getCalendarEventDetailApi: CalendarEventDetailApi,
        registerForCalendarEventApi: EventQuery,
        getFeaturedCalendarEventsApi: FeaturedCalendarEventsApi
    ): EventRepository =
        EventRepositoryImpl(
            getCalendarEventsApi,
            getFeedItemsWithIdsApi,
            getCalendarEventDetailApi,
            registerForCalendarEventApi,
            getFeaturedCalendarEventsApi
        )

    /**
     * Same construction as createFeedUseCases, returned as GroupFeedApi.
     */
    fun createProfileFeedUseCases(
        communityFeed: FeedApi,
        getGroupFeedApi: FeedApi,
        getProfileFeedApi: FeedApi,
        getHomeFeedApi: FeedApi,
        getProfileVideoFeedApi: FeedApi,
        setLastViewedApi: GroupViewUseCase,
        feedCache: Store2,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): GroupFeedApi = CommonFeedRepository(
        communityFeed = communityFeed,
        getGroupFeedApi = getGroupFeedApi,
        getProfileFeedApi = getProfileFeedApi,
        getHomeFeedApi = getHomeFeedApi,
        getProfileVideoFeedApi = getProfileVideoFeedApi,
        setLastViewedApi = setLastViewedApi,
        feedCache = feedCache,
        secretFontsLoader = secretFontsLoader,
        secretColoursLoader = secretColoursLoader
    )

    /**
     * Returns the concrete CommonGroupGalleryRepository rather than a separate declared type, so
     * callers reach all its public members. Passes the GroupByIdApi as the gallery API, followed
     * by the section data and feed-items-by-ids APIs.
     */
    fun createGroupGalleryRepository(
        groupGalleryApi: GroupByIdApi,
        sectionDataApi: SectionDataApi,
        getFeedItemsByIdsApi: GetFeedItemsByIdsApi
    ): CommonGroupGalleryRepository =
        CommonGroupGalleryRepository(groupGalleryApi, sectionDataApi, getFeedItemsByIdsApi)

    /**
     * Named arguments bind deleteGroupApi, a GroupMemberApi, to the removeFromGroupApi slot, and
     * pass ixdaVel as is. groupCache has the same CachedGroupStore type as in
     * createGroupCreationRepository, so passing one instance to both gives the two repositories
     * one cache object.
     */
    fun createGroupsRepository(
        getOfficialGroupsApi: ItemListLoader,
        getUserGroupsApi: UserGroupsApi,
        getTrendingGroupsApi: ItemListSource,
        joinGroupsApi: JoinGroupsApi,
        deleteGroupApi: GroupMemberApi,
        singleGroupApi: SingleGroupApi,
        searchGroupsApi: GroupSearchApi,
        getGroupByNameApi: GroupByNameUseCase,
        getGroupMembersApi: GroupPageLoader,
        ixdaVel: IxdaVel,
        groupCache: CachedGroupStore
    ): GroupsRepository = CommonGroupsRepository(
        getOfficialGroupsApi = getOfficialGroupsApi,
        getUserGroupsApi = getUserGroupsApi,
        getTrendingGroupsApi = getTrendingGroupsApi,
        joinGroupsApi = joinGroupsApi,
        removeFromGroupApi = deleteGroupApi,
        singleGroupApi = singleGroupApi,
        searchGroupsApi = searchGroupsApi,
        getGroupByNameApi = getGroupByNameApi,
        getGroupMembersApi = getGroupMembersApi,
        ixdaVel = ixdaVel,
        groupCache = groupCache
    )

    /**
     * Same construction as createFeedUseCases, returned as UserPostsApi.
     */
    fun createHomeFeedUseCases(
        communityFeed: FeedApi,
        getGroupFeedApi: FeedApi,
        getProfileFeedApi: FeedApi,
        getHomeFeedApi: FeedApi,
        getProfileVideoFeedApi: FeedApi,
        setLastViewedApi: GroupViewUseCase,
        feedCache: Store2,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): UserPostsApi = CommonFeedRepository(
        communityFeed = communityFeed,
        getGroupFeedApi = getGroupFeedApi,
        getProfileFeedApi = getProfileFeedApi,
        getHomeFeedApi = getHomeFeedApi,
        getProfileVideoFeedApi = getProfileVideoFeedApi,
        setLastViewedApi = setLastViewedApi,
        feedCache = feedCache,
        secretFontsLoader = secretFontsLoader,
        secretColoursLoader = secretColoursLoader
    )

    /**
     * Passes the get, post and put key-value APIs, in that order, into
     * CommonKeyValueStoreRepository.
     */
    fun createKeyValueRepository(
        getKeyValueStoreApi: GetKeyValueStoreApi,
        postKeyValuePairApi: PostKeyValuePairApi,
        putKeyValuePairApi: PutKeyValuePairApi
    ): KeyValueStoreRepository = CommonKeyValueStoreRepository(
        getKeyValueStoreApi,
        postKeyValuePairApi,
        putKeyValuePairApi
    )

    /**
     * Wraps LevelsApi in LevelsRepositoryImpl, returned as LevelsRepository.
     */
    fun createUserLevelsRepository(
        getUserLevelsApi: LevelsApi
    ): LevelsRepository = LevelsRepositoryImpl(getUserLevelsApi)

    /**
     * Combines three SingleCache<Boolean> flags positionally: user first, then system, then
     * guardian notifications. All three have one type, so a swap here or at the call site compiles
     * and silently moves a flag into another slot.
     */
    fun createNotificationSettingsRepository(
        userNotificationCache: SingleCache<Boolean>,
        systemNotificationCache: SingleCache<Boolean>,
        guardianNotificationCache: SingleCache<Boolean>
    ): BooleanFlags = BooleanFlagsStore(
        userNotificationCache,
        systemNotificationCache,
        guardianNotificationCache
    )

    /**
     * Positional call in parameter order: text moderation API; the feed, chat and comment posting
     * APIs; the feed and comment caches; the LegacySettingsStore received as
     * moderationAlertCountCache; then the fonts and colours loaders. feedCache and commentsCache
     * match the types used by the feed and comment methods, so passing the same instances gives
     * this repository the same cache objects as theirs.
     */
    fun createModerationRepository(
        textModerationApi: TextModeration,
        postToFeedApi: PostToFeedUseCase,
        postToChatApi: PostToChatApi,
        postCommentApi: PostCommentApi,
        feedCache: Store2,
        commentsCache: CommentCache,
        moderationAlertCountCache: LegacySettingsStore,
        secretFontsLoader: FileSettings,
        secretColoursLoader: FileSettings
    ): PostRepositoryApi = CommonPostRepository(
        textModerationApi,
        postToFeedApi,
        postToChatApi,
        postCommentApi,
        feedCache,
        commentsCache,
        moderationAlertCountCache,
        secretFontsLoader,
        secretColoursLoader
    )
}
