/*
 * Builds a display name from the manufacturer and model. The manufacturer is left out when the
 * model string already starts with it, and that comparison is case-sensitive.
 */
package app.core;

import android.os.Build;

public class DeviceName {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (!model.startsWith(manufacturer)) {
            return "" + manufacturer + " " + model;
        } else {
            return model;
        }
    }
}
