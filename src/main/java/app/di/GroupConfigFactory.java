/*
 * Builds RemoteSettings from the Application, FeedSelectors and a KeyValueFile via
 * FeatureFlagModule.provideRemoteFeatureLoader, throwing NullPointerException if the module
 * returns null.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import keyvalue.KeyValueFile;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import settings.RemoteSettings;

public final class GroupConfigFactory {
  public static RemoteSettings create(Application application, FeedSelectors feedSelectors,
      KeyValueFile keyValueFile) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.INSTANCE.provideRemoteFeatureLoader(application, feedSelectors, keyValueFile));
  }
}
