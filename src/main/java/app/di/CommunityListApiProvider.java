package app.di;

import community.CommunityListApi;
import nq.b_2;

import javax.inject.Provider;

/**
 * CommunityListApi comes from AppModule2 and needs no injected inputs.
 */
public final class CommunityListApiProvider implements Provider {
    public static CommunityListApi provide() {
        return b_2.c(AppModule2.INSTANCE.createCommunityListApi());
    }
}
