/*
 * Lets the activity component fill the fields of a JCStoreActivity.
 */
package com.jalromex.popjam.ui.sticker_store;

public interface JCStoreActivityInjector {
  void injectJCStoreActivity(JCStoreActivity arg0);
}
