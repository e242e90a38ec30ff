/*
 * Wires the application's view models, controllers and use cases: each provider in ServiceModule
 * takes its dependencies as parameters and forwards them, sometimes reordered, to one
 * implementation constructor, then returns the result under an interface or alias type. Most
 * providers share the same Store<MainState>, FeedSelectors query, CoroutineScope and
 * CoroutineContext, so the objects built here read and dispatch against one common state. Where
 * several providers return the same type, a @Named qualifier such as "MinecraftId" or
 * "group.create" is what tells them apart. Some outputs feed other providers, and many imports are
 * renamed with 'as', so a signature's type name often differs from the class actually constructed.
 */
package app.di

import app.tabs.TabsViewModel as AccountViewModel
import app.tabs.CommonTabsViewModel as CommonAccountViewModel
import achievements2.AchievementsViewModel
import achievements2.CommonAchievementsViewModel
import achievements.AchievementsRepository
import age.QuavoLinViewModel
import age.CommonQuavoLinViewModel
import app.alerts.AlertBadgeSource
import app.alerts.AlertBadgeControls
import app.alerts.CommonAlertBadgeViewModel
import app.alerts.CommonAlertsViewModel
import app.alerts2.AlertCountRepository
import app.alerts2.AlertsRepository
import android.content.Context
import appdata.AppRepository
import appstate.AppActionsViewModel
import app.events4.FeedItemEvents as AppStateViewModel
import appstate.CommonAppActionsViewModel
import kotlin.coroutines.CoroutineContext
import app.autogen.AutogenUserSession as AutoGenUserCase
import app.bundle.BundleInfo as BuildUtils
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import app.comment.CommentActionsViewModel
import app.comments2.CommentActionRepository
import app.comments4.CommentsRepository
import app.community.CommunityDetailViewModel as CommonCommunityViewModel
import app.community.CommunityDetail as CommunityViewModel
import communities.CommunitiesRepository as CommunityRepository
import app.startup.CommonAppController as AppConfigLoader
import app.startup.CommonAppViewModel as AppConfigLoaderImpl
import app.startup.AppConfigUseCase
import app.startup.SessionTracker as DeviceConfigUseCase
import app.startup.SessionTrackerImpl as DeviceConfigUseCaseImpl
import app.events3.EventRepository as ContentRepository
import quadara.EventDetailActions as ContentController
import quadara.CommonEventDetailViewModel as ContentControllerImpl
import quadara.EventListViewModel as ContentListController
import quadara.FeaturedEventsViewModel as ContentListControllerImpl
import quadara.LiveEventsController as ContentVersionController
import quadara.CommonEventsCalendarViewModel as ContentVersionControllerImpl
import app.session3.CreateUserSession as CreateUserCase
import darkmode.CommonDarkModeViewModel
import darkmode.DarkModeViewModel
import app.model.LabelSource as DeviceUtils
import app.discovery2.DiscoveryViewModel
import app.viewmodel.email.CommonEmailViewModel
import app.viewmodel.email.GuardianEmailPushViewModel
import app.viewmodel.email.TeenEmailViewModel as JwmParentEmailViewModel
import app.viewmodel.email.ChildEmailViewModel as ParentEmailViewModel
import challenge.ChallengeViewModel as EventDetailsViewModel
import challenge2.HomeFeedChallengeViewModel as UpcomingEventsViewModel
import app.galvoro.GalvoRoRepository as EventsRepository
import app.features.AppVersionChecker
import app.features.IxdaVel
import app.feed8.ProfileFeedViewModel as FeedViewModel
import app.feed7.UserRepliesApi as FeedRepository
import app.feed.item.CommonFeedItemActionsViewModel
import app.feed.item.CommonFeedItemViewModel
import app.feed.item.FeedItemActions
import app.feed.item.FeedItemViewModel
import app.feeditem.FeedItemActions as FeedItemActionsRepository
import app.feeditem.FeedItemSource as FeedItemRepository
import rentelix.CommonRenteLixViewModel
import rentelix.RenteLixViewModel
import dalradex.RenteLixRepository
import viewmodels.friends.CommonFollowersViewModel
import viewmodels.friends.CommonTopFriendsViewModel
import viewmodels.friends.FollowersViewModel
import viewmodels.friends.TopFriendsViewModel
import app.friends.repository.FriendsRepository
import app.daldelio.AreaReporter as GameIdSelector
import app.daldelio.CalledFromAreaDispatcher as GameIdSelectorImpl
import app.daldelio.MinecraftUsernameViewModel as MinecraftIdViewModel
import app.daldelio.RobloxUsernameViewModel as RobloxIdViewModel
import app.gifs.CommonGifsViewModel
import app.gifs.GifsViewModelContract
import gifs.GifRepository as GifsRepository
import groups.GroupsViewModel as CommonGroupActionsViewModel
import groups.CommonGroupNavigationViewModel
import groups.GroupMembershipChecker as CommonGroupPostViewModel
import groups.CommonGroupSearchViewModel
import groups.GroupNavigator as CommonGroupSelectionViewModel
import groups.GroupsViewModel as CommonGroupSettingsViewModel
import groups.CreateGroupViewModel
import groups.GroupsScreen as GroupEditorViewModel
import groups.GroupSelectionHandler as GroupJoinViewModel
import groups.GroupSelectionHandler as GroupLeaveViewModel
import groups.GroupViewModelFactory as GroupMembersViewModel
import groups.GroupSearchView2
import groups.OnboardingViewModel as GroupOnboardingViewModel
import groups.GroupPostComposer as GroupPostViewModel
import groups.GroupRefreshView as GroupRefreshViewModel
import groups.GroupSettings
import groups.GroupEditor as GroupSelectionViewModel
import groups.GroupScreenView as GroupSettingsViewModel
import groups.CommonGroupMembersViewModel as GroupsViewModel
import groups.UpdateUCGroupViewModel as UpdateGroupViewModel
import app.group.repository.GroupsDataSource as GroupEditRepository
import app.group.repository.GroupMembersSource as GroupMembersRepository
import app.group.repository.GroupsRepository
import validation.InputValidator as ValidationRule
import identity.IdStore as FirstInstallIdentifier
import javax.inject.Named
import keyvaluestore.KeyValueStoreRepository
import kotlinx.coroutines.CoroutineScope
import app.levels.LevelsViewModel
import levels.LevelsRepository
import app.session4.UserSessionLoader as LoadUserCase
import app.login.LoginUseCase as LoginUserCase
import app.events4.CommonEventsViewModel as CommonMainViewModel
import achievements2.GroupActions as MainNavigationViewModel
import app.events4.ValreLio as MainViewModel
import password.CommonPasswordViewModel
import password.PasswordViewModel
import app.evdazo.EvdaZoManager as CommonPermissionPromptViewModel
import app.evdazo.FeedEventDispatcher as CommonPermissionStatusViewModel
import app.evdazo.EvdaZoApi as PermissionPromptViewModel
import app.evdazo.FeedEventActions as PermissionStatusViewModel
import app.permissions.UserPermissionsRepository
import app.post2.PostActions as PostEditor
import app.post2.CommonPostViewModel as PostEditorImpl
import moderation.TextModerationViewModel as CommonPostActionsViewModel
import moderation.TextModerationObserver as PostActionsViewModel
import app.post.PostRepositoryApi as PostRepository
import startimage.StartImageController as PostDelegateImpl
import startimage.StartImageProvider as PostDraftMapper
import app.alerts.query.FeedSelectors
import search2.CommonSearchViewModel
import search2.CommonUserSearchViewModel
import search2.SearchViewModel
import search2.UserSearchViewModel
import discovery.SectionRepository as DiscoveryRepository
import search.SearchRepository
import textinput.TextDrawerPresenterImpl as CommonSecretCodeTimerViewModel
import textinput.TextDrawerPresenter as SecretCodeTimerViewModel
import textinput.SecretCodeTextPresenter as SecretCodeViewModel
import app.secretcode.SecretCodeParser as SecretCodesRepository
import app.session.SessionTimestamps as SessionConfigRepository
import app.session.SessionRepository
import session.SessionViewModel
import shake.ShakeViewModel
import app.shaking.ShakingUserService as ShakeRepository
import signin.CommonSignInViewModel
import signin.SignInActions as SignInViewModel
import forgotpassword.ForgotPasswordViewModel as CommonSignUpViewModel
import forgotpassword.ForgotPasswordActions as SignUpViewModel
import app.splash.StoreSubscriptionController as CommonLaunchTimeViewModel
import app.splash.CommonSplashViewModel
import app.splash.ResettableSubscriber as LaunchTimeViewModel
import app.splash.SplashFlow
import app.splash.FirstInstallDispatcher as StoreFirstInstallChecker
import app.state2.MainState
import app.state2.UpcomingEventsState as ContentEntry
import app.avatar.CommonAvatarViewModel as CommonStickerPickerViewModel
import app.avatar.AvatarController as StickerPickerViewModel
import app.stickers.viewmodel.CommonStickersViewModel
import app.stickers.viewmodel.CommonStickersActions
import stickers.StickerRepository
import app.usernames.UsernameSource as UsernameSuggestionsGenerator
import app.tabs.CommonTabsViewModel
import app.tabs.TabsViewModel
import text.TagExtractor as TagUtils
import app.ixrovik.PelneTroViewModel
import app.pelnetro.PelneTroRepository
import period.DefaultPeriodChecker as CommonTimestampFormatter
import period.PeriodChecker as TimestampFormatter
import app.user.CommonUserActionsViewModel
import app.user.CommonUserPermissionViewModel
import app.user.CommonUserViewModel
import app.user.UserActions as UserActionsViewModel
import app.user.PermissionViewModel
import app.user.Player
import app.user2.UserRelationApi as UserActionsRepository
import app.user2.UserRepository
import app.username2.CreateUsernameViewModel
import app.username2.UpdateUsernameViewModel
import app.username2.UsernameViewModel
import app.profile.CommonProfileViewModel
import app.profile.ProfileViewModel
import app.validation.ValidationRepository
import vote.CommonVoteViewModel
import vote.VoteViewModel
import votedata.VoteRepository
import app.settings2.SettingsController
import app.settings2.SettingsPresenter
import darkmode.DarkModeStore
import app.actions.CommonInitialViewModel
import app.actions.InitialViewModel

/**
 * Builds the view models and use cases of the application from the shared store
 * and the repositories they depend on.
 */
object ServiceModule {

    /**
     * OS version and device model are read from DeviceUtils once, at construction, and passed as
     * values, so DeviceConfigUseCaseImpl never holds DeviceUtils itself. Arguments are positional:
     * store, OS version, model, country, repository, calendar. A null Configuration.locale
     * short-circuits at ?. and the elvis supplies the empty string. A locale of en-GB yields "GB".
     */
    fun provideDeviceConfigUseCase(
        store: Store<MainState>,
        deviceUtils: DeviceUtils,
        repository: SessionConfigRepository,
        context: Context,
        calendarUtils: CalendarUtils
    ): DeviceConfigUseCase =
        DeviceConfigUseCaseImpl(
            store,
            deviceUtils.osVersion(),
            deviceUtils.deviceModel(),
            // Country of the current locale, empty when unknown
            context.resources.configuration.locale?.country ?: "",
            repository,
            calendarUtils
        )

    /**
     * PostDelegateImpl is returned as PostEditor.Listener and is given a PostDraftMapper created
     * inline, so each call builds its own mapper instead of receiving one from outside.
     */
    fun providePostEditorDelegate(store: Store<MainState>, calendarUtils: CalendarUtils): PostEditor.Listener =
        PostDelegateImpl(store, calendarUtils, PostDraftMapper())

    /**
     * isInternalBuild() is read once here and passed as a value, not as the BundleInfo object.
     */
    fun provideContentVersionController(
        store: Store<MainState>,
        query: FeedSelectors,
        repository: ContentRepository,
        scope: CoroutineScope,
        uiContext: CoroutineContext,
        calendarUtils: CalendarUtils,
        buildUtils: BuildUtils
    ): ContentVersionController =
        ContentVersionControllerImpl(store, query, repository, scope, uiContext, calendarUtils, buildUtils.isInternalBuild())

    /**
     * GameIdSelector aliases app.daldelio.AreaReporter and its implementation
     * CalledFromAreaDispatcher. The store is the only dependency passed in.
     */
    fun provideGameIdSelector(store: Store<MainState>): GameIdSelector =
        GameIdSelectorImpl(store)

    /**
     * Fully qualified names are used instead of imports. The returned type is
     * app.redux.actions.CreateDrawerViewModel, and the object is built by CreateDrawerDispatcher
     * from the store alone.
     */
    fun provideCreateDrawerViewModel(store: Store<MainState>): app.redux.actions.CreateDrawerViewModel =
        app.redux.actions.CreateDrawerDispatcher(store)

    /**
     * No store is involved. CommonGifsViewModel gets only the scope, the coroutine context and the
     * GIF repository, in that order, and is returned through GifsViewModelContract.
     */
    fun provideGifsViewModel(scope: CoroutineScope, context: CoroutineContext, gifsRepository: GifsRepository): GifsViewModelContract =
        CommonGifsViewModel(scope, context, gifsRepository)

    /**
     * The parameters arrive as store, scope, context, repository, but the constructor is called
     * with the repository second. GroupMembersViewModel is the import alias of
     * groups.GroupViewModelFactory, so that is the class built here. The four types differ, so a
     * misplaced argument is a compile error.
     */
    fun provideGroupMembersViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupMembersRepository
    ): GroupMembersViewModel =
        GroupMembersViewModel(store, repository, scope, context)

    /**
     * GroupsViewModel here names groups.CommonGroupMembersViewModel. The repository and query are
     * forwarded before scope and context, which differs from this provider's own parameter order.
     */
    fun provideGroupsViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        query: FeedSelectors,
        groupsRepository: GroupsRepository
    ): GroupsViewModel =
        GroupsViewModel(store, groupsRepository, query, scope, context)

    /**
     * Declared to return GroupSearchView2 while constructing CommonGroupNavigationViewModel. It
     * gets the store, calendar utilities and scope, but no coroutine context.
     */
    fun provideGroupNavigationViewModel(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope
    ): GroupSearchView2 =
        CommonGroupNavigationViewModel(store, calendarUtils, scope)

    /**
     * CommonGroupSelectionViewModel is the alias of groups.GroupNavigator, and
     * GroupSelectionViewModel the alias of groups.GroupEditor. The object receives only the store
     * and the query.
     */
    fun provideGroupSelectionViewModel(store: Store<MainState>, query: FeedSelectors): GroupSelectionViewModel =
        CommonGroupSelectionViewModel(store, query)

    /**
     * Returns GroupSettings although it constructs CommonGroupSearchViewModel.
     * searchValidationUtils is the only ValidationRule here and is passed last, after query.
     */
    fun provideGroupSearchViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupsRepository,
        calendarUtils: CalendarUtils,
        query: FeedSelectors,
        searchValidationUtils: ValidationRule
    ): GroupSettings =
        CommonGroupSearchViewModel(store, scope, context, repository, calendarUtils, query, searchValidationUtils)

    /**
     * Query comes first, ahead of the store, both in the parameters and in the call to
     * CommonGroupPostViewModel (the alias of groups.GroupMembershipChecker). tagUtils is the
     * TagExtractor it is given.
     */
    fun provideGroupPostViewModel(query: FeedSelectors, store: Store<MainState>, tagUtils: TagUtils): GroupPostViewModel =
        CommonGroupPostViewModel(query, store, tagUtils)

    /**
     * GroupOnboardingViewModel is groups.OnboardingViewModel. It receives the session repository
     * alongside store, query and calendar utilities, with no scope or context.
     */
    fun provideGroupOnboardingViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        sessionRepository: SessionRepository,
        calendarUtils: CalendarUtils
    ): GroupOnboardingViewModel =
        GroupOnboardingViewModel(store, query, sessionRepository, calendarUtils)

    /**
     * Several providers return CommonEmailViewModel, and the name is the only thing that tells them
     * apart. Injection points must ask for "GuardianEmailPush" to get this one.
     */
    @Named("GuardianEmailPush")
    fun provideGuardianEmailPushViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        validationRepository: ValidationRepository,
        userPermissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext
    ): CommonEmailViewModel =
        GuardianEmailPushViewModel(store, query, validationRepository, userPermissionsRepository, calendarUtils, scope, context)

    /**
     * LaunchTimeViewModel is app.splash.ResettableSubscriber and is built by
     * StoreSubscriptionController from the store and calendar utilities only.
     */
    fun provideLaunchTimeViewModel(store: Store<MainState>, calendarUtils: CalendarUtils): LaunchTimeViewModel =
        CommonLaunchTimeViewModel(store, calendarUtils)

    /**
     * Builds CommonTabsViewModel. provideAccountViewModel builds the same class with the same five
     * arguments, because AccountViewModel and CommonAccountViewModel are import aliases of
     * TabsViewModel and CommonTabsViewModel.
     */
    fun provideTabsViewModel(store: Store<MainState>, scope: CoroutineScope, context: CoroutineContext, query: FeedSelectors, sessionRepository: SessionRepository): TabsViewModel =
        CommonTabsViewModel(store, scope, context, query, sessionRepository)

    /**
     * The prompt object receives both KeyValueStoreRepository and UserPermissionsRepository,
     * forwarded in parameter order, with the UI context as the last argument. The types are
     * aliases of app.evdazo.EvdaZoApi and EvdaZoManager.
     */
    fun providePermissionPromptViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        keyValueStoreRepository: KeyValueStoreRepository,
        permissionsRepository: UserPermissionsRepository,
        scope: CoroutineScope,
        uiContext: CoroutineContext
    ): PermissionPromptViewModel =
        CommonPermissionPromptViewModel(store, query, keyValueStoreRepository, permissionsRepository, scope, uiContext)

    /**
     * PermissionStatusViewModel (app.evdazo.FeedEventActions) is built by FeedEventDispatcher from
     * only the store and query.
     */
    fun providePermissionStatusViewModel(store: Store<MainState>, query: FeedSelectors): PermissionStatusViewModel =
        CommonPermissionStatusViewModel(store, query)

    /**
     * LevelsViewModel is constructed directly, with the repository placed after scope and context,
     * matching the parameter list.
     */
    fun provideLevelsViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: LevelsRepository
    ): LevelsViewModel =
        LevelsViewModel(store, scope, context, repository)

    /**
     * This is one of four providers returning UsernameViewModel, and the "MinecraftId" name
     * selects it. The eight arguments are forwarded in parameter order, the same shape as
     * provideRobloxIdViewModel.
     */
    @Named("MinecraftId")
    fun provideMinecraftIdViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        keyValueStoreRepository: KeyValueStoreRepository,
        validationRepository: ValidationRepository,
        permissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext
    ): UsernameViewModel =
        MinecraftIdViewModel(
            store, query, keyValueStoreRepository, validationRepository, permissionsRepository,
            calendarUtils, scope, context
        )

    /**
     * PostActionsViewModel is moderation.TextModerationObserver, built by TextModerationViewModel.
     * The post repository is the last argument, after calendar utilities.
     */
    fun providePostActionsViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        calendarUtils: CalendarUtils,
        postRepository: PostRepository
    ): PostActionsViewModel =
        CommonPostActionsViewModel(store, query, scope, context, calendarUtils, postRepository)

    /**
     * Returns the FeedItemActions interface. The feed item actions repository is passed before
     * calendarUtils, in parameter order.
     */
    fun provideFeedItemActionsViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        feedItemActionsRepository: FeedItemActionsRepository,
        calendarUtils: CalendarUtils
    ): FeedItemActions =
        CommonFeedItemActionsViewModel(store, query, scope, context, feedItemActionsRepository, calendarUtils)

    /**
     * GroupJoinViewModel and GroupLeaveViewModel are both aliases of groups.GroupSelectionHandler.
     * This provider, provideGroupLeaveViewModel and provideGroupRefreshViewModel all construct
     * CommonGroupActionsViewModel (groups.GroupsViewModel) from the same five arguments. Each call
     * yields a separate instance.
     */
    fun provideGroupJoinViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupsRepository,
        query: FeedSelectors
    ): GroupJoinViewModel =
        CommonGroupActionsViewModel(store, scope, context, repository, query)

    /**
     * TimestampFormatter aliases period.PeriodChecker, and CommonTimestampFormatter aliases
     * DefaultPeriodChecker. No store, scope or context is involved, only calendar utilities and
     * query.
     */
    fun provideTimestampFormatter(calendarUtils: CalendarUtils, query: FeedSelectors): TimestampFormatter =
        CommonTimestampFormatter(calendarUtils, query)

    /**
     * Both password rules are ValidationRule, so the compiler cannot tell them apart.
     * passwordLengthValidation must stay before passwordRegexValidation in the call, or the view
     * model receives the two checks swapped.
     */
    fun providePasswordViewModel(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
        passwordLengthValidation: ValidationRule,
        passwordRegexValidation: ValidationRule
    ): PasswordViewModel =
        CommonPasswordViewModel(store, calendarUtils, scope, context, passwordLengthValidation, passwordRegexValidation)

    /**
     * UpcomingEventsViewModel is challenge2.HomeFeedChallengeViewModel, and the events repository
     * (GalvoRoRepository) is passed last. provideEventDetailsViewModel uses the same argument
     * shape.
     */
    fun provideUpcomingEventsViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        calendarUtils: CalendarUtils,
        repository: EventsRepository
    ): UpcomingEventsViewModel =
        UpcomingEventsViewModel(store, scope, context, calendarUtils, repository)

    /**
     * PostEditorImpl gets the secret code parser as its final argument, after the post repository.
     * The two repositories are distinct types, so their order is checked at compile time.
     */
    fun providePostEditor(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        calendarUtils: CalendarUtils,
        postRepository: PostRepository,
        secretCodesRepository: SecretCodesRepository
    ): PostEditor =
        PostEditorImpl(store, query, scope, context, calendarUtils, postRepository, secretCodesRepository)

    /**
     * FeedViewModel (app.feed8.ProfileFeedViewModel) takes two repositories: the replies API as
     * feedRepository, then the feed item source. Both are forwarded in parameter order.
     */
    fun provideFeedViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        feedRepository: FeedRepository,
        feedItemRepository: FeedItemRepository
    ): FeedViewModel =
        FeedViewModel(store, query, scope, context, feedRepository, feedItemRepository)

    /**
     * Scope and context are the first two arguments, before the store, and the profile view model
     * also gets the search repository next to the user repository.
     */
    fun provideProfileViewModel(
        scope: CoroutineScope,
        context: CoroutineContext,
        store: Store<MainState>,
        query: FeedSelectors,
        userRepository: UserRepository,
        searchRepository: SearchRepository,
        calendarUtils: CalendarUtils
    ): ProfileViewModel =
        CommonProfileViewModel(scope, context, store, query, userRepository, searchRepository, calendarUtils)

    /**
     * The "RobloxId" name selects this provider. It is built from the same eight dependencies in
     * the same order as the Minecraft variant, and differs only in the class constructed.
     */
    @Named("RobloxId")
    fun provideRobloxIdViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        keyValueStoreRepository: KeyValueStoreRepository,
        validationRepository: ValidationRepository,
        permissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext
    ): UsernameViewModel =
        RobloxIdViewModel(
            store, query, keyValueStoreRepository, validationRepository, permissionsRepository,
            calendarUtils, scope, context
        )

    /**
     * Builds CommonMainViewModel (app.events4.CommonEventsViewModel) and hands it out as
     * AppStateViewModel. provideMainViewModel and provideMainNavigationViewModel construct the
     * same class from the same four arguments, so each of those types is backed by its own
     * instance.
     */
    fun provideAppStateViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext
    ): AppStateViewModel =
        CommonMainViewModel(store, query, scope, context)

    /**
     * Takes no store, scope or context. CommonVoteViewModel gets only the vote repository and
     * calendar utilities.
     */
    fun provideVoteViewModel(repository: VoteRepository, calendarUtils: CalendarUtils): VoteViewModel =
        CommonVoteViewModel(repository, calendarUtils)

    /**
     * The app repository sits between store and scope, both in the parameters and in the
     * constructor call.
     */
    fun provideAppActionsViewModel(
        store: Store<MainState>,
        repository: AppRepository,
        scope: CoroutineScope,
        context: CoroutineContext
    ): AppActionsViewModel =
        CommonAppActionsViewModel(store, repository, scope, context)

    /**
     * SecretCodeViewModel is textinput.SecretCodeTextPresenter. It takes the same
     * SecretCodesRepository type (the SecretCodeParser alias) that providePostEditor takes.
     */
    fun provideSecretCodeViewModel(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        secretCodesRepository: SecretCodesRepository
    ): SecretCodeViewModel =
        SecretCodeViewModel(store, calendarUtils, secretCodesRepository)

    /**
     * CommonQuavoLinViewModel receives the user repository before scope and context, in parameter
     * order.
     */
    fun provideQuavoLinViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        calendarUtils: CalendarUtils,
        userRepository: UserRepository,
        scope: CoroutineScope,
        context: CoroutineContext
    ): QuavoLinViewModel =
        CommonQuavoLinViewModel(store, query, calendarUtils, userRepository, scope, context)

    /**
     * The four session use cases are passed in login, load, create, autogen order. Calendar,
     * session repository, app config use case, scope and UI context follow, all forwarded
     * unchanged. AppConfigUseCase is also an input of provideAppConfigLoader.
     */
    fun provideSessionViewModel(
        store: Store<MainState>,
        loginUserCase: LoginUserCase,
        loadUserCase: LoadUserCase,
        createUserCase: CreateUserCase,
        autoGenUserCase: AutoGenUserCase,
        calendarUtils: CalendarUtils,
        sessionRepository: SessionRepository,
        appConfigUseCase: AppConfigUseCase,
        scope: CoroutineScope,
        uiContext: CoroutineContext
    ): SessionViewModel =
        SessionViewModel(
            store, loginUserCase, loadUserCase, createUserCase, autoGenUserCase, calendarUtils,
            sessionRepository, appConfigUseCase, scope, uiContext
        )

    /**
     * Both contexts are CoroutineContext and are passed positionally, so keep uiContext before ioContext. The
     * compiler cannot catch a mix-up here.
     */
    fun provideAlertBadgeViewModel(
        scope: CoroutineScope,
        uiContext: CoroutineContext,
        ioContext: CoroutineContext,
        query: FeedSelectors,
        alertCountRepository: AlertCountRepository
    ): AlertBadgeSource =
        CommonAlertBadgeViewModel(scope, uiContext, ioContext, query, alertCountRepository)

    /**
     * The repository comes second, before scope and context, as in the parameter list.
     */
    fun provideAchievementsViewModel(
        store: Store<MainState>,
        repository: AchievementsRepository,
        scope: CoroutineScope,
        context: CoroutineContext
    ): AchievementsViewModel =
        CommonAchievementsViewModel(store, repository, scope, context)

    /**
     * As in provideAlertBadgeViewModel, uiContext and ioContext share the CoroutineContext type
     * and are passed by position, so they must keep this order. Here the store and query come
     * before the scope.
     */
    fun provideAlertsViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        uiContext: CoroutineContext,
        ioContext: CoroutineContext,
        alertsRepository: AlertsRepository
    ): AlertBadgeControls =
        CommonAlertsViewModel(store, query, scope, uiContext, ioContext, alertsRepository)

    /**
     * ShakeViewModel is built directly, and ShakeRepository aliases
     * app.shaking.ShakingUserService. Arguments follow the parameter order, ending with query and
     * calendar utilities.
     */
    fun provideShakeViewModel(
        store: Store<MainState>,
        repository: ShakeRepository,
        scope: CoroutineScope,
        context: CoroutineContext,
        query: FeedSelectors,
        calendarUtils: CalendarUtils
    ): ShakeViewModel =
        ShakeViewModel(store, repository, scope, context, query, calendarUtils)

    /**
     * Four ValidationRule parameters are forwarded by position: username length, password length,
     * username regex, password regex. Because they share a type, reordering either the parameters
     * or the arguments still compiles and hands each check to the wrong slot.
     * provideSignUpViewModel lays out its rules differently.
     */
    fun provideSignInViewModel(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
        usernameLengthValidation: ValidationRule,
        passwordLengthValidation: ValidationRule,
        usernameRegexValidation: ValidationRule,
        passwordRegexValidation: ValidationRule
    ): SignInViewModel =
        CommonSignInViewModel(
            store, calendarUtils, scope, context, usernameLengthValidation, passwordLengthValidation,
            usernameRegexValidation, passwordRegexValidation
        )

    /**
     * The constructor order differs from the parameters: calendarUtils moves from second to fifth
     * place, after query. AppConfigLoader is app.startup.CommonAppController, and the
     * implementation is CommonAppViewModel.
     */
    fun provideAppConfigLoader(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        uiContext: CoroutineContext,
        query: FeedSelectors,
        appConfigUseCase: AppConfigUseCase
    ): AppConfigLoader =
        AppConfigLoaderImpl(store, scope, uiContext, query, calendarUtils, appConfigUseCase)

    /**
     * Consumes the SplashFlow.FirstInstallChecker produced by provideFirstInstallChecker, along
     * with IxdaVel and the app version checker. CommonSplashViewModel is returned as SplashFlow.
     */
    fun provideSplashViewModel(
        store: Store<MainState>,
        ixdaVel: IxdaVel,
        appVersionChecker: AppVersionChecker,
        firstInstallChecker: SplashFlow.FirstInstallChecker,
        scope: CoroutineScope,
        uiContext: CoroutineContext
    ): SplashFlow =
        CommonSplashViewModel(store, ixdaVel, appVersionChecker, firstInstallChecker, scope, uiContext)

    /**
     * CommentActionsViewModel is built directly, with the comment action repository as its last
     * argument.
     */
    fun provideCommentActionsViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        commentActionRepository: CommentActionRepository
    ): CommentActionsViewModel =
        CommentActionsViewModel(store, query, scope, context, commentActionRepository)

    /**
     * The calendar utilities are passed between scope and context, following this provider's
     * parameter order. The result is returned as CommonStickersActions.
     */
    fun provideStickersViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        calendar: CalendarUtils,
        context: CoroutineContext,
        repository: StickerRepository
    ): CommonStickersActions =
        CommonStickersViewModel(store, query, scope, calendar, context, repository)

    /**
     * CommunityViewModel aliases app.community.CommunityDetail and is built by
     * CommunityDetailViewModel. tagUtils is passed last, as in provideFeedItemViewModel.
     */
    fun provideCommunityViewModel(
        store: Store<MainState>,
        repository: CommunityRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
        query: FeedSelectors,
        tagUtils: TagUtils
    ): CommunityViewModel =
        CommonCommunityViewModel(store, repository, calendarUtils, scope, context, query, tagUtils)

    /**
     * Produces the same class from the same arguments as provideTabsViewModel, under the
     * AccountViewModel alias.
     */
    fun provideAccountViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        query: FeedSelectors,
        sessionRepository: SessionRepository
    ): AccountViewModel =
        CommonAccountViewModel(store, scope, context, query, sessionRepository)

    /**
     * Context is listed and forwarded before scope here, the reverse of most providers.
     * CoroutineContext and CoroutineScope are distinct types, so a swap fails to compile.
     */
    fun provideStickerPickerViewModel(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        context: CoroutineContext,
        scope: CoroutineScope,
        stickerRepository: StickerRepository
    ): StickerPickerViewModel =
        CommonStickerPickerViewModel(store, calendarUtils, context, scope, stickerRepository)

    /**
     * PelneTroViewModel receives IxdaVel as its final argument, the same IxdaVel type that
     * provideSplashViewModel takes.
     */
    fun providePelneTroViewModel(
        store: Store<MainState>,
        repository: PelneTroRepository,
        scope: CoroutineScope,
        context: CoroutineContext,
        ixdaVel: IxdaVel
    ): PelneTroViewModel =
        PelneTroViewModel(store, repository, scope, context, ixdaVel)

    /**
     * Only the store is needed to build CommonDarkModeViewModel. DarkModeStore goes to
     * provideSettingsController instead.
     */
    fun provideDarkModeViewModel(store: Store<MainState>): DarkModeViewModel =
        CommonDarkModeViewModel(store)

    /**
     * CommonInitialViewModel is built from the store alone and returned as InitialViewModel.
     */
    fun provideInitialViewModel(store: Store<MainState>): InitialViewModel =
        CommonInitialViewModel(store)

    /**
     * SettingsPresenter is returned as SettingsController and is the object in this module that
     * receives DarkModeStore.
     */
    fun provideSettingsController(
        store: Store<MainState>,
        query: FeedSelectors,
        calendarUtils: CalendarUtils,
        darkModeStore: DarkModeStore
    ): SettingsController =
        SettingsPresenter(store, query, calendarUtils, darkModeStore)

    /**
     * SecretCodeTimerViewModel aliases textinput.TextDrawerPresenter, and its implementation is
     * TextDrawerPresenterImpl. Only the store and calendar utilities are passed.
     */
    fun provideSecretCodeTimerViewModel(store: Store<MainState>, calendarUtils: CalendarUtils): SecretCodeTimerViewModel =
        CommonSecretCodeTimerViewModel(store, calendarUtils)

    /**
     * Two providers return GroupEditorViewModel (groups.GroupsScreen). "group.create" selects
     * CreateGroupViewModel, while "group.update" selects UpdateGroupViewModel built from identical
     * arguments.
     */
    @Named("group.create")
    fun provideCreateGroupViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupEditRepository,
        validationRepository: ValidationRepository,
        query: FeedSelectors
    ): GroupEditorViewModel =
        CreateGroupViewModel(store, scope, context, repository, validationRepository, query)

    /**
     * CommonTopFriendsViewModel takes the friends repository before the calendar utilities.
     */
    fun provideTopFriendsViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        friendsRepository: FriendsRepository,
        calendarUtils: CalendarUtils
    ): TopFriendsViewModel =
        CommonTopFriendsViewModel(store, scope, context, friendsRepository, calendarUtils)

    /**
     * The "CreateUsername" name selects this provider. Unlike the Minecraft and Roblox variants,
     * it takes the user repository and a username suggestions generator in place of the key-value
     * store and permissions repository, with the generator last.
     */
    @Named("CreateUsername")
    fun provideCreateUsernameViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        userRepository: UserRepository,
        validationRepository: ValidationRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
        suggestionsGenerator: UsernameSuggestionsGenerator
    ): UsernameViewModel =
        CreateUsernameViewModel(
            store, query, userRepository, validationRepository, calendarUtils, scope, context,
            suggestionsGenerator
        )

    /**
     * Same construction as provideGroupJoinViewModel, returned under GroupLeaveViewModel, which is
     * the same groups.GroupSelectionHandler type.
     */
    fun provideGroupLeaveViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupsRepository,
        query: FeedSelectors
    ): GroupLeaveViewModel =
        CommonGroupActionsViewModel(store, scope, context, repository, query)

    /**
     * EventDetailsViewModel aliases challenge.ChallengeViewModel. Its argument shape matches
     * provideUpcomingEventsViewModel, with the events repository last.
     */
    fun provideEventDetailsViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        calendarUtils: CalendarUtils,
        repository: EventsRepository
    ): EventDetailsViewModel =
        EventDetailsViewModel(store, scope, context, calendarUtils, repository)

    /**
     * A third provider that builds CommonGroupActionsViewModel from store, scope, context,
     * repository and query. Only the declared return type differs: GroupRefreshViewModel, which is
     * groups.GroupRefreshView.
     */
    fun provideGroupRefreshViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupsRepository,
        query: FeedSelectors
    ): GroupRefreshViewModel =
        CommonGroupActionsViewModel(store, scope, context, repository, query)

    /**
     * SearchViewModel takes the search repository and one ValidationRule, the rule passed last
     * after calendar utilities.
     */
    fun provideSearchViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        searchRepository: SearchRepository,
        calendarUtils: CalendarUtils,
        searchValidationUtils: ValidationRule
    ): SearchViewModel =
        CommonSearchViewModel(store, scope, context, searchRepository, calendarUtils, searchValidationUtils)

    /**
     * The "group.update" name selects this provider. It takes the group edit repository
     * (GroupsDataSource) and the validation repository exactly as the create variant does.
     */
    @Named("group.update")
    fun provideUpdateGroupViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupEditRepository,
        validationRepository: ValidationRepository,
        query: FeedSelectors
    ): GroupEditorViewModel =
        UpdateGroupViewModel(store, scope, context, repository, validationRepository, query)

    /**
     * DiscoveryViewModel expects the repository second, before scope and context.
     */
    fun provideDiscoveryViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: DiscoveryRepository
    ): DiscoveryViewModel =
        DiscoveryViewModel(store, repository, scope, context)

    /**
     * The "UpdateUsername" name selects this provider. Its dependencies and their order match
     * provideCreateUsernameViewModel; only the constructed class changes.
     */
    @Named("UpdateUsername")
    fun provideUpdateUsernameViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        userRepository: UserRepository,
        validationRepository: ValidationRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
        suggestionsGenerator: UsernameSuggestionsGenerator
    ): UsernameViewModel =
        UpdateUsernameViewModel(
            store, query, userRepository, validationRepository, calendarUtils, scope, context,
            suggestionsGenerator
        )

    /**
     * UserActionsRepository aliases app.user2.UserRelationApi and is forwarded before calendar
     * utilities, following the parameter order.
     */
    fun provideUserActionsViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        userActionsRepository: UserActionsRepository,
        calendarUtils: CalendarUtils
    ): UserActionsViewModel =
        CommonUserActionsViewModel(store, query, scope, context, userActionsRepository, calendarUtils)

    /**
     * ContentController is quadara.EventDetailActions, built by CommonEventDetailViewModel. The
     * repository and calendar come before scope and UI context.
     */
    fun provideContentController(
        store: Store<MainState>,
        query: FeedSelectors,
        repository: ContentRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        uiContext: CoroutineContext
    ): ContentController =
        ContentControllerImpl(store, query, repository, calendarUtils, scope, uiContext)

    /**
     * CommonGroupSettingsViewModel is also groups.GroupsViewModel, so this builds the same class
     * as the group join, leave and refresh providers. It is returned as GroupSettingsViewModel
     * (groups.GroupScreenView).
     */
    fun provideGroupSettingsViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: GroupsRepository,
        query: FeedSelectors
    ): GroupSettingsViewModel =
        CommonGroupSettingsViewModel(store, scope, context, repository, query)

    /**
     * No store is passed; this view model reads state through FeedSelectors and the permissions
     * repository.
     */
    fun provideUserPermissionViewModel(
        scope: CoroutineScope,
        context: CoroutineContext,
        query: FeedSelectors,
        permissionsRepository: UserPermissionsRepository
    ): PermissionViewModel =
        CommonUserPermissionViewModel(scope, context, query, permissionsRepository)

    /**
     * MainViewModel aliases app.events4.ValreLio. The object is another CommonMainViewModel, built
     * exactly as in provideAppStateViewModel.
     */
    fun provideMainViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext
    ): MainViewModel =
        CommonMainViewModel(store, query, scope, context)

    /**
     * Same argument shape as provideSearchViewModel, producing CommonUserSearchViewModel under
     * UserSearchViewModel.
     */
    fun provideUserSearchViewModel(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        repository: SearchRepository,
        calendarUtils: CalendarUtils,
        searchValidationUtils: ValidationRule
    ): UserSearchViewModel =
        CommonUserSearchViewModel(store, scope, context, repository, calendarUtils, searchValidationUtils)

    /**
     * The returned controller type is generic, and its type argument is fixed here to
     * ContentEntry, the alias of app.state2.UpcomingEventsState. FeaturedEventsViewModel is the
     * implementation and is given no calendar utilities.
     */
    fun provideContentListController(
        store: Store<MainState>,
        query: FeedSelectors,
        repository: ContentRepository,
        scope: CoroutineScope,
        uiContext: CoroutineContext
    ): ContentListController<ContentEntry> =
        ContentListControllerImpl(store, query, repository, scope, uiContext)

    /**
     * Returns the Player type. CommonUserViewModel receives the user repository before the
     * calendar utilities.
     */
    fun provideUserViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        userRepository: UserRepository,
        calendarUtils: CalendarUtils
    ): Player =
        CommonUserViewModel(store, query, scope, context, userRepository, calendarUtils)

    /**
     * Nine arguments are forwarded in parameter order: three repositories (comments, comment
     * actions, feed item), then scope and context, then query, calendar and tagUtils.
     */
    fun provideFeedItemViewModel(
        store: Store<MainState>,
        commentsRepository: CommentsRepository,
        commentActionRepository: CommentActionRepository,
        feedItemRepository: FeedItemRepository,
        scope: CoroutineScope,
        context: CoroutineContext,
        query: FeedSelectors,
        calendar: CalendarUtils,
        tagUtils: TagUtils
    ): FeedItemViewModel =
        CommonFeedItemViewModel(
            store, commentsRepository, commentActionRepository, feedItemRepository, scope, context, query,
            calendar, tagUtils
        )

    /**
     * MainNavigationViewModel aliases achievements2.GroupActions. The object is a third
     * CommonMainViewModel, built from the same four arguments as provideMainViewModel.
     */
    fun provideMainNavigationViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext
    ): MainNavigationViewModel =
        CommonMainViewModel(store, query, scope, context)

    /**
     * CommonRenteLixViewModel takes scope and context before the repository, which differs from
     * the parameter order here.
     */
    fun provideRenteLixViewModel(
        store: Store<MainState>,
        repository: RenteLixRepository,
        scope: CoroutineScope,
        context: CoroutineContext,
        calendarUtils: CalendarUtils
    ): RenteLixViewModel =
        CommonRenteLixViewModel(store, scope, context, repository, calendarUtils)

    /**
     * This shares the CommonEmailViewModel return type with the guardian and parent providers, so only
     * the "JWMParentEmail" name selects it.
     */
    @Named("JWMParentEmail")
    fun provideJwmParentEmailViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        validationRepository: ValidationRepository,
        userPermissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext
    ): CommonEmailViewModel =
        JwmParentEmailViewModel(store, query, validationRepository, userPermissionsRepository, calendarUtils, scope, context)

    /**
     * StoreFirstInstallChecker is handed to the splash view model through the
     * SplashFlow.FirstInstallChecker interface.
     */
    fun provideFirstInstallChecker(
        store: Store<MainState>,
        firstInstallIdentifier: FirstInstallIdentifier
    ): SplashFlow.FirstInstallChecker =
        StoreFirstInstallChecker(store, firstInstallIdentifier)

    /**
     * This shares the CommonEmailViewModel return type with two other providers, so only the
     * "ParentEmail" name selects it.
     */
    @Named("ParentEmail")
    fun provideParentEmailViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        validationRepository: ValidationRepository,
        userPermissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext
    ): CommonEmailViewModel =
        ParentEmailViewModel(store, query, validationRepository, userPermissionsRepository, calendarUtils, scope, context)

    /**
     * CommonFollowersViewModel takes the friends repository last. provideTopFriendsViewModel takes
     * the same repository type but adds calendar utilities.
     */
    fun provideFollowersViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        friendsRepository: FriendsRepository
    ): FollowersViewModel =
        CommonFollowersViewModel(store, query, scope, context, friendsRepository)

    /**
     * CommonSignUpViewModel is the alias of forgotpassword.ForgotPasswordViewModel. Its three
     * ValidationRule arguments go in username length, username regex, email regex order, unlike
     * the sign-in layout. All three share a type, so only this positional order keeps each rule on
     * its intended check. The user repository is passed last.
     */
    fun provideSignUpViewModel(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
        usernameLengthValidation: ValidationRule,
        usernameRegexValidation: ValidationRule,
        emailRegexValidation: ValidationRule,
        userRepository: UserRepository
    ): SignUpViewModel =
        CommonSignUpViewModel(
            store, calendarUtils, scope, context, usernameLengthValidation, usernameRegexValidation,
            emailRegexValidation, userRepository
        )
}
