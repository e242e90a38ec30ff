// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is shown. A banner asks the ad server (where the
// `app.backend` setting points, as for the app's own domains) for its creative's custom payload.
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

    /**
     * Asks the ad server for the placement's ad (GET ads.superawesome.tv/v2/ad/{placementId}, the
     * answer's customPayload) off the main thread; raises adLoaded with the placeholder carrying it,
     * adEmpty when the server has none, adFailedToLoad when it can't be reached.
     */
    public void load(int placementId) {
        new Thread(() -> {
            SAEvent event;
            String payload = null;
            try {
                if (System.getProperty("app.backend") == null) throw new java.io.IOException("no ad server");
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                        new app.di.ServiceEndpoint.V2Endpoint.Ads().getDomain() + "ad/" + placementId).openConnection();
                if (connection.getResponseCode() == 200) {
                    try (java.io.InputStream in = connection.getInputStream()) {
                        payload = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("customPayload");
                    }
                    event = SAEvent.adLoaded;
                } else {
                    event = SAEvent.adEmpty;
                }
            } catch (Exception e) {
                event = SAEvent.adFailedToLoad;
            }
            SAEvent raised = event;
            String customPayload = payload;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (raised == SAEvent.adLoaded) ad = SAAd.placeholder(placementId, customPayload);
                listener.onEvent(placementId, raised);
            });
        }).start();
    }
}
