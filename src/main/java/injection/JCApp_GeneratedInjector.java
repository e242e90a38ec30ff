package injection;

import com.jalromex.popjam.JCApp;

/**
 * Hilt's generated injector of the application: the application component implements it, and
 * Hilt_JCApp calls it once, before BaseApplication.onCreate.
 */
public interface JCApp_GeneratedInjector {
  void injectJCApp(JCApp jcApp);
}
