// Stand-in for the SuperAwesome ads SDK's URL helper (its urlutil class), which no package
// registry serves (see the tv.superawesome stand-in). Only the member the app calls.
package urlutil;

import android.net.Uri;

public class UrlUtil {

    /** Percent-encodes what a URL may not hold as it is (spaces, non-ASCII), keeping its structure. */
    public static String encode(String url) {
        return url == null ? null : Uri.encode(url, ":/?#[]@!$&'()*+,;=%");
    }
}
