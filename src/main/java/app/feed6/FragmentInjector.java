package app.feed6;

/**
 * Injects the members of a FeedStoryFragment.
 */
public interface FragmentInjector {

    /**
     * Implemented by the generated component; HiltFragment casts to this type and calls it once
     * per instance.
     */
    void inject(FeedStoryFragment feedStoryFragment);
}
