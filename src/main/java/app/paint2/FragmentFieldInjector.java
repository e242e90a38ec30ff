package app.paint2;

import app.navigation3.AppNavigator;

import app.stickers.viewmodel.CommonStickersActions;

/**
 * Writes injected values straight into StickerToolBarFragment fields, one field per method.
 */
public final class FragmentFieldInjector {
	public static void injectViewModel(StickerToolBarFragment fragment, AppNavigator navigator) {
		fragment.navigationCoordinator = navigator;
	}
	public static void injectGlobalConfig(StickerToolBarFragment fragment, CommonStickersActions stickersActions) {
		fragment.stickerViewModel = stickersActions;
	}
}
