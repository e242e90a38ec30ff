/*
 * Stand-in for LaunchDarkly's Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
 * which the package registry does not serve. Only the members the app calls. No flag service is
 * reached from here: the flags configured for the app are read from the data file that the Java
 * system property launchdarkly.flags names (a JSON object of flag key to value, such as
 * {"is-text-delight-enabled": true}), at each ask, so a run or test points it at its own file. With
 * no such setting, or the file absent or empty, allFlags() is empty and every variation answers the
 * caller's default, as the real client does while it has no flags. LDUser and LDValue come from the
 * real launchdarkly-java-sdk-common.
 */
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDUser;
import com.launchdarkly.sdk.LDValue;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient {
    /** The setting that names the flag file. */
    public static final String FLAGS_FILE = "launchdarkly.flags";

    private static LDClient instance;

    private final LDConfig config;
    private LDUser user;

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

    /** The flags in the file that FLAGS_FILE names, as they stand now. */
    private static Map<String, LDValue> flags() {
        Map<String, LDValue> flags = new HashMap<>();
        String setting = System.getProperty(FLAGS_FILE);
        Path file = setting == null ? null : Paths.get(setting);
        if (file == null || !Files.isRegularFile(file)) return flags;
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            if (text.isBlank()) return flags;
            LDValue all = LDValue.parse(text);
            for (String key : all.keys()) flags.put(key, all.get(key));
            return flags;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized Map<String, LDValue> allFlags() {
        return Collections.unmodifiableMap(flags());
    }

    public synchronized boolean boolVariation(String key, boolean defaultValue) {
        LDValue value = flags().get(key);
        return value != null && value.getType() == com.launchdarkly.sdk.LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public synchronized int intVariation(String key, int defaultValue) {
        LDValue value = flags().get(key);
        return value != null && value.isNumber() ? value.intValue() : defaultValue;
    }

    public synchronized double doubleVariation(String key, double defaultValue) {
        LDValue value = flags().get(key);
        return value != null && value.isNumber() ? value.doubleValue() : defaultValue;
    }

    public synchronized String stringVariation(String key, String defaultValue) {
        LDValue value = flags().get(key);
        return value != null && value.isString() ? value.stringValue() : defaultValue;
    }
}
