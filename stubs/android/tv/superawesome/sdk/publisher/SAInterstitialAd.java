// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import tv.superawesome.lib.samodelspace.saad.SAAd;

/** Interstitials: load() keeps a placeholder ad and raises adLoaded; play() shows and closes it. */
public final class SAInterstitialAd {
    private static final HashMap<Integer, SAAd> ads = new HashMap<>();
    private static SAInterface listener = (placementId, event) -> {};
    private static boolean testMode = true;
    private static boolean production = false;

    private SAInterstitialAd() {}

    public static void setConfigurationProduction() {
        production = true;
    }

    public static void disableTestMode() {
        testMode = false;
    }

    public static void setListener(SAInterface value) {
        listener = value != null ? value : (placementId, event) -> {};
    }

    public static void load(int placementId, Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.put(placementId, SAAd.placeholder(placementId));
            listener.onEvent(placementId, SAEvent.adLoaded);
        });
    }

    public static void play(int placementId, Context context) {
        if (ads.remove(placementId) == null) {
            listener.onEvent(placementId, SAEvent.adFailedToShow);
            return;
        }
        listener.onEvent(placementId, SAEvent.adShown);
        listener.onEvent(placementId, SAEvent.adClosed);
    }
}
