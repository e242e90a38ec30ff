/*
 * Holds the QuavoLin screen's layout resource id as a constant.
 */
package com.evnofen.feature.age.entry;

public final class QuavoLinLayoutIds {
  public static final int layoutQuavoLin;

  static {
    layoutQuavoLin = 2130903040;
  }
}
