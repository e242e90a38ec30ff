/*
 * Reads and writes app settings in one private SharedPreferences file. These are the pattern and
 * colour strings, a UUID, a JSON list of downloaded packs, a stored JSON version and a selfie
 * alert flag. A missing string reads as empty and a missing version reads as 0.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class Preferences {
    public static String getPattern(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sharedPreferences.getString("JS_SP_PATTERN", "");
    }

    public static String getColour(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return sharedPreferences.getString("JS_SP_COLOUR", "");
    }

    public static String getUuid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        return sharedPreferences.getString("JS_SP_UUID", "");
    }

    public static List<String> getDownloadedPacks(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        String packs = sharedPreferences.getString("JS_SP_DOWNLOADED_PACKS", "");
        // Gson returns null for the empty default, which takes the ImmutableList.of() branch. Malformed
        // JSON throws JsonSyntaxException.
        List<String> downloadedPacks = new Gson().fromJson(packs, new TypeToken<List<String>>() {}.getType());
        // The returned list is immutable, so callers cannot change it. Guava's copyOf throws
        // NullPointerException if the stored JSON list holds a null element.
        return downloadedPacks != null ? com.google.common.collect.ImmutableList.copyOf(downloadedPacks) : com.google.common.collect.ImmutableList.of();
    }

    public static int getJsonVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        return sharedPreferences.getInt("JS_SP_JSON_VERSION", 0);
    }


    /**
     * apply updates the in-memory value at once and writes it to disk in the background.
     */
    public static void markSelfieAlertShown(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("JC_SP_SHOW_SELFIE_ALERT", true).apply();
    }

    /** Clears the flag that markSelfieAlertShown sets, so the first-selfie alert shows again. */
    public static void resetHideFirstSelfieAlert(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("JC_SP_SHOW_SELFIE_ALERT", false).apply();
    }

    /**
     * This always stores 10, whatever the previous value was, so getJsonVersion returns 10
     * afterwards instead of the default 0.
     */
    public static void setJsonVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        sharedPreferences.edit().putInt("JS_SP_JSON_VERSION", 10).apply();

    }

    public static void setUuid(Context context, String uuid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        // commit writes to disk synchronously on the calling thread, unlike the apply calls in the
        // other setters.
        sharedPreferences.edit().putString("JS_SP_UUID", uuid).commit();
    }
}
