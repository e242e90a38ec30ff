/*
 * Injects ProfileFragment's fields from its fragment component when the fragment attaches, and
 * wraps the fragment's context and layout inflater so that code using them is tied to this
 * fragment. Both onAttach overloads build the context wrapper before calling inject().
 * generatedComponent() goes through a component manager created once under a lock. getContext()
 * returns null while there is no host context, subject to the flag kept from the first wrapping.
 */
package com.evnofen.feature.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper context;

  private boolean hasBaseContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileFragment() {
  }

  private void initContext() {
    // The wrapper is built once and reused. hasBaseContext captures FragmentGetContextFix.isFragmentGetContextFixDisabled for the context
    // present at that first call.
    if (context == null) {
      context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so both
    // overloads reach this method; the flag keeps it to one injection.
    if (!injected) {
      injected = true;
      ((ProfileFragmentInjector) generatedComponent()).inject(((ProfileFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before any attach hasBaseContext is false, so this returns null. Once a wrapper has been
    // built with the flag set, that same wrapper is returned even after detaching.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return context;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated with a context that wraps the inflater and is tied to this fragment,
    // rather than with the inflater's original context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching an instance that already holds a wrapper to a different activity fails this
    // check with the given message.
    Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
