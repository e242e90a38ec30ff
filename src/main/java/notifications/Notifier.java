package notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalromex.popjam.R;

/** Short notices to the user, by code, shown on the main thread. */
public final class Notifier {

    /** The account was suspended (or could not be looked up). */
    public static final int ACCOUNT_SUSPENDED = 19;

    private Notifier() {
    }

    public static void show(final Context pContext, final int pCode) {
        if (pCode != ACCOUNT_SUSPENDED) {
            return;
        }
        final Context appContext = pContext.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(appContext, R.string.notice_account_suspended, Toast.LENGTH_LONG).show());
    }
}
