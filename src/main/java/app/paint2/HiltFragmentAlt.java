/*
 * Gives a fragment a Hilt component. componentManager lazily builds a FragmentComponentManager,
 * getContext and onGetLayoutInflater hand out context wrappers from it, and attaching injects the
 * fragment once. Both onAttach overloads run ensureContextWrapper and then injectOnce, which casts
 * the generated component to ToolCallback and passes this fragment to accept as a
 * TextDrawerFragment. A subclass that is not a TextDrawerFragment therefore fails that cast with a
 * ClassCastException.
 */
package app.paint2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalromex.popjam.ui.create.CreateActivityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentAlt extends CreateActivityFragment
		implements GeneratedComponentManagerHolder {
	private ContextWrapper contextWrapper;

	private boolean isHiltContext;

	/**
	 * Set before accept runs, so later attach callbacks, including the second onAttach overload,
	 * do not inject again.
	 */
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// The flag is read only when the wrapper is first built, and getContext uses it to
			// decide whether to return null when there is no base context.
			isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking: the volatile field lets a thread that sees a non-null value use
		// the finished manager without taking the lock.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	// Runs the Hilt injection once.
	protected void injectOnce() {
		if (!injected) {
			injected = true;
			((ToolCallback) generatedComponent())
					.accept((TextDrawerFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && !isHiltContext) {
			return null;
		} else {
			ensureContextWrapper();
			return contextWrapper;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this)
		);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Once a wrapper exists, a later attach must be to the same activity that wrapper wraps;
		// otherwise the state check fails.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
