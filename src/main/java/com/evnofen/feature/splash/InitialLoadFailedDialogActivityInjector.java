/*
 * The component is cast to this interface to inject an InitialLoadFailedDialogActivity's fields.
 */
package com.evnofen.feature.splash;

public interface InitialLoadFailedDialogActivityInjector {
  void injectInitialLoadFailedDialogActivity(InitialLoadFailedDialogActivity activity);
}
