/*
 * Lets the activity component fill the fields of a StoreItemDetailsActivity.
 */
package com.jalromex.popjam.ui.sticker_store;

public interface StoreItemDetailsActivityInjector {
  void injectStoreItemDetailsActivity(StoreItemDetailsActivity arg0);
}
