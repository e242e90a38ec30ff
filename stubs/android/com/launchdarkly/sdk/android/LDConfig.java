/*
 * Stand-in for LaunchDarkly's Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
 * which the package registry does not serve. Only the members the app calls: the mobile key is kept
 * and nothing is sent anywhere.
 */
package com.launchdarkly.sdk.android;

public final class LDConfig {
    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static final class Builder {
        private String mobileKey;

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
