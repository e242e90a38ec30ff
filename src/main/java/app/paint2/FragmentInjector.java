package app.paint2;

/**
 * HiltFragmentBase casts the result of S1 to this type to inject a StickersFragment.
 */
public interface FragmentInjector {
	void inject(StickersFragment fragment);
}
