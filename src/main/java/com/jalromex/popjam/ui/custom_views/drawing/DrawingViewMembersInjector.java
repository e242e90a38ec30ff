/*
 * Static setters that each assign one of DrawingView's three injectable public fields from a
 * dependency that has already been built, with no checks on the value.
 */
package com.jalromex.popjam.ui.custom_views.drawing;

import history.HistoryStore;

import kotlinx.coroutines.CoroutineScope;

import app.stickers.viewmodel.CommonStickersActions;

public final class DrawingViewMembersInjector {

  public static void injectHistoryStore(DrawingView instance, HistoryStore historyStore) {
    instance.historyStore = historyStore;
  }

  public static void injectCoroutineScope(DrawingView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectDispatcher(DrawingView instance, CommonStickersActions dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
