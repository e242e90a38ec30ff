/*
 * The component is cast to this interface to inject a DeepLinkReceiverActivity's fields.
 */
package com.evnofen.feature.splash.deeplinking;

public interface DeepLinkReceiverActivityInjector {
  void injectDeepLinkReceiverActivity(DeepLinkReceiverActivity activity);
}
