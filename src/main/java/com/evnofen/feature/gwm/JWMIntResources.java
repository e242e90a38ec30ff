/*
 * Two int constants; the compiler inlines them into callers, so changing them needs those callers
 * recompiled.
 */
package com.evnofen.feature.gwm;

public final class JWMIntResources {
    public static final int firstResourceId = 2131034116;
    public static final int secondResourceId = 2131034117;
}
