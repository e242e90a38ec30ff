// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import tv.superawesome.lib.samodelspace.saad.SAAd;

/** A banner: load() gives it a placeholder ad and raises adLoaded on the main thread. */
public class SABannerAd extends FrameLayout {
    private SAAd ad;
    private SAInterface listener = (placementId, event) -> {};
    private boolean testMode = true;
    private boolean production = false;

    public SABannerAd(Context context) {
        super(context);
    }

    public void setConfigurationProduction() {
        production = true;
    }

    public void disableTestMode() {
        testMode = false;
    }

    public void setListener(SAInterface listener) {
        this.listener = listener != null ? listener : (placementId, event) -> {};
    }

    public SAAd getAd() {
        return ad;
    }

    public void setAd(SAAd ad) {
        this.ad = ad;
    }

    public void load(int placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = SAAd.placeholder(placementId);
            listener.onEvent(placementId, SAEvent.adLoaded);
        });
    }
}
