package app.version3;

import kotlin.KotlinVersion;

public final class VersionReader {

  /**
   * @return The version of the runtime library. Returns null if the version can not be obtained.
   */
  public static String getLibraryVersion() {
    // Catching NoClassDefFoundError turns an absent runtime library into a null version instead of
    // an error.
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      // the runtime library is not on the classpath
      return null;
    }
  }
}
