/*
 * Contract whose one method sets a ParentEmailSuccessActivity's injected fields from the
 * component.
 */
package com.evnofen.common.features.parentemail.success;

public interface ParentEmailSuccessInjector {
    void injectActivity(ParentEmailSuccessActivity parentEmailSuccessActivity);
}
