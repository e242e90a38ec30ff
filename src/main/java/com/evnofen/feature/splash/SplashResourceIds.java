/*
 * Three fixed int constants. Changing one requires recompiling every class that reads it.
 */
package com.evnofen.feature.splash;

public final class SplashResourceIds {

  public static final int firstResourceId = 2131820544;

  public static final int secondResourceId = 2131820545;

  public static final int thirdResourceId = 2131820546;
}
