// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.lib.samodelspace.saad;

/** A loaded ad: e is its line item id; creative (also reachable as E) its creative. */
public class SAAd {
    public int e;
    public SACreative creative;
    public SACreative E;

    /** The plain placeholder ad the stand-in "loads" for a placement. */
    public static SAAd placeholder(int placementId) {
        return placeholder(placementId, null);
    }

    /** The placeholder with the ad server's custom payload for its creative (r). */
    public static SAAd placeholder(int placementId, String customPayload) {
        SAAd ad = new SAAd();
        SACreative creative = new SACreative();
        creative.a = placementId;
        creative.r = customPayload;
        ad.e = placementId;
        ad.creative = creative;
        ad.E = creative;
        return ad;
    }
}
