package app.discover;

/** The fragment component's injector of DiscoverFragment (what Hilt generates for an entry-point fragment). */
public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment fragment);
}
