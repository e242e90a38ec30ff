// Stand-in for the SuperAwesome ads SDK's network helper (its sanetwork classes), which no package
// registry serves (see the tv.superawesome stand-in beside it). Only the members the app calls.
// Ad tracking calls go nowhere here: nothing is fetched, and the listener hears of a failed call.
package sanetwork;

import org.json.JSONObject;

/** Sends the SDK's HTTP requests; the stand-in sends none. */
public class SANetwork {

    /** Answers at once with no status, no payload and success false. */
    public void sendGET(String url, JSONObject query, JSONObject header, SANetworkInterface listener) {
        if (listener != null) {
            listener.saDidGetResponse(0, null, false);
        }
    }
}
