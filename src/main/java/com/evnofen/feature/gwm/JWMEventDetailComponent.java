/*
 * Component interface whose single method injects a JWMEventDetailActivity; the base class calls
 * it.
 */
package com.evnofen.feature.gwm;

public interface JWMEventDetailComponent {
    void injectJWMEventDetail(JWMEventDetailActivity jWMEventDetailActivity);
}
