// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher.video;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class VideoUtils {
    public Uri getUriFromFile(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
