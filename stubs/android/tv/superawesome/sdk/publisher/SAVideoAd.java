// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import tv.superawesome.lib.saevents.SAEvents;

/**
 * Video ads. The stand-in has no video to give, so load() raises adEmpty and no ad is ever
 * available; the app then plays its own video.
 */
public final class SAVideoAd {
    public static HashMap<Integer, Object> ads = new HashMap<>();
    private static SAInterface listener = (placementId, event) -> {};
    private static final SAEvents events = new SAEvents();
    private static boolean closeButton = false;
    private static boolean testMode = true;
    private static boolean production = false;

    private SAVideoAd() {}

    public static void enableCloseButton() {
        closeButton = true;
    }

    public static void setTestMode(boolean value) {
        testMode = value;
    }

    public static void setConfigurationProduction() {
        production = true;
    }

    public static void setListener(SAInterface value) {
        listener = value != null ? value : (placementId, event) -> {};
    }

    public static SAInterface getListener() {
        return listener;
    }

    public static SAEvents getEvents() {
        return events;
    }

    public static void load(int placementId, Context context) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(placementId, SAEvent.adEmpty));
    }

    public static boolean hasAdAvailable(int placementId) {
        return ads.get(placementId) != null;
    }

    public static void removeAd(int placementId) {
        ads.remove(placementId);
    }
}
