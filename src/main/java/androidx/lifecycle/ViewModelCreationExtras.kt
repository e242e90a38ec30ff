/*
 * Returns the owner's default creation extras when it offers a default factory, else empty extras.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

@PublishedApi
internal fun extras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
