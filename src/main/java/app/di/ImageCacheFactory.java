/*
 * Builds a KeyValueFile from a Resolver and a KeyValueFile.Parser through a FeatureFlagModule key
 * reader provider, rejecting a null result.
 */
package app.di;

import javax.inject.Provider;

import keyvalue.KeyValueFile;
import lookup.Resolver;
import dagger.internal.Preconditions;

public final class ImageCacheFactory {
  public static KeyValueFile create(Resolver resolver,
      KeyValueFile.Parser remoteKeyValueFileDeserializer) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.INSTANCE.provideLaunchDarklyKeyReader(resolver, remoteKeyValueFileDeserializer));
  }
}
