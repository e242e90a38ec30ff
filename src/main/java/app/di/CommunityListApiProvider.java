/*
 * Builds the CommunityListApi from AppModule2's companion with no inputs, and fails fast if that
 * factory yields null.
 */
package app.di;

import community.CommunityListApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityListApiProvider {
    public static CommunityListApi provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.createCommunityListApi());
    }
}
