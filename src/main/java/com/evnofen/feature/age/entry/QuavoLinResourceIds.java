package com.evnofen.feature.age.entry;

public final class QuavoLinResourceIds {
  /**
   * Both ids are blank finals set in the static block, so they are read at run time rather than
   * inlined into callers.
   */
  public static final int primaryId;

  public static final int secondaryId;

  /** The details view's layout (primaryId) and the screen's layout (secondaryId), by the names the bindings use. */
  public static final int quavoLinDetailsLayout;

  public static final int quavoLinLayout;

  static {
    primaryId = 2131558636;
    secondaryId = 2131558829;
    quavoLinDetailsLayout = primaryId;
    quavoLinLayout = secondaryId;
  }
}
