/*
 * Static setters that put a FeedSelectors into query and a CommonStickersActions into
 * stickersViewModel on a JCStoreActivity.
 */
package com.jalromex.popjam.ui.sticker_store;

import app.alerts.query.FeedSelectors;
import app.stickers.viewmodel.CommonStickersActions;

public final class JCStoreActivityMembersInjector {
  public static void injectFirstService(JCStoreActivity instance, FeedSelectors one) {
    instance.query = one;
  }

  public static void injectSecondService(JCStoreActivity instance,
      CommonStickersActions two) {
    instance.stickersViewModel = two;
  }
}
