/*
 * Holds the signed-in user as a process-wide singleton. The user is kept in memory in
 * mUserOptional and mirrored to a LOGGED_IN_USER file in the app's files directory through a
 * Thrift serialisation helper. initialise must run first, because it creates that helper and
 * starts the email fetch; until then any path that reads or writes the file throws. get falls back
 * from memory to the file, then to a blocking server call, then to an asynchronous token lookup
 * that it waits on. The update methods replace the in-memory user and save it, and the image
 * methods send bytes to the server before saving them to local files.
 */
package com.jalromex.popjam.server.new_structure.server_helper;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.GetCurrentUserResponse;
import com.jalromex.jellychat.GetEmailAddressResponse;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.CrashLoggingCallback;
import com.jalromex.popjam.server.new_structure.requests.users.GetUserRequest;

import com.google.common.base.Optional;

import de.greenrobot.event.EventBus;
import profile.FollowContext;

import serialisation.ThriftSerialisationHelper;

import errors.ThriftSerialisationException;

import java.io.File;
import java.io.IOException;

import logging.ErrorLogger;

import notifications.Notifier;

import org.apache.thrift.TException;

import prefs.SessionPrefs;

import executors.BackgroundExecutor;

import images.ImageSaver;

public enum CurrentUser {
    INSTANCE;

    /* INSTANCE VARIABLES */

    private Optional<User> mUserOptional = Optional.absent();

    /**
     * Created in initialise from the files directory; null until then.
     */
    private ThriftSerialisationHelper<User> mUserThriftSerialisationHelper;
    private File filesDir;
    /**
     * Null means no email response has arrived yet; the empty string means the server returned
     * none.
     */
    private String mEmail = null;

    /* PUBLIC */

    public static void checkIfCurrentUserSuspended(final Context pContext) {
        // Fetches the current user and shows the suspended-account notice when the lookup fails
        // with a NullPointerException or with a ServiceException marked as suspended. Other
        // failures show nothing. The callbacks run on the callbacks executor, not on the caller's
        // thread.
        ListenableFuture<FollowContext> getCurrentUser = getCurrentUserFromToken();
        Futures.addCallback(getCurrentUser, new CrashLoggingCallback<FollowContext>() {
            @Override
            public void onSuccess(FollowContext pFollowContext) {
                // never suspended
            }

            @Override
            public void onFailure(Throwable pThrowable) {
                if (pThrowable instanceof NullPointerException) {
                    Notifier.show(pContext, Notifier.ACCOUNT_SUSPENDED);
                } else if (pThrowable instanceof ServiceException) {
                    if(((ServiceException) pThrowable).isSuspended()) {
                        Notifier.show(pContext, Notifier.ACCOUNT_SUSPENDED);
                    }
                }
            }
        }, BackgroundExecutor.forCallbacks());

    }

    /**
     * Tries memory, then the saved file, then a blocking server call, then the token lookup,
     * waiting on that future. A user read from the file counts only if it has a user id. Returns
     * null if all four fail, and may block the calling thread on network calls.
     */
    public static FollowContext get() {
        if (!INSTANCE.mUserOptional.isPresent()) {
            try {
                User user = new User();
                INSTANCE.mUserThriftSerialisationHelper.read(user);
                if (user.getUserId() != null) {
                    INSTANCE.mUserOptional = Optional.of(user);
                }
            } catch (ThriftSerialisationException e) {
                ErrorLogger.log("Cant get user from thrift serialisation", e);
            } catch (TException | IOException e) {
                e.printStackTrace();
            }
        }
        if (!INSTANCE.mUserOptional.isPresent()) {
            // refresh leaves the state unchanged when the server returns nothing or no user, so
            // the next check can still fall through.
            refresh();
        }
        if (!INSTANCE.mUserOptional.isPresent()) {
            try {
                ListenableFuture<FollowContext> getCurrentUser = updateCurrentUserFromToken();
                // Exceptions from the wait, including a failed lookup, are printed and swallowed
                // so the method can still return null.
                getCurrentUser.get();
            } catch (Exception pE) {
                pE.printStackTrace();
            }
        }
        if (INSTANCE.mUserOptional.isPresent()) {
            return new FollowContext(INSTANCE.mUserOptional.get());
        }
        return null;
    }

    public static ListenableFuture<FollowContext> getCurrentUserFromToken() {
        // Unlike updateCurrentUserFromToken, this stores nothing.
        return Futures.transform(JCApp.getThriftClient().getCurrentUser(), s -> new FollowContext(s.getUser()), MoreExecutors.directExecutor());
    }

    public static String getEmail() {
        return INSTANCE.mEmail;
    }

    public static Optional<FollowContext> getUserIfLoggedIn() {
        // Touches neither disk nor network; absent until another path has loaded the user.
        return INSTANCE.mUserOptional.transform(FollowContext::new);
    }

    public static void initialise(Context pContext) {
        INSTANCE.filesDir = pContext.getFilesDir();
        INSTANCE.mUserThriftSerialisationHelper = new ThriftSerialisationHelper<>(new File(INSTANCE.filesDir + "/LOGGED_IN_USER"));
        setEmail();
    }

    public static boolean isCurrentUser(UserId pUserId) {

        // Ids are compared by their string values; with no loaded user the answer is false and
        // pUserId is never read.
        if (INSTANCE.mUserOptional.isPresent()) {
            UserId currentUserId = INSTANCE.mUserOptional.get().getUserId();
            return pUserId.getValue().equals(currentUserId.getValue());
        }
        return false;
    }

    public static boolean isLoggedInUser(User pUser) {
        // Uses the same comparison as isCurrentUser and returns false before reading pUser when no
        // user is loaded.
        return INSTANCE.mUserOptional.isPresent() && INSTANCE.mUserOptional.get().getUserId().getValue().equals(pUser.getUserId().getValue());
    }

    public static boolean isLoggedInUser(UserId pUserId) {
        return INSTANCE.mUserOptional.isPresent() && INSTANCE.mUserOptional.get().getUserId().getValue().equals(pUserId.getValue());
    }

    public static boolean isUltraUser() {
        if (CurrentUser.isUserPresent()) {
            return INSTANCE.mUserOptional.get().isUltra();
        } else {
            return false;
        }
    }

    public static boolean isUserPresent() {
        return INSTANCE.mUserOptional.isPresent();
    }

    public static void refresh() {
        // Blocking call. The user is replaced and saved only when a response with a user set comes
        // back. If the file write fails, the new user still stays in memory.
        Optional<GetCurrentUserResponse> currentUserOptional = JCApp.getThriftClient().getCurrentUserBlocking();
        if (currentUserOptional.isPresent()) {
            GetCurrentUserResponse response = currentUserOptional.get();
            if (response.isSetUser()) {
                User user = response.getUser();
                INSTANCE.mUserOptional = Optional.of(user);
                try {
                    INSTANCE.mUserThriftSerialisationHelper.write(user);
                } catch (IOException | TException pE) {
                    pE.printStackTrace();
                }
            }
        }
    }

    public static void saveAvatar(Context pContext, byte[] pBytes, boolean pSync) {
            // The server call's result is not awaited, so the local image is updated at once.
            JCApp.getThriftClient().updateProfileImage(pBytes, pSync);
            updateUserAvatarImageWithImageData(pContext, pBytes);
    }

    public static void saveProfileBackground(Context pContext, byte[] pBytes, boolean pPrivate) {
        // Same order as saveAvatar: upload to the server first, then update the local cover file.
        JCApp.getThriftClient().updateProfileBackground(pBytes, pPrivate);
        updateUserCoverImageWithImageData(pContext, pBytes);
    }

    public static void setEmail() {
        ListenableFuture<GetEmailAddressResponse> getEmailAddress = JCApp.getThriftClient().getEmailAddress();
        Futures.addCallback(getEmailAddress, new CrashLoggingCallback<GetEmailAddressResponse>() {
            @Override
            public void onSuccess(GetEmailAddressResponse pGetEmailAddressResponse) {
                // Mapping null to the empty string keeps mEmail non-null once any response
                // arrives, so updateCurrentUserFromToken stops fetching it again.
                if (pGetEmailAddressResponse.getEmailAddress() == null) {
                    INSTANCE.mEmail = "";
                } else {
                    INSTANCE.mEmail = pGetEmailAddressResponse.getEmailAddress();
                }

            }
        }, BackgroundExecutor.forCallbacks());
    }

    public static ListenableFuture<FollowContext> updateCurrentUserFromToken() {
        ListenableFuture<GetCurrentUserResponse> getCurrentUser = JCApp.getThriftClient().getCurrentUser();
        // Guava's Optional.of rejects null, so a response without a user fails this future with
        // NullPointerException before anything is stored.
        return Futures.transform(getCurrentUser, pGetCurrentUserResponse -> {
            INSTANCE.mUserOptional = Optional.of(pGetCurrentUserResponse.getUser());
            try {
                INSTANCE.mUserThriftSerialisationHelper.write(pGetCurrentUserResponse.getUser());
            } catch (IOException | TException pE) {
                pE.printStackTrace();
            }
            // Fetches the email again only while no response has been recorded.
            if (getEmail() == null) {
                setEmail();
            }
            return new FollowContext(pGetCurrentUserResponse.getUser());
        }, MoreExecutors.directExecutor());
    }

    public static void updateUser(User pUser) {
        INSTANCE.mUserOptional = Optional.of(pUser);
        try {
            // The event post and the cache write come after the file write inside the try. A
            // failed save therefore skips both, while the in-memory user has already been
            // replaced.
            INSTANCE.mUserThriftSerialisationHelper.write(pUser);
            //post to event bus when new data is available
            EventBus.getDefault().post(new FollowContext(pUser));
            //Cache the user
            GetUserRequest getCurrentUserRequest = new GetUserRequest(pUser.getUserId());
            // Seeds the per-user cache entry that GetUserRequest reads, keyed by this user's id.
            getCurrentUserRequest.writeItemToCache(pUser);
        } catch (IOException | TException pE) {
            pE.printStackTrace();
        }
    }

    public static void updateUserAvatarImageWithImageData(Context pContext, byte[] pImage) {
        if (INSTANCE.mUserOptional.isPresent()) {
            // The user is present here, so get returns at once without any server call.
            FollowContext following = CurrentUser.get();
            SessionPrefs.putString(pContext, "");
            String avatarPath = following.getAvatarPath(pContext);
            saveImageFile(avatarPath, pImage, pContext);
            saveData();
            following.setAvatarPath(avatarPath);
        }
    }

    public static void updateUserCoverImageWithImageData(Context pContext, byte[] pImage) {
        if (INSTANCE.mUserOptional.isPresent()) {
            FollowContext following = CurrentUser.get();
            String coverPath = following.getCoverPath(pContext);
            saveImageFile(coverPath, pImage, pContext);
            saveData();
            following.setCoverPath(coverPath);
        }
    }

    /* PRIVATE METHODS */

    private static void saveData() {
        // Saves the in-memory user; does nothing when no user is loaded, and write failures are
        // only printed.
        if (INSTANCE.mUserOptional.isPresent()) {
            try {
                INSTANCE.mUserThriftSerialisationHelper.write(INSTANCE.mUserOptional.get());
            } catch (IOException | TException pE) {
                pE.printStackTrace();
            }
        }
    }

    private static void saveImageFile(String pPath, byte[] pImage, Context pContext) {
        File file = new File(pPath);
        ImageSaver imageSaver = new ImageSaver(BackgroundExecutor.forFiles(), file, pContext);
        imageSaver.save(pImage, true);
    }
}
