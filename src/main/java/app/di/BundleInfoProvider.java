package app.di;

import app.bundle.BundleInfo;
import javax.inject.Provider;
import nq.b_2;

public final class BundleInfoProvider implements Provider {
  /**
   * Takes no inputs; BundleInfo comes from AppModule2's companion object.
   */
  public static BundleInfo provide() {
    return b_2.c(AppModule2.Companion.provideBundleInfo());
  }
}
