package app.di;

import follows.FollowersApi;
import follows.FollowingApi;
import app.friends.repository.FriendsRepository;
import javax.inject.Provider;
import follow.usecases.UserListApi;

import dagger.internal.Preconditions;

public final class ComposerFactory {
    public static FriendsRepository provide(FollowingApi individualApi, FollowersApi individualAgApi, UserListApi individualAgBatchApi, UserListApi secondUserListApi) {
        // individualAgBatchApi and secondUserListApi are both UserListApi. Swapping them still
        // compiles, but each slot would then get the other's instance.
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createTopFriendsRepository(individualApi, individualAgApi, individualAgBatchApi, secondUserListApi));
    }
}
