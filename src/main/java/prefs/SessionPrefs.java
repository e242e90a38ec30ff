package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The session's saved values: the Thrift session token and the names of the sticker packs that
 * have been downloaded and unpacked.
 */
public final class SessionPrefs {

    private static final String FILE = "session_prefs";
    private static final String KEY_SESSION_TOKEN = "session_token";
    // The downloaded packs are kept where app.core.Preferences (the start-up cleanup) reads them.
    private static final String PACKS_FILE = "JS_SHARED_PREFERENCES";
    private static final String KEY_DOWNLOADED_PACKS = "JS_SP_DOWNLOADED_PACKS";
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
        Set<String> packs = new LinkedHashSet<>(getDownloadedPacks(context));
        packs.add(packName);
        context.getSharedPreferences(PACKS_FILE, Context.MODE_PRIVATE).edit()
                .putString(KEY_DOWNLOADED_PACKS, new Gson().toJson(packs)).commit();
    }

    public static List<String> getDownloadedPacks(Context context) {
        return new ArrayList<>(app.core.Preferences.getDownloadedPacks(context));
    }

    public static List<String> getDownloadedPackNames(Context context) {
        return getDownloadedPacks(context);
    }
}
