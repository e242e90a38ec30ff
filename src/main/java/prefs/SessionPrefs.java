package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The session's saved values: the Thrift session token and the names of the sticker packs that
 * have been downloaded and unpacked.
 */
public final class SessionPrefs {

    private static final String FILE = "session_prefs";
    private static final String KEY_SESSION_TOKEN = "session_token";
    private static final String KEY_DOWNLOADED_PACKS = "downloaded_packs";
    private static final String KEY_AVATAR_PATH = "avatar_path";

    private SessionPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The saved token, or null when none is saved. */
    public static String getSessionToken(Context context) {
        return prefs(context).getString(KEY_SESSION_TOKEN, null);
    }

    public static boolean saveSessionToken(Context context, String token) {
        return prefs(context).edit().putString(KEY_SESSION_TOKEN, token).commit();
    }

    public static void clearSessionToken(Context context) {
        prefs(context).edit().remove(KEY_SESSION_TOKEN).commit();
    }

    /** Saves the session's avatar image path (CurrentUser clears it before writing a new avatar). */
    public static void putString(Context context, String avatarPath) {
        prefs(context).edit().putString(KEY_AVATAR_PATH, avatarPath).commit();
    }

    public static void markPackDownloaded(Context context, String packName) {
        Set<String> packs = new HashSet<>(prefs(context).getStringSet(KEY_DOWNLOADED_PACKS, new HashSet<String>()));
        packs.add(packName);
        prefs(context).edit().putStringSet(KEY_DOWNLOADED_PACKS, packs).commit();
    }

    public static List<String> getDownloadedPacks(Context context) {
        return new ArrayList<>(prefs(context).getStringSet(KEY_DOWNLOADED_PACKS, new HashSet<String>()));
    }

    public static List<String> getDownloadedPackNames(Context context) {
        return getDownloadedPacks(context);
    }
}
