/*
 * Gathers every feature's state into one immutable value that implements UiState, so the whole UI
 * state can be held and swapped as a single object. Features with one instance are plain fields.
 * Features that can exist several times at once live in maps keyed by a string or by an id type
 * such as FeedsStateId, UsernameStep or EmailType. Every field has a default, so MainState() with
 * no arguments yields a complete starting state.
 */
package app.state2

import enums.NavigationTab
import redux.UiState

/**
 * All fields are val, so a change goes through copy(), which builds a new MainState with the named
 * field replaced and every other field shared by reference, because copy is shallow. The generated
 * equals compares all fields, so two states are equal only when each slice is equal. Map slices
 * start empty, so a lookup such as feedsState[id] returns null until that key is added, and
 * callers must handle that null. At start the selected tab is NavigationTab.HOME.
 */
data class MainState(
    val feedsState: Map<FeedsStateId, FeedsState> = emptyMap(),
    val tabsState: TabState = TabState(selectedTab = NavigationTab.HOME),
    val subscribersState: Map<String, FollowersState> = emptyMap(),
    val sessionState: SessionState = SessionState(),
    val profileState: Map<String, ProfileState> = emptyMap(),
    val signInState: SignInState = SignInState(),
    val avatarState: AvatarState = AvatarState(),
    val feedItemState: Map<String, FeedItemState> = emptyMap(),
    val commentState: Map<String, CommentState> = emptyMap(),
    val updatePasswordState: UpdatePasswordState = UpdatePasswordState(),
    val usernameState: Map<UsernameStep, UsernameState> = emptyMap(),
    val emailState: Map<EmailType, EmailState> = emptyMap(),
    val forgotPasswordState: ForgotPasswordState = ForgotPasswordState(),
    val notificationsState: NotificationsState = NotificationsState(),
    val drawingState: DrawingState = DrawingState(),
    val communityState: CommunityState = CommunityState(),
    val initialLoadFailedState: InitialLoadFailedState = InitialLoadFailedState(),
    val configState: ConfigState = ConfigState(),
    val mainGroupState: MainGroupState = MainGroupState(),
    val userSearchState: UserSearchState = UserSearchState(),
    val groupSearchState: GroupSearchState = GroupSearchState(),
    val feedChallengeState: Map<FeedsStateId, FeedChallengeState> = emptyMap(),
    val textInputState: TextInputState = TextInputState(),
    val topFriendsState: Map<String, TopFriendsState> = emptyMap(),
    val onboardingState: Map<String, OnboardingState> = emptyMap(),
    val stickerKeyboardState: StickerKeyboardState = StickerKeyboardState(),
    val alertsState: AlertState = AlertState(),
    val ucGroupsState: UCGroupsState = UCGroupsState(),
    val createUcGroupState: Map<String, CreateUCGroupState> = emptyMap(),
    val searchState: SearchState = SearchState(),
    val appState: AppState = AppState(),
    val darkModeState: DarkModeState = DarkModeState(),
    val quavoLinState: QuavoLinState = QuavoLinState(),
    val pelneTroState: PelneTroState = PelneTroState(),
    val stickerChallengeState: Map<String, StickerChallengeState> = emptyMap(),
    val levelsState: LevelsState = LevelsState(),
    val videoPlacementIdState: VideoPlacementIdState = VideoPlacementIdState(),
    val eventsCalendarState: EventsCalendarState = EventsCalendarState(),
    val liveEventsCalendarState: LiveEventsCalendarState = LiveEventsCalendarState(),
    val upcomingEventsState: Map<UpcomingEventsStateId, UpcomingEventsState> = emptyMap(),
    val evdaZoEventsState: Map<String, EvdaZoEventState> = emptyMap(),
    val galleryState: Map<String, GallerySectionState> = emptyMap(),
    val gallerySectionDataState: Map<String, GallerySectionDataState> = emptyMap(),
    val achievementState: Map<String, AchievementState> = emptyMap(),
    val groupMembersState: Map<String, GroupMembersState> = emptyMap(),
    val groupNavigationState: Map<String, GroupKey> = emptyMap(),
    val shakeState: ShakeState = ShakeState(),
    val renteLixState: RenteLixState = RenteLixState()
) : UiState
