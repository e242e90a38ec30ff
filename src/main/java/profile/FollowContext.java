package profile;

import android.content.Context;

import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;

/**
 * A user as the screens see it: the Thrift User plus where its avatar and cover images are kept
 * on this device.
 */
public class FollowContext {

    private final User mUser;
    private String mAvatarPath;
    private String mCoverPath;

    public FollowContext(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    public UserId getUserId() {
        return mUser.getUserId();
    }

    /** The user a follow button acts on: this user. */
    public UserId getTargetUserId() {
        return getUserId();
    }

    public String getUserName() {
        return mUser.getName();
    }

    public boolean isStaff() {
        return mUser.isStaff();
    }

    /** A partner account shows the verified badge (as User2.isVerified reads isPartner). */
    public boolean isVerified() {
        return mUser.isPartner();
    }

    public boolean isUltraUser() {
        return mUser.isUltra();
    }

    /** The avatar file set last, else the user's own file in the app's files directory. */
    public String getAvatarPath(Context context) {
        return mAvatarPath != null ? mAvatarPath : context.getFilesDir() + "/avatar_" + getUserId().getValue();
    }

    public void setAvatarPath(String avatarPath) {
        mAvatarPath = avatarPath;
    }

    /** The cover file set last, else the user's own file in the app's files directory. */
    public String getCoverPath(Context context) {
        return mCoverPath != null ? mCoverPath : context.getFilesDir() + "/cover_" + getUserId().getValue();
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }
}
