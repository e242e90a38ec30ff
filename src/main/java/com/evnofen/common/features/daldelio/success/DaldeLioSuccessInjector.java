/*
 * Contract whose one method sets a DaldeLioSuccessActivity's injected fields from the component.
 */
package com.evnofen.common.features.daldelio.success;

public interface DaldeLioSuccessInjector {
    void injectActivity(DaldeLioSuccessActivity daldeLioSuccessActivity);
}
