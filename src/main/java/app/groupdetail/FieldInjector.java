/*
 * Static setters that each write one dependency into one field of a GroupFeedFragment. The class
 * is in the same package, so those fields need at least package access. Each setter only assigns:
 * there is no null check, so a null argument is stored as null, and calling a setter again
 * overwrites the earlier value. Parameter and method names often differ from the field they fill
 * and from its type, so match setters by the field written, not by name.
 */
package app.groupdetail;

import achievements2.GroupActions;

import evtevex.EvteVexSource;

import app.feed.item.FeedItemActions;
import app.feed8.GroupFeedViewModel;
import app.events4.ValreLio;
import app.features.IxdaVel;
import app.navigation.PostPermissionHandler;
import app.navigation3.AppNavigator;
import app.post2.PostActions;
import app.profile.ProfileViewModel;
import app.user.PermissionViewModel;
import app.user.Player;
import app.user.UserActions;

import challenge.ChallengeViewModel;

import safety.Clock;

import groups.GroupScreenView;
import groups.GroupSettings;
import groups.GroupPostComposer;
import groups.GroupViewModelFactory;
import groups.GroupsScreen;
import groups.OnboardingViewModel;

import period.PeriodChecker;

import javax.inject.Named;

public final class FieldInjector {

    public static void setSessionManager(GroupFeedFragment fragment, GroupActions sessionManager) {
        fragment.achievementEventsViewModel = sessionManager;
    }

    /**
     * The EvteVexSource goes into feedViewModelHelper, and the ValreLio in the next setter goes
     * into eventsViewModel.
     */
    public static void setAuthTokens(GroupFeedFragment fragment, EvteVexSource authTokens) {
        fragment.feedViewModelHelper = authTokens;
    }

    public static void setPreferences(GroupFeedFragment fragment, ValreLio preferences) {
        fragment.eventsViewModel = preferences;
    }

    public static void setUserRepository(GroupFeedFragment fragment, IxdaVel userRepository) {
        fragment.ixdaVel = userRepository;
    }

    /**
     * setAnalytics and setRouter fill the two feed fields: feedItemActionsViewModel gets the
     * FeedItemActions value and feedViewModel gets the GroupFeedViewModel.
     */
    public static void setAnalytics(GroupFeedFragment fragment, FeedItemActions analytics) {
        fragment.feedItemActionsViewModel = analytics;
    }

    public static void setRouter(GroupFeedFragment fragment, GroupFeedViewModel router) {
        fragment.feedViewModel = router;
    }

    public static void setDialogs(GroupFeedFragment fragment, GroupViewModelFactory dialogs) {
        fragment.groupGalleryViewModelFactory = dialogs;
    }

    public static void setLoader(GroupFeedFragment fragment, GroupSettings loader) {
        fragment.groupSearchViewModel = loader;
    }

    public static void setCache(GroupFeedFragment fragment, GroupPostComposer cache) {
        fragment.groupViewModel = cache;
    }

    /**
     * This fills groupsOnboardingViewModel. setClock below fills clock, and
     * the two fields are distinct.
     */
    public static void setTimer(GroupFeedFragment fragment, OnboardingViewModel timer) {
        fragment.groupsOnboardingViewModel = timer;
    }

    /**
     * The AppNavigator is kept as navigationCoordinator.
     */
    public static void setLogger(GroupFeedFragment fragment, AppNavigator logger) {
        fragment.navigationCoordinator = logger;
    }

    /**
     * This fills periodChecker, and setLocale fills ucGroupsViewModel. Mixing them up
     * compiles only if the field types allow it.
     */
    public static void setSettings(GroupFeedFragment fragment, PeriodChecker settings) {
        fragment.periodChecker = settings;
    }

    /**
     * The ChallengeViewModel is stored as postOfTheDayViewModel, and the PostPermissionHandler
     * below is stored as groupViewModelHelper.
     */
    public static void setImageLoader(GroupFeedFragment fragment, ChallengeViewModel imageLoader) {
        fragment.postOfTheDayViewModel = imageLoader;
    }

    public static void setPermissions(GroupFeedFragment fragment, PostPermissionHandler permissions) {
        fragment.groupViewModelHelper = permissions;
    }

    public static void setNetwork(GroupFeedFragment fragment, PostActions network) {
        fragment.postViewModel = network;
    }

    /**
     * ProfileViewModel goes to profileViewModel; the storage name comes only from the parameter.
     */
    public static void setStorage(GroupFeedFragment fragment, ProfileViewModel storage) {
        fragment.profileViewModel = storage;
    }

    public static void setClock(GroupFeedFragment fragment, Clock clock) {
        fragment.clock = clock;
    }

    public static void setLocale(GroupFeedFragment fragment, GroupScreenView locale) {
        fragment.ucGroupsViewModel = locale;
    }

    @Named("group.update")
    public static void setGroupUpdate(GroupFeedFragment fragment, GroupsScreen groupUpdate) {
        fragment.updateUCGroupViewModel = groupUpdate;
    }

    public static void setAccountStore(GroupFeedFragment fragment, UserActions accountStore) {
        fragment.userActionViewModel = accountStore;
    }

    /**
     * PermissionViewModel and Player land in groupGalleryInteractor and feedInteractor, fields
     * whose names do not follow their value types.
     */
    public static void setClient(GroupFeedFragment fragment, PermissionViewModel client) {
        fragment.groupGalleryInteractor = client;
    }

    public static void setHandler(GroupFeedFragment fragment, Player handler) {
        fragment.feedInteractor = handler;
    }

}
