/*
 * Stand-in for LaunchDarkly's Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
 * which the package registry does not serve. Only the members the app calls. No flag service is
 * reached from here, so the client holds no flag values: allFlags() is empty and every variation
 * answers the caller's default, as the real client does while it has no flags. LDUser and LDValue
 * come from the real launchdarkly-java-sdk-common.
 */
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDUser;
import com.launchdarkly.sdk.LDValue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient {
    private static LDClient instance;

    private final LDConfig config;
    private LDUser user;
    private final Map<String, LDValue> flags = new HashMap<>();

    private LDClient(LDConfig config, LDUser user) {
        this.config = config;
        this.user = user;
    }

    /** Creates the one client; startWaitSeconds is how long the real SDK waits for its first flags. */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        if (instance == null) {
            instance = new LDClient(config, user);
        }
        return instance;
    }

    /** Switches the user that flags are evaluated for. */
    public synchronized Future<Void> identify(LDUser user) {
        this.user = user;
        return CompletableFuture.completedFuture(null);
    }

    public synchronized Map<String, LDValue> allFlags() {
        return Collections.unmodifiableMap(new HashMap<>(flags));
    }

    public synchronized boolean boolVariation(String key, boolean defaultValue) {
        LDValue value = flags.get(key);
        return value != null && value.getType() == com.launchdarkly.sdk.LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public synchronized int intVariation(String key, int defaultValue) {
        LDValue value = flags.get(key);
        return value != null && value.isNumber() ? value.intValue() : defaultValue;
    }

    public synchronized double doubleVariation(String key, double defaultValue) {
        LDValue value = flags.get(key);
        return value != null && value.isNumber() ? value.doubleValue() : defaultValue;
    }

    public synchronized String stringVariation(String key, String defaultValue) {
        LDValue value = flags.get(key);
        return value != null && value.isString() ? value.stringValue() : defaultValue;
    }
}
