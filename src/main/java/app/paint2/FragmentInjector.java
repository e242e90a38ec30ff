package app.paint2;

/**
 * HiltFragmentBase casts the result of generatedComponent to this type to inject a StickerToolBarFragment.
 */
public interface FragmentInjector {
	void inject(StickerToolBarFragment fragment);
}
