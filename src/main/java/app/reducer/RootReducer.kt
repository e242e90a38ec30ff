package app.reducer

import redux.Action
import redux.Reducer
import app.state.RootState

/**
 * Builds the root state by running every sub-state reducer on its own slice of the previous state.
 */
class RootReducer(
    private val feedStateReducer: FeedStateReducer = FeedStateReducer(),
    private val tabsStateReducer: TabsStateReducer = TabsStateReducer(),
    private val subscribersReducer: SubscribersReducer = SubscribersReducer(),
    private val sessionStateReducer: SessionStateReducer = SessionStateReducer(),
    private val profileStateReducer: ProfileStateReducer = ProfileStateReducer(),
    private val signInStateReducer: SignInStateReducer = SignInStateReducer(),
    private val avatarStateReducer: AvatarStateReducer = AvatarStateReducer(),
    private val feedItemStateReducer: FeedItemStateReducer = FeedItemStateReducer(),
    private val commentStateReducer: CommentStateReducer = CommentStateReducer(),
    private val updatePasswordStateReducer: UpdatePasswordStateReducer = UpdatePasswordStateReducer(),
    private val usernameStateReducer: UsernameStateReducer = UsernameStateReducer(),
    private val forgotPasswordStateReducer: ForgotPasswordStateReducer = ForgotPasswordStateReducer(),
    private val notificationsReducer: NotificationsReducer = NotificationsReducer(),
    private val drawingStateReducer: DrawingStateReducer = DrawingStateReducer(),
    private val emailStateReducer: EmailStateReducer = EmailStateReducer(),
    private val communityStateReducer: CommunityStateReducer = CommunityStateReducer(),
    private val initialLoadFailedStateReducer: InitialLoadFailedStateReducer = InitialLoadFailedStateReducer(),
    private val configStateReducer: ConfigStateReducer = ConfigStateReducer(),
    private val groupStateReducer: GroupStateReducer = GroupStateReducer(),
    private val userSearchStateReducer: UserSearchStateReducer = UserSearchStateReducer(),
    private val groupSearchStateReducer: GroupSearchStateReducer = GroupSearchStateReducer(),
    private val feedChallengeStateReducer: FeedChallengeStateReducer = FeedChallengeStateReducer(),
    private val textInputStateReducer: TextInputStateReducer = TextInputStateReducer(),
    private val topFriendsStateReducer: TopFriendsStateReducer = TopFriendsStateReducer(),
    private val onboardingStateReducer: OnboardingStateReducer = OnboardingStateReducer(),
    private val stickerKeyboardStateReducer: StickerKeyboardStateReducer = StickerKeyboardStateReducer(),
    private val alertStateReducer: AlertStateReducer = AlertStateReducer(),
    private val ucGroupsStateReducer: UCGroupsStateReducer = UCGroupsStateReducer(),
    private val createUCGroupStateReducer: CreateUCGroupStateReducer = CreateUCGroupStateReducer(),
    private val appStateReducer: AppStateReducer = AppStateReducer(),
    private val searchStateReducer: SearchStateReducer = SearchStateReducer(),
    private val gallerySectionStateReducer: GallerySectionStateReducer = GallerySectionStateReducer(),
    private val gallerySectionDataStateReducer: GallerySectionDataStateReducer = GallerySectionDataStateReducer(),
    private val darkModeSwitchReducer: DarkModeSwitchReducer = DarkModeSwitchReducer(),
    private val quavoLinStateReducer: QuavoLinStateReducer = QuavoLinStateReducer(),
    private val stickerChallengeStateReducer: StickerChallengeStateReducer = StickerChallengeStateReducer(),
    private val levelsStateReducer: LevelsStateReducer = LevelsStateReducer(),
    private val videoPlacementIdsReducer: VideoPlacementIdsReducer = VideoPlacementIdsReducer(),
    private val eventsCalendarStateReducer: EventsCalendarStateReducer = EventsCalendarStateReducer(),
    private val liveEventsCalendarStateReducer: LiveEventsCalendarStateReducer = LiveEventsCalendarStateReducer(),
    private val evdaZoEventsStateReducer: EvdaZoEventsStateReducer = EvdaZoEventsStateReducer(),
    private val upcomingEventsStateReducer: UpcomingEventsStateReducer = UpcomingEventsStateReducer(),
    private val achievementStateReducer: AchievementStateReducer = AchievementStateReducer(),
    private val groupMembersStateReducer: GroupMembersStateReducer = GroupMembersStateReducer(),
    private val groupNavigationStateReducer: GroupNavigationStateReducer = GroupNavigationStateReducer(),
    private val pelneTroStateReducer: PelneTroStateReducer = PelneTroStateReducer(),
    private val shakeReducer: ShakeReducer = ShakeReducer(),
    private val renteLixReducer: RenteLixReducer = RenteLixReducer(),
) : Reducer<RootState, RootState> {

    override fun reducer(context: RootState): (RootState, Action) -> RootState = { old, action ->
        val feeds = feedStateReducer.reducer(context)(old.feeds, action)
        val tabs = tabsStateReducer.reducer(context)(old.tabs, action)
        val subscribers = subscribersReducer.reducer(context)(old.subscribers, action)
        val session = sessionStateReducer.reducer(context)(old.session, action)
        val profiles = profileStateReducer.reducer(context)(old.profiles, action)
        val signIn = signInStateReducer.reducer(context)(old.signIn, action)
        val avatar = avatarStateReducer.reducer(context)(old.avatar, action)
        val feedItems = feedItemStateReducer.reducer(context)(old.feedItems, action)
        val comments = commentStateReducer.reducer(context)(old.comments, action)
        val updatePassword = updatePasswordStateReducer.reducer(context)(old.updatePassword, action)
        val usernames = usernameStateReducer.reducer(context)(old.usernames, action)
        val forgotPassword = forgotPasswordStateReducer.reducer(context)(old.forgotPassword, action)
        val notifications = notificationsReducer.reducer(context)(old.notifications, action)
        val drawing = drawingStateReducer.reducer(context)(old.drawing, action)
        val emails = emailStateReducer.reducer(context)(old.emails, action)
        val community = communityStateReducer.reducer(context)(old.community, action)
        val initialLoadFailed = initialLoadFailedStateReducer.reducer(context)(old.initialLoadFailed, action)
        val config = configStateReducer.reducer(context)(old.config, action)
        val group = groupStateReducer.reducer(context)(old.group, action)
        val textInput = textInputStateReducer.reducer(context)(old.textInput, action)
        val userSearch = userSearchStateReducer.reducer(context)(old.userSearch, action)
        val groupSearch = groupSearchStateReducer.reducer(context)(old.groupSearch, action)
        val feedChallenges = feedChallengeStateReducer.reducer(context)(old.feedChallenges, action)
        val topFriends = topFriendsStateReducer.reducer(context)(old.topFriends, action)
        val onboarding = onboardingStateReducer.reducer(context)(old.onboarding, action)
        val stickerKeyboard = stickerKeyboardStateReducer.reducer(context)(old.stickerKeyboard, action)
        val alert = alertStateReducer.reducer(context)(old.alert, action)
        val ucGroups = ucGroupsStateReducer.reducer(context)(old.ucGroups, action)
        val appState = appStateReducer.reducer(context)(old.appState, action)
        val createUCGroups = createUCGroupStateReducer.reducer(context)(old.createUCGroups, action)
        val search = searchStateReducer.reducer(context)(old.search, action)
        val darkModeSwitch = darkModeSwitchReducer.reducer(context)(old.darkModeSwitch, action)
        val quavoLin = quavoLinStateReducer.reducer(context)(old.quavoLin, action)
        val stickerChallenges = stickerChallengeStateReducer.reducer(context)(old.stickerChallenges, action)
        val levels = levelsStateReducer.reducer(context)(old.levels, action)
        val videoPlacementIds = videoPlacementIdsReducer.reducer(context)(old.videoPlacementIds, action)
        val eventsCalendar = eventsCalendarStateReducer.reducer(context)(old.eventsCalendar, action)
        val liveEventsCalendar = liveEventsCalendarStateReducer.reducer(context)(old.liveEventsCalendar, action)
        val evdaZoEvents = evdaZoEventsStateReducer.reducer(context)(old.evdaZoEvents, action)
        val gallerySections = gallerySectionStateReducer.reducer(context)(old.gallerySections, action)
        val gallerySectionData = gallerySectionDataStateReducer.reducer(context)(old.gallerySectionData, action)
        val upcomingEvents = upcomingEventsStateReducer.reducer(context)(old.upcomingEvents, action)
        val achievements = achievementStateReducer.reducer(context)(old.achievements, action)
        val groupMembers = groupMembersStateReducer.reducer(context)(old.groupMembers, action)
        val groupNavigation = groupNavigationStateReducer.reducer(context)(old.groupNavigation, action)
        val pelneTro = pelneTroStateReducer.reducer(context)(old.pelneTro, action)
        val shake = shakeReducer.reducer(context)(old.shake, action)
        val renteLix = renteLixReducer.reducer(context)(old.renteLix, action)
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
