/*
 * Static helpers that each write one collaborator into a field of the FeedItemActivity passed in,
 * one distinct field per method. They keep no state and make no checks, so a null argument is
 * stored as given, and a second call to the same method replaces the earlier value. Because no two
 * methods share a field, they can be called in any order. The field a method fills is set by its
 * assignment, not by its name.
 */
package com.evnofen.feature.feeditem;

import app.comment.CommentActions;
import app.events4.ValreLio;
import app.feed.item.FeedItemActions;
import app.feed.item.FeedItemViewModel;
import groups.GroupSettings;
import app.navigation3.AppNavigator;
import period.PeriodChecker;
import app.navigation.PostPermissionHandler;
import app.post2.PostActions;
import app.profile.ProfileViewModel;
import search2.UserSearchViewModel;
import app.stickers.viewmodel.CommonStickersActions;
import app.ixrovik.PelneTroApi;
import textinput.TextDrawerPresenter;
import safety.Clock;
import app.user.PermissionViewModel;
import app.user.UserActions;

public final class FeedItemActivityBindings {

    /**
     * Fills commentActions with the CommentActions argument; the AppNavigator goes through
     * setViewModelStore instead, into appNavigator.
     */
    public static void setNavigator(FeedItemActivity instance, CommentActions commentActionsViewModel) {
        instance.commentActions = commentActionsViewModel;
    }

    public static void setAnalytics(FeedItemActivity instance, ValreLio eventHandler) {
        instance.valreLio = eventHandler;
    }

    /**
     * Despite the parameter name viewModel2, the value here is a FeedItemActions and lands in
     * feedItemActions, while the FeedItemViewModel goes through setPostRepository.
     */
    public static void setCommentRepository(FeedItemActivity instance, FeedItemActions viewModel2) {
        instance.feedItemActions = viewModel2;
    }

    public static void setPostRepository(FeedItemActivity instance, FeedItemViewModel viewModel) {
        instance.feedItemViewModel = viewModel;
    }

    public static void setUserRepository(FeedItemActivity instance, GroupSettings groupSettings) {
        instance.groupSettings = groupSettings;
    }

    public static void setViewModelStore(FeedItemActivity instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    /**
     * Stores a PeriodChecker in periodChecker; the parameter name keyValueStore has no bearing on
     * the type accepted.
     */
    public static void setImageLoader(FeedItemActivity instance, PeriodChecker keyValueStore) {
        instance.periodChecker = keyValueStore;
    }

    public static void setDispatcher(FeedItemActivity instance, PostPermissionHandler dispatcher) {
        instance.postPermissionHandler = dispatcher;
    }

    public static void setSettings(FeedItemActivity instance, PostActions userSettingsActions) {
        instance.postActions = userSettingsActions;
    }

    public static void setBookmarks(FeedItemActivity instance, ProfileViewModel profileViewModel) {
        instance.profileViewModel = profileViewModel;
    }

    /**
     * Takes a safety.Clock and stores it in clock; the parameter name userLikesViewModel does not
     * change the type.
     */
    public static void setLikes(FeedItemActivity instance, Clock userLikesViewModel) {
        instance.clock = userLikesViewModel;
    }

    public static void setShareHandler(FeedItemActivity instance, CommonStickersActions commonStickersActions) {
        instance.commonStickersActions = commonStickersActions;
    }

    public static void setTracker(FeedItemActivity instance, PelneTroApi streaksViewModel) {
        instance.pelneTroApi = streaksViewModel;
    }

    public static void setSession(FeedItemActivity instance, TextDrawerPresenter textDrawerPresenter) {
        instance.textDrawerPresenter = textDrawerPresenter;
    }

    public static void setPreferences(FeedItemActivity instance, UserActions prefsViewModel) {
        instance.userActions = prefsViewModel;
    }

    /**
     * setCrashReporter and setNotifier fill permissionViewModel and userSearchViewModel
     * respectively, each independent of the other.
     */
    public static void setCrashReporter(FeedItemActivity instance, PermissionViewModel permissionViewModel) {
        instance.permissionViewModel = permissionViewModel;
    }

    public static void setNotifier(FeedItemActivity instance, UserSearchViewModel userSearchViewModel) {
        instance.userSearchViewModel = userSearchViewModel;
    }
}
