/*
 * Wraps calls on the jellyChatService in ListenableFutures by passing a string key and a lambda to
 * runRequestOnNetworkThread, which comes from AbstractThriftClient. Most methods forward their
 * arguments unchanged along with the request details. Some build a request object first, either
 * before runRequestOnNetworkThread or inside the lambda, and several reshape the reply, unwrapping
 * a user, a lookup result, a relationships map or a list of ChatMessage. bumpRequest,
 * searchTagsAndUsers and deleteAndReportFeedItemComment each run two service calls in sequence
 * inside one lambda, so the second runs only if the first returns. getCurrentUserBlocking is the
 * one method that waits on a future itself. Arguments read before runRequestOnNetworkThread, for
 * keys or prebuilt objects, are read on the caller's thread, so dereferencing a null there throws
 * to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import android.location.Location;
import android.util.Pair;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.AnimatedStickerInfo;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.AppEventsLookup;
import com.jalromex.jellychat.BlockRequestResponse;
import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.BumpUsersResponse;
import com.jalromex.jellychat.CheckTextOnImageResponse;
import com.jalromex.jellychat.CollabContact;
import com.jalromex.jellychat.ContactLookup;
import com.jalromex.jellychat.ContactLookupResult;
import com.jalromex.jellychat.DeleteCommentOnFeedItemResponse;
import com.jalromex.jellychat.DeleteMyFeedItemResponse;
import com.jalromex.jellychat.DownloadableContent;
import com.jalromex.jellychat.FeedBackgroundUpdate;
import com.jalromex.jellychat.FeedItemComment;
import com.jalromex.jellychat.FeedItemCommentLookup;
import com.jalromex.jellychat.FeedItemCommentLookupFromExisting;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.FindUserResponse;
import com.jalromex.jellychat.FindUsersResponse;
import com.jalromex.jellychat.FollowTagResponse;
import com.jalromex.jellychat.FollowUserResponse;
import com.jalromex.jellychat.ForgotPasswordResponse;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.GetAppEventsResponse;
import com.jalromex.jellychat.GetBadgeGroupResponse;
import com.jalromex.jellychat.GetBlacklistResponse;
import com.jalromex.jellychat.GetCurrentUserResponse;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.jellychat.GetDiscoveryGalleryResponse;
import com.jalromex.jellychat.GetEmailAddressResponse;
import com.jalromex.jellychat.GetFeaturedUsersResponse;
import com.jalromex.jellychat.GetFeedItemCommentsResponse;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedItemsResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.GetRenteLixResponse;
import com.jalromex.jellychat.GetFollowersResponse;
import com.jalromex.jellychat.GetFollowingResponse;
import com.jalromex.jellychat.GetHomiesResponse;
import com.jalromex.jellychat.GetOpeningHoursResponse;
import com.jalromex.jellychat.GetPopjamTagListResponse;
import com.jalromex.jellychat.GetPopjamTagResponse;
import com.jalromex.jellychat.GetSpecialUserResponse;
import com.jalromex.jellychat.GetTransparencyMaskResponse;
import com.jalromex.jellychat.GetUserLevelsResponse;
import com.jalromex.jellychat.GetUserResponse;
import com.jalromex.jellychat.GetUsersResponse;
import com.jalromex.jellychat.InviteContact;
import com.jalromex.jellychat.InviteFriendsResponse;
import com.jalromex.jellychat.IsCompatibleResponse;
import com.jalromex.jellychat.LogoutResponse;
import com.jalromex.jellychat.Message;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.PostCollabToFeedResponse;
import com.jalromex.jellychat.PostFeedItemCommentResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.ProfileBackgroundUpdate;
import com.jalromex.jellychat.ProfileBioUpdate;
import com.jalromex.jellychat.ProfileColourUpdate;
import com.jalromex.jellychat.ProfileImageUpdate;
import com.jalromex.jellychat.PushNotificationToken;
import com.jalromex.jellychat.RenewSessionResponse;
import com.jalromex.jellychat.ReportFeedItemCommentResponse;
import com.jalromex.jellychat.ReportFeedItemResponse;
import com.jalromex.jellychat.ReportUserResponse;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.SendCollabResponse;
import com.jalromex.jellychat.SetEmailAddressResponse;
import com.jalromex.jellychat.SetHomiesResponse;
import com.jalromex.jellychat.SpecialUser;
import com.jalromex.jellychat.TimezoneDetails;
import com.jalromex.jellychat.ToggleFeedItemCommentLikedResponse;
import com.jalromex.jellychat.ToggleFeedItemLikedResponse;
import com.jalromex.jellychat.UnfollowTagResponse;
import com.jalromex.jellychat.UnfollowUserResponse;
import com.jalromex.jellychat.UpdateBadgesAchievedResponse;
import com.jalromex.jellychat.UpdateFeedBackgroundResponse;
import com.jalromex.jellychat.UpdateProfileBackgroundResponse;
import com.jalromex.jellychat.UpdateProfileBioResponse;
import com.jalromex.jellychat.UpdateProfileColourResponse;
import com.jalromex.jellychat.UpdateProfileImageResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.jellychat.UserLookupResult;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.server.new_structure.interfaces.IServiceExceptionListener;
import com.jalromex.popjam.server.new_structure.interfaces.ISessionHelper;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;

import com.google.common.base.Optional;

import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableList;

import config.AppConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.ErrorLogger;

import executors.BackgroundExecutor;

/**
 * Every public method returns at once with an ListenableFuture from runRequestOnNetworkThread. The service work
 * runs later inside the lambda, which receives the request details (session token, event session
 * id) and the service. Any exception thrown inside the lambda, including the Preconditions checks,
 * ends that request rather than the caller's thread.
 */
public final class PJThriftClient extends AbstractThriftClient {

    /**
     * Prefix for findUsers keys. The lookups set's toString is appended to it, so the key text
     * follows the set's contents.
     */
    private static final String FIND_USERS_CALL_ID = "FIND_USERS_CALL_ID";
    /**
     * Used as the whole key for getCurrentUser with nothing appended, so every current-user
     * request is started under this one key string.
     */
    private static final String CURRENT_USER_CALL_ID = "CURRENT_USER_CALL_ID";

    private static final String CREATE_USER_CALL_ID = "CREATE_USER_CALL_ID";

    /**
     * Hands the executor from BackgroundExecutor, a new AppConfig per client, and the caller's
     * account id, session helper and exception listener to AbstractThriftClient. That superclass
     * supplies runRequestOnNetworkThread and the request details that every lambda below receives.
     */
    public PJThriftClient(final String accountId, final ISessionHelper mySessionHelper,
                          final IServiceExceptionListener serviceExceptionListener) {
        super(BackgroundExecutor.getExecutor(), new AppConfig(), serviceExceptionListener, accountId, mySessionHelper);
    }

    public final ListenableFuture<FollowUserResponse> followUser(final UserId userId) {
        // The key concatenates the UserId object itself rather than getValue(), so a null userId
        // becomes the text "null" here instead of throwing. The event session id is unwrapped with
        // getValue() inside the lambda.
        return runRequestOnNetworkThread("followUser" + userId, (details, jellyChatService) -> {
            return jellyChatService.followUser(details.getSessionToken(), userId, details.getEventSessionId().getValue(), details);
        });
    }

    public final ListenableFuture<UnfollowUserResponse> unfollowUser(final UserId userId) {
        // Mirrors followUser, including a key built from the UserId's toString and the unwrapped
        // event session id.
        return runRequestOnNetworkThread("unfollowUser" + userId, (details, jellyChatService) -> {
            return jellyChatService.unfollowUser(details.getSessionToken(), userId, details.getEventSessionId().getValue(), details);
        });
    }

    public final ListenableFuture<BlockRequestResponse> blockUser(final UserId userId) {
        // Unlike followUser, the key calls userId.getValue(), so a null userId throws
        // NullPointerException on the caller's thread before runRequestOnNetworkThread is reached.
        return runRequestOnNetworkThread("blockRequest" + userId.getValue(), (details, jellyChatService) ->
                jellyChatService.blockRequest(details.getSessionToken(), userId, details.getEventSessionId().getValue(), details));
    }


    public final ListenableFuture<BumpUsersResponse> bumpRequest(final Location location) {
        // Latitude and longitude are read from the Location on the caller's thread and captured
        // once. Both service calls in the lambda therefore send the same coordinate values, even
        // if the Location object is changed afterwards.
        final BumpCoordinates coordinates = new BumpCoordinates(location.getLatitude(), location.getLongitude());
        return runRequestOnNetworkThread("bumpRequest", (details, jellyChatService) -> {
            // The return value of this first call is ignored; only getBumpedUsers below supplies
            // the result of the request.
            jellyChatService.bumpRequest(details.getSessionToken(), coordinates, details);
            // Wait before fetching the matched users
            try {
                // Holds the thread running this lambda for 5000 ms between the two calls. An
                // interrupt cuts the wait short, prints the stack trace and still goes on to the
                // lookup below.
                Thread.sleep(5000);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
            // Uses the same coordinates object that was sent by bumpRequest above.
            final BumpUsersResponse resp = jellyChatService.getBumpedUsers(details.getSessionToken(), coordinates, details);
            // If the reply has no nearby-users field set, checkState throws IllegalStateException,
            // which ends the request instead of returning a reply without that list.
            Preconditions.checkState(resp.isNearbyUsersSet());
            return resp;
        });
    }


    public ListenableFuture<ForgotPasswordResponse> sendRecoverPassword(final String email, final String accountId) {
        // The accountId used here is this method's argument, not the one given to the constructor.
        // In this service signature the details object comes first.
        return runRequestOnNetworkThread("forgotPassword", (details, jellyChatService) ->
                jellyChatService.forgotPassword(details, email, accountId));
    }


    public ListenableFuture<GetHomiesResponse> getHomies(final UserId userId) {
        return runRequestOnNetworkThread("getHomies", (details, jellyChatService) -> {
            // The key has no user id, so requests for different users share the key string
            // "getHomies".
            return jellyChatService.getHomies(details, userId);
        });
    }


    public ListenableFuture<SetHomiesResponse> setHomies(final List<UserId> homies) {
        // The list is forwarded as given; nothing here checks it for null entries or duplicates.
        return runRequestOnNetworkThread("setHomies", (details, jellyChatService) ->
                jellyChatService.setHomies(details, homies));
    }


    public ListenableFuture<SetEmailAddressResponse> setEmailAddress(final String email) {
        return runRequestOnNetworkThread("setEmailAddress", (details, jellyChatService) ->
                jellyChatService.setEmailAddress(details, email));
    }


    public final ListenableFuture<LogoutResponse> logout(final String pushToken, final String deviceId) {

        // The push token is wrapped into a PushNotificationToken before runRequestOnNetworkThread
        // is called, so the lambda captures one finished token object.
        final PushNotificationToken pushNotificationToken = new PushNotificationToken();
        pushNotificationToken.setValue(pushToken);


        // The logout call takes only the details and the token; there is no separate session token
        // argument beyond what details carries.
        return runRequestOnNetworkThread("logoutAndroidDevice", (details, jellyChatService) ->
                jellyChatService.logoutAndroidDevice(details, pushNotificationToken));
    }


    public final ListenableFuture<RenewSessionResponse> renewSession() {
        return runRequestOnNetworkThread("renewSession", (details, jellyChatService) ->
                jellyChatService.renewSession(details));
    }

    public final ListenableFuture<UpdateProfileBioResponse> updateProfileBio(final String bio) {

        // Built before the request is started, so the lambda captures a finished ProfileBioUpdate.
        // setBio returns the update, which allows construction and setting in one expression.
        final ProfileBioUpdate profileUpdate = new ProfileBioUpdate().setBio(bio);

        return runRequestOnNetworkThread("updateProfileBio", (details, jellyChatService) ->
                jellyChatService.updateProfileBio(details.getSessionToken(), profileUpdate, details));
    }


    public final ListenableFuture<DownloadableContent> getDownloadableContent() {
        return runRequestOnNetworkThread("getDownloadableContent", (details, jellyChatService) ->
                jellyChatService.getDownloadableContent(details.getSessionToken(), details));
    }

    public final ListenableFuture<GetTransparencyMaskResponse> getTransparencyMask(final AnimatedStickerInfo stickerInfo) {
        // The sticker info is forwarded unchanged, and the key carries no sticker data.
        return runRequestOnNetworkThread("getTransparencyMask", (details, jellyChatService) ->
                jellyChatService.getTransparencyMask(details, stickerInfo));
    }

    public final ListenableFuture<UpdateProfileImageResponse> updateProfileImage(final byte[] image, final boolean containsPhoto) {

        // The image bytes and the photo flag go into one ProfileImageUpdate built before
        // runRequestOnNetworkThread. The sticker overload below instead builds its update inside
        // the lambda.
        final ProfileImageUpdate profileImageUpdate = new ProfileImageUpdate();
        profileImageUpdate.setImageData(image);
        profileImageUpdate.setContainsPhoto(containsPhoto);

        return runRequestOnNetworkThread("updateProfileImage", (details, jellyChatService) ->
                jellyChatService.updateProfileImage(details.getSessionToken(), profileImageUpdate, details));
    }

    public final ListenableFuture<UpdateProfileImageResponse> updateProfileImage(final SelectedSticker selectedSticker) {

        // This overload uses the same key string "updateProfileImage" as the byte-array version,
        // so both kinds of profile image update are started under identical keys.
        return runRequestOnNetworkThread("updateProfileImage", (details, jellyChatService) -> {
            // Fills the same ProfileImageUpdate type used for raw bytes, but sets only the
            // sticker; no image data or photo flag is set.
            final ProfileImageUpdate profileImageUpdate = new ProfileImageUpdate().setSticker((selectedSticker));
            return jellyChatService.updateProfileImage(details.getSessionToken(), profileImageUpdate, details);
        });
    }

    public final ListenableFuture<UpdateFeedBackgroundResponse> updateFeedBackground(final SelectedSticker selectedSticker) {
        return runRequestOnNetworkThread("updateFeedBackground", (details, jellyChatService) -> {
            // As with the sticker profile image, the FeedBackgroundUpdate is created inside the
            // lambda, when the request runs.
            final FeedBackgroundUpdate feedBackgroundUpdate = new FeedBackgroundUpdate().setSticker(selectedSticker);
            return jellyChatService.updateFeedBackground(details.getSessionToken(), feedBackgroundUpdate, details);
        });

    }

    public final ListenableFuture<UpdateProfileBackgroundResponse> updateProfileBackground(final byte[] image, final boolean containsPhoto) {

        // Follows the byte-array updateProfileImage pattern: bytes and photo flag are set before
        // the request is started.
        final ProfileBackgroundUpdate backUpdate = new ProfileBackgroundUpdate();
        backUpdate.setImageData(image);
        backUpdate.setContainsPhoto(containsPhoto);

        return runRequestOnNetworkThread("updateProfileBackground", (details, jellyChatService) ->
                jellyChatService.updateProfileBackground(details.getSessionToken(), backUpdate, details));
    }


    public final ListenableFuture<ReportUserResponse> reportUser(final UserId userId, final String reason) {
        // userId.getValue() in the key throws on the caller's thread for a null id. The reason
        // text is forwarded as given.
        return runRequestOnNetworkThread("reportUser" + userId.getValue(), (details, jellyChatService) -> {
            return jellyChatService.reportUser(details.getSessionToken(), userId, reason, details);
        });
    }

    public final ListenableFuture<Set<User>> findUsers(final Set<ContactLookup> lookups) {
        // lookups.toString() runs on the caller's thread, so a null set throws there rather than
        // inside the request.
        return runRequestOnNetworkThread(FIND_USERS_CALL_ID + lookups.toString(), (details, jellyChatService) -> {
            // Unlike most calls here, the whole EventSessionId object is passed rather than its
            // getValue().
            FindUsersResponse response = jellyChatService.findUsers(details.getSessionToken(), lookups, details.getEventSessionId(), details);
            // A null reply ends the request with a NullPointerException carrying this message,
            // rather than failing later at getContactLookupResults.
            Preconditions.checkNotNull(response, " find users responded with null");
            Set<User> users = new HashSet<User>();
            // The size check only avoids creating an iterator; an empty result list yields an
            // empty set either way.
            if (response.getContactLookupResults().size() > 0) {
                Iterator<ContactLookupResult> iter = response.getContactLookupResults().iterator();
                while (iter.hasNext()) {
                    // Each lookup result contributes its User. Because a HashSet collects them,
                    // results with equal User objects collapse into one entry; for example, three
                    // results naming the same user return a set of size one.
                    User current = iter.next().getUser();
                    users.add(current);
                }
            }

            return users;
        });
    }

    public final ListenableFuture<FindUserResponse> searchUsers(final String query) {

        // The key appends the raw query text. The service method called is findUser, although the
        // public method is named searchUsers.
        return runRequestOnNetworkThread("findUser" + query, (details, jellyChatService) ->
                jellyChatService.findUser(details, query));
    }

    public final ListenableFuture<Pair<SearchForPopjamTagResponse, FindUserResponse>> searchTagsAndUsers(final String query) {

        return runRequestOnNetworkThread("searchTagsAndUsers" + query, (details, jellyChatService) -> {

            // Tag search runs first and user search second, one after the other on the same
            // thread. If the tag search throws, findUser is never called and no pair is returned.
            final SearchForPopjamTagResponse searchForPopjamTagResponse = jellyChatService.searchForPopjamTag(details, new PopjamTag(query));
            final FindUserResponse findUserResponse = jellyChatService.findUser(details, query);
            // The pair keeps the call order: first is the tag search reply, second the user search
            // reply.
            return new Pair<SearchForPopjamTagResponse, FindUserResponse>(searchForPopjamTagResponse, findUserResponse);
        });
    }

    public final ListenableFuture<SearchForPopjamTagResponse> searchTags(final PopjamTag tag) {
        // tag.toString() runs on the caller's thread, so a null tag throws there.
        return runRequestOnNetworkThread("searchTags" + tag.toString(), (details, jellyChatService) ->
                jellyChatService.searchForPopjamTag(details, tag));
    }

    public final ListenableFuture<UserLookupResult> getFollowers(final UserId userId, final UserIdLookup lookups) {

        // The lambda unwraps the reply, so callers receive the UserLookupResult instead of
        // GetFollowersResponse.
        return runRequestOnNetworkThread("getFollowers" + userId.getValue(), (details, jellyChatService) -> {
            final GetFollowersResponse response = jellyChatService.getFollowers(details.getSessionToken(), userId, lookups, details);

            // A reply without a result ends the request with NullPointerException instead of
            // completing with null. A null reply object also fails on this line.
            Preconditions.checkNotNull(response.getResult());
            return response.getResult();
        });
    }


    public final ListenableFuture<UserLookupResult> getFollowing(final UserId userId, final UserIdLookup lookups) {

        // Same shape as getFollowers but for the following list. The prefixes "getFollowers" and
        // "getFollowing" differ, so for one user the two keys never match.
        return runRequestOnNetworkThread("getFollowing" + userId.getValue(), (details, jellyChatService) -> {
            final GetFollowingResponse response = jellyChatService.getFollowing(details.getSessionToken(), userId, lookups, details);

            Preconditions.checkNotNull(response.getResult());
            return response.getResult();
        });
    }

    public final ListenableFuture<GetSpecialUserResponse> getNewbieUser() {
        // The SpecialUser value is captured by the request.
        final SpecialUser specialUser = SpecialUser.NEWBIE;
        return runRequestOnNetworkThread("getSpecialUser", (details, jellyChatService) -> {
            return jellyChatService.getSpecialUser(details, specialUser);
        });
    }

    public final ListenableFuture<GetCurrentUserResponse> getCurrentUser() {

        return runRequestOnNetworkThread(CURRENT_USER_CALL_ID, (details, jellyChatService) -> {
            // The token is checked inside the lambda, so a missing session token ends this request
            // with the given message instead of sending a call without one.
            Preconditions.checkNotNull(details.getSessionToken(), "Cannot get user null session token");
            return jellyChatService.getCurrentUser(details.getSessionToken(), details);
        });
    }

    public final Optional<GetCurrentUserResponse> getCurrentUserBlocking() {
        // Stays null unless get returns within the time limit.
        GetCurrentUserResponse response = null;
        try {
            final ListenableFuture<GetCurrentUserResponse> responseListenableFuture = getCurrentUser();
            // Blocks the calling thread for at most 15 seconds. A slower reply raises
            // TimeoutException and the method returns absent.
            response = responseListenableFuture.get(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Each of the three failures is logged with the same message and returns absent, so
            // callers see the same result for an interrupt, a failed request or a timeout.
            ErrorLogger.logError(e, "Can't get current user");

            return Optional.absent();
        } catch (ExecutionException e) {
            ErrorLogger.logError(e, "Can't get current user");
            return Optional.absent();
        } catch (TimeoutException e) {
            ErrorLogger.logError(e, "Can't get current user");
            return Optional.absent();
        }
        // Guava's Optional.of rejects null, so a request that completes with a null response
        // throws NullPointerException here rather than returning absent.
        return Optional.of(response);
    }


    public final ListenableFuture<UserStatsResponse> getUserStats(final UserId userId) {
        // Like followUser, the key appends the UserId's toString, so a null id gives
        // "getUserStatsnull" rather than a throw.
        return runRequestOnNetworkThread("getUserStats" + userId, (details, jellyChatService) -> {
            return jellyChatService.getUserStats(details.getSessionToken(), userId, details);
        });
    }

    public final ListenableFuture<GetUsersResponse> getUsers(final List<UserId> userIds) {
        // The check runs on the caller's thread before the key is built, so a null list fails with
        // this message.
        Preconditions.checkNotNull(userIds, "Must have some UserIds");
        // ImmutableList.copyOf builds a copy only to produce the key text, and throws
        // NullPointerException if any element is null. The lambda still sends the original list
        // reference, not that copy.
        return runRequestOnNetworkThread("getUsers" + ImmutableList.copyOf(userIds).toString(), (details, jellyChatService) -> {
            return jellyChatService.getUsers(details, userIds);
        });
    }

    public final ListenableFuture<User> getUser(final UserId userId) {
        // Checked before userId.getValue() in the key, so a null id fails with this message
        // instead of a bare NullPointerException.
        Preconditions.checkNotNull(userId, "Must have a UserId");
        return runRequestOnNetworkThread("getUser" + userId.getValue(), (details, jellyChatService) -> {
            final GetUserResponse resp = jellyChatService.getUser(details.getSessionToken(), userId, details);
            // Only the User is returned; the rest of GetUserResponse is dropped.
            return resp.getUser();
        });
    }

    public final ListenableFuture<GetUserResponse> getUserBlocking(final UserId userId) {
        // Returns a future, as getUser does, but with the whole GetUserResponse. Its key string is
        // identical to getUser's for the same id.
        return runRequestOnNetworkThread("getUser" + userId.getValue(), (details, jellyChatService) ->
                jellyChatService.getUser(details.getSessionToken(), userId, details));
    }


    public final ListenableFuture<GetEmailAddressResponse> getEmailAddress() {
        return runRequestOnNetworkThread("getEmailAddress", (details, jellyChatService) ->
                jellyChatService.getEmailAddress(details));
    }

    public final ListenableFuture<GetUserLevelsResponse> getLevelDetails() {
        return runRequestOnNetworkThread("getUserLevels", (details, jellyChatService) ->
                jellyChatService.getUserLevels(details));
    }

    public final ListenableFuture<GetRenteLixResponse> getFilterDetails() {
        return runRequestOnNetworkThread("getRenteLix", (details, jellyChatService) ->
                jellyChatService.getRenteLix(details));
    }

    public final ListenableFuture<GetOpeningHoursResponse> getOpeningHours(final TimezoneDetails timezoneDetails) {
        // The timezone details are forwarded unchanged, but the key has no timezone part, so
        // requests for different zones share it.
        return runRequestOnNetworkThread("getOpeningHours", (details, jellyChatService) -> {
            return jellyChatService.getOpeningHours(details, timezoneDetails);
        });
    }

    public final ListenableFuture<Map<String, UserRelationship>> getRelationships(final List<UserId> userIds) {

        // copyOf throws NullPointerException on the caller's thread for a null list or a null
        // element, before any request is started.
        return runRequestOnNetworkThread("getRelationships" + ImmutableList.copyOf(userIds).toString(), (details, jellyChatService) -> {
            // The list becomes a set before sending, so duplicates collapse: ids [a, b, a] are
            // sent as just a and b.
            final Set<UserId> requestSet = new HashSet<UserId>();
            requestSet.addAll(userIds);
            // Only the relationships map of the reply is returned; its String keys come from the
            // service.
            return jellyChatService.getRelationships(details, requestSet).getRelationships();
        });
    }

    public final ListenableFuture<GetDailyChallengeResponse> getDailyChallenge() {
        return runRequestOnNetworkThread("getDailyChallenge", (details, jellyChatService) -> {
            return jellyChatService.getDailyChallenge(details);
        });
    }

    public final ListenableFuture<GetFeedItemsResponse> getFeedItems(final ArrayList<FeedItemId> feedItemIds) {
        // The key is the constant "getFeedItems" with no ids, so any two requests for feed items
        // share a key string.
        return runRequestOnNetworkThread("getFeedItems", (details, jellyChatService) -> {
            return jellyChatService.getFeedItems(details.getSessionToken(), feedItemIds, details);
        });
    }

    public final ListenableFuture<GetDiscoveryGalleryResponse> getDiscoverGallery() {
        // The key text "getDiscoverVideo" differs from both the method name and the service call.
        return runRequestOnNetworkThread("getDiscoverVideo", (details, jellyChatService) -> {
            return jellyChatService.getDiscoveryGallery(details);
        });
    }

    public final ListenableFuture<IsCompatibleResponse> isCompatible(final String version) {
        // The platform argument is fixed to the literal "android"; only the version string comes
        // from the caller.
        return runRequestOnNetworkThread("isCompatible", (details, jellyChatService) ->
                jellyChatService.isCompatible(version, "android", details));
    }


    public final ListenableFuture<PostCollabToFeedResponse> postCollab(final FeedItemToPost collab, final FeedItemId id) {

        // collab.toString() for the key runs on the caller's thread. The service takes the id
        // before the item, the reverse of this method's parameter order.
        return runRequestOnNetworkThread("postCollabToFeed" + collab.toString(), (details, jellyChatService) -> {
            return jellyChatService.postCollabToFeed(details, id, collab);
        });
    }

    public final ListenableFuture<PostToFeedResponse> postCreation(final FeedItemToPost newCreationContent, final boolean skipFeed, final boolean skipFollowersFeed) {
        // The flags map one to one: skipFeed sets skipFeeds and skipFollowersFeed sets
        // skipFollowerFeeds. The options object is built once, before the request starts.
        final FeedItemPostingOptions feedItemPostingOptions = new FeedItemPostingOptions();
        feedItemPostingOptions.setSkipFeeds(skipFeed);
        feedItemPostingOptions.setSkipFollowerFeeds(skipFollowersFeed);
        return runRequestOnNetworkThread("postCreation" + newCreationContent.toString(), (details, jellyChatService) -> {
            // The posting options are the last argument, after the details.
            return jellyChatService.postToFeed(details.getSessionToken(), newCreationContent, details, feedItemPostingOptions);
        });
    }


    public final ListenableFuture<ToggleFeedItemLikedResponse> toggleFeedItemLike(final FeedItemId id, final boolean isLiked) {
        // The isLiked flag is passed through unchanged; no local like state is read or updated
        // here.
        return runRequestOnNetworkThread("toggleFeedItemLiked" + id, (details, jellyChatService) ->
                jellyChatService.toggleFeedItemLiked(details.getSessionToken(), id, isLiked, details));
    }

    public final ListenableFuture<ToggleFeedItemCommentLikedResponse> toggleFeedItemCommentLike(final FeedItemId id, final MessageId commentId, final boolean isLiked) {
        // The key carries only the feed item id, so like requests for different comments on the
        // same item produce the same key string.
        return runRequestOnNetworkThread("toggleFeedItemCommentLiked" + id, (details, jellyChatService) ->
                jellyChatService.toggleFeedItemCommentLiked(details.getSessionToken(), id, commentId, isLiked, details));
    }


    public ListenableFuture<ReportFeedItemCommentResponse>
    reportFeedItemComment(final FeedItemId feedItemId, final MessageId commentId) {

        // The key joins both raw id values with no separator between them. The reason argument is
        // a fixed literal, not caller input, unlike reportFeedItem.
        return runRequestOnNetworkThread("reportFeedItemComment" + feedItemId.getValue() + commentId.getValue(), (details, jellyChatService) ->
                jellyChatService.reportFeedItemComment(details.getSessionToken(), feedItemId, commentId, "", details));
    }

    public ListenableFuture<Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>>
    deleteAndReportFeedItemComment(final FeedItemId feedItemId, final MessageId commentId) {

        return runRequestOnNetworkThread("deleteAndReportFeedItemComment" + feedItemId.getValue() + commentId.getValue(), (details, jellyChatService) -> {
            // The report runs before the delete; if reportFeedItemComment throws, the delete is
            // never attempted.
            final ReportFeedItemCommentResponse reportFeedItemCommentResponse =
                    jellyChatService.reportFeedItemComment(details.getSessionToken(), feedItemId, commentId, "", details);
            final DeleteCommentOnFeedItemResponse deleteCommentOnFeedItemResponse =
                    jellyChatService.deleteCommentOnFeedItem(details, feedItemId, commentId);
            // The pair lists the delete reply first and the report reply second, the opposite of
            // the order in which the calls ran.
            return new Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>(deleteCommentOnFeedItemResponse, reportFeedItemCommentResponse);
        });
    }

    public ListenableFuture<DeleteCommentOnFeedItemResponse>
    deleteCommentOnFeedItem(final FeedItemId feedItemId, final MessageId commentId) {

        return runRequestOnNetworkThread("deleteCommentOnFeedItem" + feedItemId.getValue() + commentId.getValue(), (details, jellyChatService) ->
                jellyChatService.deleteCommentOnFeedItem(details, feedItemId, commentId));
    }

    public final ListenableFuture<ReportFeedItemResponse> reportFeedItem(final FeedItemId feedItemId, final String reason) {

        // Unlike comment reports, the reason text here comes from the caller and is forwarded
        // unchanged.
        return runRequestOnNetworkThread("reportFeedItem" + feedItemId.getValue(), (details, jellyChatService) ->
                jellyChatService.reportFeedItem(details.getSessionToken(), feedItemId, reason, details));
    }


    public final ListenableFuture<DeleteMyFeedItemResponse> deleteMyFeedItem(final FeedItemId feedItemId) {

        // The key has no feed item id, so every deleteMyFeedItem request uses the same key string.
        return runRequestOnNetworkThread("deleteMyFeedItem", (details, jellyChatService) ->
                jellyChatService.deleteMyFeedItem(details, feedItemId));
    }

    public final ListenableFuture<GetFeedItemResponse> getFeedItem(final FeedItemId itemId) {

        return runRequestOnNetworkThread("getFeedItem" + itemId.getValue(), (details, jellyChatService) -> {
            return jellyChatService.getFeedItem(details.getSessionToken(), itemId, details);
        });
    }

    public final ListenableFuture<GetFeedResponse> getFeaturedFeed(final FeedLookup feedLookup) {
        // feedLookup.toString() runs on the caller's thread, so a null lookup throws there.
        return runRequestOnNetworkThread("getFeaturedFeed" + feedLookup.toString(), (details, jellyChatService) ->
                jellyChatService.getFeaturedFeed(details, feedLookup));
    }

    public final ListenableFuture<GetFeedResponse> getUserFeed(final UserId userId, final FeedLookup feedLookup) {
        // The key joins the user id and lookup with the literals "_" and "_feedLookUp". For
        // example, user value 7 with a lookup printing L gives "getUserFeed_7_feedLookUpL".
        return runRequestOnNetworkThread("getUserFeed_" + userId.getValue() + "_feedLookUp" + feedLookup.toString(), (details, jellyChatService) -> {
            return jellyChatService.getUserFeed(details.getSessionToken(), userId, feedLookup, details);
        });
    }

    public final ListenableFuture<GetFeedResponse> getVideoFeed(final UserId userId, final FeedLookup feedLookup) {
        // Same key layout as getUserFeed but with the prefix "getVideoFeed_", so the two feeds
        // never share a key for one user and lookup.
        return runRequestOnNetworkThread("getVideoFeed_" + userId.getValue() + "_feedLookUp" + feedLookup.toString(), (details, jellyChatService) ->
                jellyChatService.getVideoFeed(details.getSessionToken(), userId, feedLookup, details));
    }

    public final ListenableFuture<GetFeaturedUsersResponse> getFeaturedUsers() {
        return runRequestOnNetworkThread("getFeaturedUsers", (details, jellyChatService) ->
                jellyChatService.getFeaturedUsers(details.getSessionToken(), details));
    }


    public final ListenableFuture<GetPopjamTagResponse> getTag(final String tagName) {
        // The tag name is wrapped into a PopjamTag inside the lambda, while the key uses the raw
        // name.
        return runRequestOnNetworkThread("getPopJamTag" + tagName, (details, jellyChatService) ->
                jellyChatService.getPopjamTag(details, new PopjamTag(tagName)));
    }

    public final ListenableFuture<FollowTagResponse> followTag(final String tagName) {

        // Unlike getTag, the key leaves out the tag name, so all follow requests share
        // "followTag".
        return runRequestOnNetworkThread("followTag", (details, jellyChatService) ->
                jellyChatService.followTag(details, new PopjamTag(tagName)));
    }

    public final ListenableFuture<UnfollowTagResponse> unfollowTag(final String tagName) {
        // As with followTag, the key has no tag name.
        return runRequestOnNetworkThread("unfollowTag", (details, jellyChatService) ->
                jellyChatService.unfollowTag(details, new PopjamTag(tagName)));
    }


    public final ListenableFuture<GetPopjamTagListResponse> getPopjamTagFeed() {
        return runRequestOnNetworkThread("getPopjamTagFeed", (details, jellyChatService) -> {
            final GetPopjamTagListResponse result = jellyChatService.getPopjamTagList(details);
            // checkArgument is applied to the reply, so a null reply ends the request with
            // IllegalArgumentException and this message.
            Preconditions.checkArgument(result != null, " response is null");
            return result;
        });
    }

    public final ListenableFuture<GetFeedResponse> getTagFeed(final PopjamTag tag, final FeedLookup feedLookup) {
        // The key starts with the same "getPopjamTagFeed" text that getPopjamTagFeed() uses alone,
        // followed by the tag and lookup text.
        return runRequestOnNetworkThread("getPopjamTagFeed" + tag.toString() + feedLookup.toString(), (details, jellyChatService) -> {
            return jellyChatService.getPopjamTagFeed(details, tag, feedLookup);
        });
    }


    public final ListenableFuture<PostFeedItemCommentResponse> postFeedItemComment(final FeedItemId feedItemId, final FullMessage fullMessage) {
        // The key combines the feed item id with the message's front-end id, so each distinct message gets
        // its own key.
        return runRequestOnNetworkThread("postFeedItemComment" + feedItemId + fullMessage.getFrontEndId(), (details, jellyChatService) ->
                jellyChatService.postFeedItemComment(details.getSessionToken(), feedItemId, fullMessage, details));
    }
    
    public final ListenableFuture<List<ChatMessage>> getPreviousCommentsInFeedPost(final MessageId lastSeen, final FeedItemId feedItemId) {
        return runRequestOnNetworkThread("getFeedItemComments" + feedItemId.getValue(), (details, jellyChatService) -> {
            // When lastSeen is null, this empty lookup is sent as it is. Otherwise it is filled
            // with a from-existing lookup anchored at lastSeen.
            final FeedItemCommentLookup lookups = new FeedItemCommentLookup();
            if (lastSeen != null) {
                FeedItemCommentLookupFromExisting lookupFromExisting = new FeedItemCommentLookupFromExisting();
                lookupFromExisting.setPriorComment(lastSeen);
                // Sets lookingForwards to false on the from-existing lookup. getFeedItemComments
                // below sets lastSeenComment instead and has no such lookup.
                lookupFromExisting.setLookingForwards(false);
                lookups.setFromExisting(lookupFromExisting);
            }
            // The same feed item id goes into this call and into each ChatMessage built below.
            final GetFeedItemCommentsResponse response = jellyChatService.getFeedItemComments(details.getSessionToken(), feedItemId, lookups, details);
            
            // The list is presized to the reply's comment count, and the loop keeps the order in
            // which the server returned the comments.
            List<ChatMessage> messages = new ArrayList<ChatMessage>(response.getFeedItemCommentsSize());
            for (int i = 0; i < response.getFeedItemCommentsSize(); i++) {
                FeedItemComment feedItemComment = response.getFeedItemComments().get(i);
                Message chatMessage = feedItemComment.getMessage();
                
                // Each comment's Message is wrapped with this request's feedItemId, so every
                // returned ChatMessage carries the item it was fetched for.
                messages.add(new ChatMessage(chatMessage, feedItemId));
            }
            return messages;
        });
    }

    public final ListenableFuture<List<ChatMessage>> getFeedItemComments(final MessageId lastSeen, final FeedItemId feedItemId) {
        // Uses the same key string as getPreviousCommentsInFeedPost, "getFeedItemComments" plus
        // the item id, although the two send different lookups.
        return runRequestOnNetworkThread("getFeedItemComments" + feedItemId.getValue(), (details, jellyChatService) -> {
            final FeedItemCommentLookup lookups = new FeedItemCommentLookup();
            // lastSeen is set as given, with no null branch, unlike getPreviousCommentsInFeedPost.
            lookups.setLastSeenComment(lastSeen);
            final GetFeedItemCommentsResponse response = jellyChatService.getFeedItemComments(details.getSessionToken(), feedItemId, lookups, details);

            List<ChatMessage> messages = new ArrayList<ChatMessage>(response.getFeedItemCommentsSize());
            for (int i = 0; i < response.getFeedItemCommentsSize(); i++) {
                FeedItemComment feedItemComment = response.getFeedItemComments().get(i);
                Message chatMessage = feedItemComment.getMessage();

                messages.add(new ChatMessage(chatMessage, feedItemId));
            }
            return messages;
        });
    }

    public final ListenableFuture<GetFeedResponse> getMyFeed(final FeedLookup feedLookup) {
        // Checked on the caller's thread ahead of feedLookup.toString() in the key, so a null
        // lookup fails with this message.
        Preconditions.checkNotNull(feedLookup, "Feedlookup cannot be null!");

        return runRequestOnNetworkThread("getMyNewsFeed" + feedLookup.toString(), (details, jellyChatService) -> {

            return jellyChatService.getMyFeed(details.getSessionToken(), feedLookup, details);
        });
    }


    public final ListenableFuture<GetAppEventsResponse> getAppEvents(final AppEventId eventId) {

        // The key is the constant "GetAppEventsResponse", the reply type's name, with no event id.
        return runRequestOnNetworkThread("GetAppEventsResponse", (details, jellyChatService) -> {
            final AppEventsLookup appEventsLookup = new AppEventsLookup();
            // The caller's eventId becomes lastSeenEventId unchanged, including when it is null.
            appEventsLookup.setLastSeenEventId(eventId);
            return jellyChatService.getAppEvents(details.getSessionToken(), appEventsLookup, details);
        });
    }


    public final ListenableFuture<GetBlacklistResponse> getBlacklist() {

        return runRequestOnNetworkThread("getBlackList", (details, jellyChatService) ->
                jellyChatService.getBlackList(details.getSessionToken(), details));
    }


    public final ListenableFuture<SendCollabResponse> sendCollabInvites(final ArrayList<CollabContact> collabContacts, final FeedItemId feedItemId) {

        return runRequestOnNetworkThread("sendCollabRequest", (details, jellyChatService) -> {
            // The feed item id is passed before the contacts, the reverse of this method's
            // parameter order. The key is a constant.
            return jellyChatService.sendCollabRequest(details, feedItemId, collabContacts);
        });
    }


    public final ListenableFuture<InviteFriendsResponse> sendInvites(final ArrayList<InviteContact> invites) {
        return runRequestOnNetworkThread("inviteFriends", (details, jellyChatService) -> {
            // The invite list is forwarded unchanged under the constant key "inviteFriends".
            return jellyChatService.inviteFriends(details, invites);
        });
    }

    public final ListenableFuture<UpdateProfileColourResponse> updateProfileColour(final int colour) {
        return runRequestOnNetworkThread("updateProfileColour", (details, jellyChatService) -> {
            // The colour int is sent unchanged, in a ProfileColourUpdate built inside the lambda.
            final ProfileColourUpdate update = new ProfileColourUpdate()
                    .setColour(colour);
            return jellyChatService.updateProfileColour(details.getSessionToken(), update, details);
        });
    }


    public ListenableFuture<UpdateBadgesAchievedResponse> updateBadgesAchieved(final Map<String, Map<String, List<String>>> map) {
        // The nested map is forwarded as given under a constant key.
        return runRequestOnNetworkThread("updateBadgesAchieved", (details, jellyChatService) ->
                jellyChatService.updateBadgesAchieved(details, map));
    }


    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImageComment(final String image) {
        // The full image string is appended to the key, so the key is as long as the image string
        // plus the prefix.
        return runRequestOnNetworkThread("checkTextOnImageComment" + image, (details, jellyChatService) ->
                jellyChatService.checkTextOnImageComment(details, image));
    }


    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImageProfile(final String image) {
        // Same pattern as checkTextOnImageComment, with its own service call and key prefix.
        return runRequestOnNetworkThread("checkTextOnImageProfile" + image, (details, jellyChatService) ->
                jellyChatService.checkTextOnImageProfile(details, image));
    }


    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImagePost(final String image) {
        // Same pattern again, for post images, with the whole image string in the key.
        return runRequestOnNetworkThread("checkTextOnImagePost" + image, (details, jellyChatService) ->
                jellyChatService.checkTextOnImagePost(details, image));
    }

    public ListenableFuture<GetBadgeGroupResponse> getBadgeGroup(final UserId userId, final String groupName) {
        // The service takes the group name before the user id, the reverse of this method's
        // parameter order, and the key contains neither value.
        return runRequestOnNetworkThread("getBadgeGroup", (details, jellyChatService) ->
                jellyChatService.getBadgeGroup(details, groupName, userId));
    }


}
