/*
 * Static setters that write a FeedSelectors into query and a CommonStickersActions into
 * stickersViewModel on a StoreItemDetailsActivity.
 */
package com.jalromex.popjam.ui.sticker_store;

import app.alerts.query.FeedSelectors;
import app.stickers.viewmodel.CommonStickersActions;

public final class StoreItemDetailsActivityMembersInjector {
  public static void injectFirstService(StoreItemDetailsActivity instance, FeedSelectors one) {
    instance.query = one;
  }

  public static void injectSecondService(StoreItemDetailsActivity instance,
      CommonStickersActions two) {
    instance.stickersViewModel = two;
  }
}
