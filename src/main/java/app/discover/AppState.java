/*
 * Gives DiscoverFragment its dependency injection. On attach it wraps the host context in a
 * context tied to a fragment component, then injects the fragment once through that component's
 * DiscoverFragment injector. The component manager is built lazily and shared by
 * generatedComponent, so inject depends on onAttach having set up the context first. getContext
 * and the layout inflater both hand out wrapped contexts, so lookups and inflated views resolve
 * through the same component.
 */
package app.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// The Hilt base of DiscoverFragment (what Hilt generates for an entry-point fragment), under the
// name the fragment extends.
public abstract class AppState extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach, then reused, so it keeps the context of that first host.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the kept wrapper after the fragment has lost its host,
   * instead of null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to one run, since both onAttach overloads call inject and the Context overload
   * in Fragment also calls the Activity one.
   */
  private boolean injected = false;

  AppState() {
    super();
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both passed the first check
      // from building two managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host and the fix enabled, this answers null, as a plain detached Fragment does;
    // otherwise it returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Super runs first so the host context exists before the wrapper is made from it.
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates with a component-backed context, so views this fragment inflates can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DiscoverFragment_GeneratedInjector) generatedComponent()).injectDiscoverFragment((DiscoverFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that the ContextWrapper is not keeping a reference to the Activity from a previous
    // call to onAttach with a different Context.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so this fragment's view models can receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
