package app.paint2;

import app.navigation3.AppNavigator;

import app.stickers.viewmodel.CommonStickersActions;

/**
 * Writes injected values straight into StickersFragment fields, one field per method.
 */
public final class FragmentFieldInjector {
	public static void injectViewModel(StickersFragment fragment, AppNavigator navigator) {
		fragment.navigation1Sub = navigator;
	}
	public static void injectGlobalConfig(StickersFragment fragment, CommonStickersActions stickersActions) {
		fragment.callback1GW = stickersActions;
	}
}
