/*
 * Builds a CommunitiesRepository from a CommunityListApi, a CommunityDetailsApi and a FollowTagApi
 * through UseCaseFactory.createCommunityRepository. get() resolves the three providers in that
 * order. The static method forwards them and null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import communities.CommunitiesRepository;
import community.CommunityDetailsApi;
import community.CommunityListApi;
import javax.inject.Provider;
import subscribe.FollowTagApi;

public final class MediaPlayerFactory implements Provider<CommunitiesRepository> {
    private final Provider<CommunityListApi> communityListApiProvider;
    private final Provider<CommunityDetailsApi> communityDetailsApiProvider;
    private final Provider<FollowTagApi> followTagApiProvider;

    public MediaPlayerFactory(Provider<CommunityListApi> communityListApiProvider, Provider<CommunityDetailsApi> communityDetailsApiProvider, Provider<FollowTagApi> followTagApiProvider) {
        this.communityListApiProvider = communityListApiProvider;
        this.communityDetailsApiProvider = communityDetailsApiProvider;
        this.followTagApiProvider = followTagApiProvider;
    }

    /**
     * The three API parameters have distinct types, so a misordering fails to compile. The
     * UseCaseFactory method is createCommunityRepository, singular, while this one is
     * provideCommunitiesRepository. A null result throws NullPointerException.
     */
    public static CommunitiesRepository provideCommunitiesRepository(CommunityListApi communityListApi, CommunityDetailsApi communityDetailsApi, FollowTagApi followTagApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createCommunityRepository(communityListApi, communityDetailsApi, followTagApi));
    }

    @Override // javax.inject.Provider
    public CommunitiesRepository get() {
        // All three APIs are resolved again on each call.
        return provideCommunitiesRepository(this.communityListApiProvider.get(), this.communityDetailsApiProvider.get(), this.followTagApiProvider.get());
    }
}
