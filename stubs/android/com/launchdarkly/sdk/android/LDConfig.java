/*
 * Stand-in for LaunchDarkly's Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
 * which the package registry does not serve. Only the members the app calls: the mobile key is taken,
 * and nothing is sent anywhere.
 */
package com.launchdarkly.sdk.android;

public final class LDConfig {
    private LDConfig() {}

    public static final class Builder {
        public Builder mobileKey(String mobileKey) {
            return this;
        }

        public LDConfig build() {
            return new LDConfig();
        }
    }
}
