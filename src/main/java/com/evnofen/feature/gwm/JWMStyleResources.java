/*
 * One int constant, inlined into callers at compile time.
 */
package com.evnofen.feature.gwm;

public final class JWMStyleResources {
    public static final int styleResourceId = 2131886834;
}
