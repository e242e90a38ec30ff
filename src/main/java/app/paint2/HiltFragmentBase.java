/*
 * Lets Hilt supply the dependencies of a StickerToolBarFragment. Control runs from either onAttach
 * overload into ensureContextWrapper, which builds the wrapped context once. It then goes to
 * injectOnce, which asks componentManager for the generated component, casts it to
 * FragmentInjector and calls inject. The component manager is built lazily and reused by every
 * later call. The injection cast succeeds only when the instance is a StickerToolBarFragment.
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

/**
 * Hilt base for StickerToolBarFragment: hands out a wrapped context and inflater and injects the
 * fragment once on attach.
 */
public abstract class HiltFragmentBase extends CreateActivityFragment
		implements GeneratedComponentManagerHolder {
	private ContextWrapper contextWrapper;

	private boolean isHiltContext;

	// Whether the Hilt injection has run.
	private boolean injected = false;

	/**
	 * Builds the wrapper once from the base context; the flag is captured at that moment and not
	 * refreshed afterwards.
	 */
	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Lazily created, guarded by componentLock.
	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	@Override
	public final FragmentComponentManager componentManager() {
		// The volatile field plus the lock give double-checked locking, so only one manager is
		// created even if threads race here.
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
			((FragmentInjector) generatedComponent())
					.inject((StickerToolBarFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// With no base context and the flag false, this returns null; otherwise it returns the
		// cached wrapper and builds it on first use.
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
		// Each call clones the inflater into a fresh wrapper, so views this fragment inflates see
		// the Hilt context rather than the plain activity.
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this)
		);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A retained fragment reattached to another activity would keep a wrapper around the old
		// one, and this check fails in that case.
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
