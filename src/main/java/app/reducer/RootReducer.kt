/*
 * Combines many independent slice reducers into one reducer for the whole app state, where
 * RootState is a local alias for app.state2.MainState. Each slice reducer is a constructor
 * property that defaults to a fresh no-argument instance, so tests or callers can inject their
 * own. A caller first calls reduce with a context, then applies the returned function to the
 * previous root state and an action. Every slice is reduced from its own old value, and the
 * results are then put together into a new RootState.
 */
package app.reducer

import redux.Action
import redux.Reducer
import app.state2.MainState as RootState

/**
 * Builds the root state by running every sub-state reducer on its own slice of the previous state.
 */
class RootReducer(
    private val feedStateReducer: FeedReducer = FeedReducer(),
    private val tabsStateReducer: ProgressReducer = ProgressReducer(),
    private val subscribersReducer: ConversationMapReducer = ConversationMapReducer(),
    private val sessionStateReducer: LoadingReducerFactory = LoadingReducerFactory(),
    private val profileStateReducer: MapStateReducer2 = MapStateReducer2(),
    private val signInStateReducer: SearchReducerProvider = SearchReducerProvider(),
    private val avatarStateReducer: QueueReducer = QueueReducer(),
    private val feedItemStateReducer: PageTreeReducer = PageTreeReducer(),
    private val commentStateReducer: CommentMapReducer = CommentMapReducer(),
    private val updatePasswordStateReducer: SessionStateReducer = SessionStateReducer(),
    private val usernameStateReducer: PageReducer = PageReducer(),
    private val forgotPasswordStateReducer: ReducerFactory = ReducerFactory(),
    private val notificationsReducer: PlaybackReducer = PlaybackReducer(),
    private val drawingStateReducer: ConnectionReducerProvider = ConnectionReducerProvider(),
    private val emailStateReducer: StickerStatusMapReducerProvider = StickerStatusMapReducerProvider(),
    private val communityStateReducer: ProfileReducerFactory = ProfileReducerFactory(),
    private val initialLoadFailedStateReducer: DownloadReducer = DownloadReducer(),
    private val configStateReducer: ConfigReducerFactory = ConfigReducerFactory(),
    private val groupStateReducer: ListReducer = ListReducer(),
    private val userSearchStateReducer: FriendListReducer = FriendListReducer(),
    private val groupSearchStateReducer: UserListReducer = UserListReducer(),
    private val feedChallengeStateReducer: TransferReducer = TransferReducer(),
    private val textInputStateReducer: StatusReducer = StatusReducer(),
    private val topFriendsStateReducer: SelectionReducer = SelectionReducer(),
    private val onboardingStateReducer: TrackMapReducer = TrackMapReducer(),
    private val stickerKeyboardStateReducer: StickerStateReducerProvider = StickerStateReducerProvider(),
    private val alertStateReducer: PackSetReducer = PackSetReducer(),
    private val ucGroupsStateReducer: UcGroupReducer = UcGroupReducer(),
    private val createUCGroupStateReducer: ProfileMapReducer = ProfileMapReducer(),
    private val appStateReducer: ControlReducer = ControlReducer(),
    private val searchStateReducer: ComposeStateReducerFactory = ComposeStateReducerFactory(),
    private val gallerySectionStateReducer: ItemStateReducer = ItemStateReducer(),
    private val gallerySectionDataStateReducer: SectionMapReducer = SectionMapReducer(),
    private val darkModeSwitchReducer: ProgressReducerProvider = ProgressReducerProvider(),
    private val quavoLinStateReducer: EmptyStateReducer = EmptyStateReducer(),
    private val stickerChallengeStateReducer: StickerEntryMapReducerProvider = StickerEntryMapReducerProvider(),
    private val levelsStateReducer: WordStateReducer = WordStateReducer(),
    private val videoPlacementIdsReducer: DetailReducer = DetailReducer(),
    private val eventsCalendarStateReducer: ContactsReducer = ContactsReducer(),
    private val liveEventsCalendarStateReducer: PackListReducer = PackListReducer(),
    private val evdaZoEventsStateReducer: ItemMapReducer = ItemMapReducer(),
    private val upcomingEventsStateReducer: ThreadStateReducer = ThreadStateReducer(),
    private val achievementStateReducer: MapStateReducer = MapStateReducer(),
    private val groupMembersStateReducer: UserStateReducer = UserStateReducer(),
    private val groupNavigationStateReducer: EntryMapReducer = EntryMapReducer(),
    private val pelneTroStateReducer: ResultsReducer = ResultsReducer(),
    private val shakeReducer: ItemListReducer = ItemListReducer(),
    private val renteLixReducer: ItemsReducer = ItemsReducer(),
) : Reducer<RootState, RootState> {

    // Inside the returned lambda, each slice reducer's reduce(context) is called again for every
    // action, and its result is applied at once to that slice of old. Each call gets the same
    // context and action, but no call sees another slice's new value, because the new values stay
    // in local vals until the end. So the order of these calls does not change the result.
    // RootState is built from positional arguments whose order differs from the order of
    // computation; for example, emails comes before forgotPassword there. Any added or reordered
    // slice must follow MainState's parameter order, since two slices of the same type could be
    // swapped without a compile error.
    override fun reduce(context: RootState): (RootState, Action) -> RootState = { old, action ->
        val feeds = feedStateReducer.reduce(context)(old.feedsState, action)
        val tabs = tabsStateReducer.reduce(context)(old.tabsState, action)
        val subscribers = subscribersReducer.reduce(context)(old.subscribersState, action)
        val session = sessionStateReducer.reduce(context)(old.sessionState, action)
        val profiles = profileStateReducer.reduce(context)(old.profileState, action)
        val signIn = signInStateReducer.reduce(context)(old.signInState, action)
        val avatar = avatarStateReducer.reduce(context)(old.avatarState, action)
        val feedItems = feedItemStateReducer.reduce(context)(old.feedItemState, action)
        val comments = commentStateReducer.reduce(context)(old.commentState, action)
        val updatePassword = updatePasswordStateReducer.reduce(context)(old.updatePasswordState, action)
        val usernames = usernameStateReducer.reduce(context)(old.usernameState, action)
        val forgotPassword = forgotPasswordStateReducer.reduce(context)(old.forgotPasswordState, action)
        val notifications = notificationsReducer.reduce(context)(old.notificationsState, action)
        val drawing = drawingStateReducer.reduce(context)(old.drawingState, action)
        val emails = emailStateReducer.reduce(context)(old.emailState, action)
        val community = communityStateReducer.reduce(context)(old.communityState, action)
        val initialLoadFailed = initialLoadFailedStateReducer.reduce(context)(old.initialLoadFailedState, action)
        val config = configStateReducer.reduce(context)(old.configState, action)
        val group = groupStateReducer.reduce(context)(old.mainGroupState, action)
        val textInput = textInputStateReducer.reduce(context)(old.textInputState, action)
        val userSearch = userSearchStateReducer.reduce(context)(old.userSearchState, action)
        val groupSearch = groupSearchStateReducer.reduce(context)(old.groupSearchState, action)
        val feedChallenges = feedChallengeStateReducer.reduce(context)(old.feedChallengeState, action)
        val topFriends = topFriendsStateReducer.reduce(context)(old.topFriendsState, action)
        val onboarding = onboardingStateReducer.reduce(context)(old.onboardingState, action)
        val stickerKeyboard = stickerKeyboardStateReducer.reduce(context)(old.stickerKeyboardState, action)
        val alert = alertStateReducer.reduce(context)(old.alertsState, action)
        val ucGroups = ucGroupsStateReducer.reduce(context)(old.ucGroupsState, action)
        val appState = appStateReducer.reduce(context)(old.appState, action)
        val createUCGroups = createUCGroupStateReducer.reduce(context)(old.createUcGroupState, action)
        val search = searchStateReducer.reduce(context)(old.searchState, action)
        val darkModeSwitch = darkModeSwitchReducer.reduce(context)(old.darkModeState, action)
        val quavoLin = quavoLinStateReducer.reduce(context)(old.quavoLinState, action)
        val stickerChallenges = stickerChallengeStateReducer.reduce(context)(old.stickerChallengeState, action)
        val levels = levelsStateReducer.reduce(context)(old.levelsState, action)
        val videoPlacementIds = videoPlacementIdsReducer.reduce(context)(old.videoPlacementIdState, action)
        val eventsCalendar = eventsCalendarStateReducer.reduce(context)(old.eventsCalendarState, action)
        val liveEventsCalendar = liveEventsCalendarStateReducer.reduce(context)(old.liveEventsCalendarState, action)
        val evdaZoEvents = evdaZoEventsStateReducer.reduce(context)(old.evdaZoEventsState, action)
        val gallerySections = gallerySectionStateReducer.reduce(context)(old.galleryState, action)
        val gallerySectionData = gallerySectionDataStateReducer.reduce(context)(old.gallerySectionDataState, action)
        val upcomingEvents = upcomingEventsStateReducer.reduce(context)(old.upcomingEventsState, action)
        val achievements = achievementStateReducer.reduce(context)(old.achievementState, action)
        val groupMembers = groupMembersStateReducer.reduce(context)(old.groupMembersState, action)
        val groupNavigation = groupNavigationStateReducer.reduce(context)(old.groupNavigationState, action)
        val pelneTro = pelneTroStateReducer.reduce(context)(old.pelneTroState, action)
        val shake = shakeReducer.reduce(context)(old.shakeState, action)
        val renteLix = renteLixReducer.reduce(context)(old.renteLixState, action)
        RootState(
            feeds, tabs, subscribers, session, profiles, signIn, avatar, feedItems, comments,
            updatePassword, usernames, emails, forgotPassword, notifications, drawing, community,
            initialLoadFailed, config, group, userSearch, groupSearch, feedChallenges, textInput,
            topFriends, onboarding, stickerKeyboard, alert, ucGroups, createUCGroups, search, appState,
            darkModeSwitch, quavoLin, pelneTro, stickerChallenges, levels, videoPlacementIds,
            eventsCalendar, liveEventsCalendar, upcomingEvents, evdaZoEvents, gallerySections,
            gallerySectionData, achievements, groupMembers, groupNavigation, shake, renteLix,
        )
    }
}
