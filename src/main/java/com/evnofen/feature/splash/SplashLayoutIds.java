/*
 * Fixed int constants, inlined at compile time into any class that reads them.
 */
package com.evnofen.feature.splash;

public final class SplashLayoutIds {

  public static final int firstLayoutId = 2131558567;

  public static final int secondLayoutId = 2131558569;
}
