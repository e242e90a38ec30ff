package app.di;

import javax.inject.Provider;

import app.features.IxdaVel;
import dagger.internal.Preconditions;
import settings.RemoteSettings;

public final class RemoteConfigFactory {
  /**
   * The sole input to the IxdaVel here is RemoteSettings, passed to FeatureFlagModule.
   */
  public static IxdaVel create(RemoteSettings remoteSettings) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.INSTANCE.provideIxdaVel(remoteSettings));
  }
}
