/*
 * Combines the get, post and put key-value APIs into one KeyValueStoreRepository through
 * UseCaseFactory; EvdaZoApiProvider takes that repository type, and a null result throws.
 */
package app.di;

import app.keyvalue.api.GetKeyValueStoreApi;
import app.keyvalue.api.PostKeyValuePairApi;
import app.keyvalue.api.PutKeyValuePairApi;
import keyvaluestore.KeyValueStoreRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreeInputDataProvider {
    public static KeyValueStoreRepository provide(GetKeyValueStoreApi getApi, PostKeyValuePairApi postApi, PutKeyValuePairApi putApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createKeyValueRepository(getApi, postApi, putApi));
    }
}
