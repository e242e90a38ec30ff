/*
 * Lets the activity component fill the fields of an ImagePostEmailCaptureActivity.
 */
package com.evnofen.common.features.creationtool.permission;

public interface ImagePostEmailCaptureInjector {
  void injectImagePostEmailCaptureActivity(ImagePostEmailCaptureActivity activity);
}
