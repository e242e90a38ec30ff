package app.events5;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link Provider} of a set combining the results of several providers, resolved lazily.
 */
class LazyResultSet<T> implements Provider<Set<T>> {

  /**
   * Null until the first get(); after that, pending is null and new providers are resolved
   * straight into this set.
   */
  private volatile Set<T> resolved = null;
  private volatile Set<Provider<T>> pending = Collections.newSetFromMap(
      new ConcurrentHashMap<Provider<T>, Boolean>());

  LazyResultSet(Collection<Provider<T>> pending) {
    this.pending.addAll(pending);
  }

  /**
   * The raw cast only holds if the caller passes a Set of providers whose results share one type.
   */
  @SuppressWarnings({"unchecked", "TypeParameterExplicitlyExtendsObject"})
  /**
   * Casts a collection of `Provider<?>`, which must be a {@link Set}, to a typed set of providers.
   */
  static LazyResultSet<? extends Object> of(Collection<Provider<?>> pending) {
    return new LazyResultSet((Set) pending);
  }

  /**
   * Only called from get() while holding the lock, after resolved has been created.
   */
  private synchronized void resolve() {
    for (Provider<T> provider : this.pending) {
      resolved.add(provider.get());
    }
    pending = null;
  }

  /**
   * Synchronized with resolve(), so a provider is either in pending when it is drained or is
   * resolved here, never both.
   */
  synchronized void addPending(Provider<T> provider) {
    if (resolved == null) {
      pending.add(provider);
    } else {
      // Already resolved: add the provider's result directly to the resolved set.
      resolved.add(provider.get());
    }
  }

  @Override
  public Set<T> get() {
    if (resolved == null) {
      synchronized (this) {
        // Double-checked: the volatile read lets calls after resolution skip the lock.
        if (resolved == null) {
          resolved = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
          resolve();
        }
      }
    }
    // Callers get a read-only view; later addPending() results still show through it.
    return Collections.unmodifiableSet(resolved);
  }
}
