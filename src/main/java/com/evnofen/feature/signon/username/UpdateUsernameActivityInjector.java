/*
 * The component is cast to this interface to inject an UpdateUsernameActivity's fields.
 */
package com.evnofen.feature.signon.username;

public interface UpdateUsernameActivityInjector {
  void injectUpdateUsernameActivity(UpdateUsernameActivity activity);
}
