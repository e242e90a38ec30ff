// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher;

public final class SAVersion {
    private static final String VERSION = "0.0.0-stand-in";

    private SAVersion() {}

    /** "android_<version>", with "_<plugin>" appended when a plugin name is given. */
    public static String getSDKVersion(String pluginName) {
        String version = "android_" + VERSION;
        return pluginName == null ? version : version + "_" + pluginName;
    }
}
