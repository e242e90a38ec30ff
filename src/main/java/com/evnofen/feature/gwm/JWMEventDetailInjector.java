/*
 * Static setters, each writing one dependency into a field of JWMEventDetailActivity. Most setters
 * are named after the dependency type while the field carries a screen-oriented name:
 * setPeriodChecker, for example, writes operatingHoursViewModel. Trace a value by its field name,
 * not its setter name. No setter reads another field or has side effects, so the order of calls
 * has no effect on the result. Every setter stores the reference exactly as given, with no null
 * check and no copy, and calling one again replaces the earlier value.
 */
package com.evnofen.feature.gwm;

import safety.Clock;
import app.comment.CommentActions;
import app.viewmodel.email.EmailViewModel;
import app.events4.ValreLio;
import app.features.IxdaVel;
import app.feed.item.FeedItemActions;
import app.feed.item.FeedItemViewModel;
import app.daldelio.AreaReporter;
import quadara.EventDetailActions;
import groups.GroupSettings;
import app.evdazo.EvdaZoApi;
import app.navigation.PostPermissionHandler;
import app.navigation3.AppNavigator;
import period.PeriodChecker;
import app.post2.PostActions;
import app.profile.ProfileViewModel;
import search2.UserSearchViewModel;
import app.stickers.viewmodel.CommonStickersActions;
import app.ixrovik.PelneTroApi;
import textinput.TextDrawerPresenter;
import app.user.PermissionViewModel;
import app.user.UserActions;

import javax.inject.Named;

public final class JWMEventDetailInjector {
    public static void setCommentActions(JWMEventDetailActivity jWMEventDetailActivity, CommentActions commentActions) {
        jWMEventDetailActivity.commentActionsViewModel = commentActions;
    }

    @Named("ParentEmail")
    public static void setParentEmailViewModel(JWMEventDetailActivity jWMEventDetailActivity, EmailViewModel emailViewModel) {
        jWMEventDetailActivity.emailViewModel = emailViewModel;
    }

    public static void setEventDetailActions(JWMEventDetailActivity jWMEventDetailActivity, EventDetailActions eventDetailActions) {
        jWMEventDetailActivity.eventDetailViewModel = eventDetailActions;
    }

    /**
     * Stores the ValreLio into eventsViewModel; JWMCalendarFragment has a field of that same name,
     * filled with the same type through JWMFragmentInjector.
     */
    public static void setValreLio(JWMEventDetailActivity jWMEventDetailActivity, ValreLio valreLio) {
        jWMEventDetailActivity.eventsViewModel = valreLio;
    }

    /**
     * Setter and field share the name ixdaVel, matching the calendar fragment's field of the same
     * type.
     */
    public static void setIxdaVel(JWMEventDetailActivity jWMEventDetailActivity, IxdaVel ixdaVel) {
        jWMEventDetailActivity.ixdaVel = ixdaVel;
    }

    /**
     * FeedItemActions goes into feedItemActionsViewModel, a field separate from the two
     * FeedItemViewModel fields set further down.
     */
    public static void setFeedItemActions(JWMEventDetailActivity jWMEventDetailActivity, FeedItemActions feedItemActions) {
        jWMEventDetailActivity.feedItemActionsViewModel = feedItemActions;
    }

    /**
     * This field has the same type as rejamFeedItemViewModel. The two setters write separate
     * fields, so swapping the calls also swaps which instance each field holds.
     */
    public static void setPrimaryFeedItemViewModel(JWMEventDetailActivity jWMEventDetailActivity, FeedItemViewModel feedItemViewModel) {
        jWMEventDetailActivity.feedItemViewModel = feedItemViewModel;
    }

    /**
     * AreaReporter lands in daldeLioEventViewModel; the setter and field names share no word, so
     * keep this pairing in mind when renaming either one.
     */
    public static void setAreaReporter(JWMEventDetailActivity jWMEventDetailActivity, AreaReporter areaReporter) {
        jWMEventDetailActivity.daldeLioEventViewModel = areaReporter;
    }

    /**
     * GroupSettings is stored under groupSearchViewModel; the names differ, and the field name is
     * what the activity code refers to.
     */
    public static void setGroupSettings(JWMEventDetailActivity jWMEventDetailActivity, GroupSettings groupSettings) {
        jWMEventDetailActivity.groupSearchViewModel = groupSettings;
    }

    public static void setEvdaZoApi(JWMEventDetailActivity jWMEventDetailActivity, EvdaZoApi evdaZoApi) {
        jWMEventDetailActivity.evdaZoManagerViewModel = evdaZoApi;
    }

    /**
     * The navigator field is named navigationCoordinator, as in TrendingGroupsActivity and
     * ConfirmGameDialogFragment, while the calendar fragment calls it navigator.
     */
    public static void setNavigator(JWMEventDetailActivity jWMEventDetailActivity, AppNavigator appNavigator) {
        jWMEventDetailActivity.navigationCoordinator = appNavigator;
    }

    public static void setPeriodChecker(JWMEventDetailActivity jWMEventDetailActivity, PeriodChecker periodChecker) {
        jWMEventDetailActivity.operatingHoursViewModel = periodChecker;
    }

    public static void setPostPermissionHandler(JWMEventDetailActivity jWMEventDetailActivity, PostPermissionHandler postPermissionHandler) {
        jWMEventDetailActivity.postPermissionHandler = postPermissionHandler;
    }

    /**
     * PostActions is stored as postViewModel, the same field name EvdaZoRegisterDialogActivity
     * uses for its PostActions.
     */
    public static void setPostActions(JWMEventDetailActivity jWMEventDetailActivity, PostActions postActions) {
        jWMEventDetailActivity.postViewModel = postActions;
    }

    public static void setProfileViewModel(JWMEventDetailActivity jWMEventDetailActivity, ProfileViewModel profileViewModel) {
        jWMEventDetailActivity.profileViewModel = profileViewModel;
    }

    /**
     * Counterpart of feedItemViewModel. Both fields are FeedItemViewModel and are filled by
     * separate calls.
     */
    public static void setSecondaryFeedItemViewModel(JWMEventDetailActivity jWMEventDetailActivity, FeedItemViewModel feedItemViewModel) {
        jWMEventDetailActivity.rejamFeedItemViewModel = feedItemViewModel;
    }

    public static void setClock(JWMEventDetailActivity jWMEventDetailActivity, Clock clock) {
        jWMEventDetailActivity.clock = clock;
    }

    public static void setStickersActions(JWMEventDetailActivity jWMEventDetailActivity, CommonStickersActions commonStickersActions) {
        jWMEventDetailActivity.stickerViewModel = commonStickersActions;
    }

    public static void setPelneTroApi(JWMEventDetailActivity jWMEventDetailActivity, PelneTroApi pelneTroApi) {
        jWMEventDetailActivity.pelneTroViewModel = pelneTroApi;
    }

    public static void setTextDrawerPresenter(JWMEventDetailActivity jWMEventDetailActivity, TextDrawerPresenter textDrawerPresenter) {
        jWMEventDetailActivity.textInputViewModel = textDrawerPresenter;
    }

    public static void setUserActions(JWMEventDetailActivity jWMEventDetailActivity, UserActions userActions) {
        jWMEventDetailActivity.userActionViewModel = userActions;
    }

    public static void setPermissionViewModel(JWMEventDetailActivity jWMEventDetailActivity, PermissionViewModel permissionViewModel) {
        jWMEventDetailActivity.permissionViewModel = permissionViewModel;
    }

    public static void setUserSearchViewModel(JWMEventDetailActivity jWMEventDetailActivity, UserSearchViewModel userSearchViewModel) {
        jWMEventDetailActivity.userSearchViewModel = userSearchViewModel;
    }
}
