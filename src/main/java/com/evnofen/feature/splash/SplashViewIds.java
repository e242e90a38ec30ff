/*
 * Three fixed view-id ints, copied into callers at compile time.
 */
package com.evnofen.feature.splash;

public final class SplashViewIds {

  public static final int firstViewId = 2131362883;

  public static final int secondViewId = 2131362988;

  public static final int thirdViewId = 2131363278;
}
