/*
 * Component interface whose single method injects a JWMCalendarFragment; JWMHiltFragment calls it.
 */
package com.evnofen.feature.gwm;

public interface JWMFragmentComponent {
    void injectJWMFragment(JWMCalendarFragment jWMCalendarFragment);
}
