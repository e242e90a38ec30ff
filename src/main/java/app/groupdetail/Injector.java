package app.groupdetail;

/**
 * HiltBaseFragment.inject casts the object returned by generatedComponent() to this type, so that
 * object must implement it.
 */
public interface Injector {

    void inject(GroupFeedFragment fragment);

}
