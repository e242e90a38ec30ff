package app.challenge;

/** The fragment component's injector of HomeFeedFragment (what Hilt generates for an entry-point fragment). */
public interface HomeFeedFragment_GeneratedInjector {
  void injectHomeFeedFragment(HomeFeedFragment fragment);
}
