/*
 * Contract with one method that fills a JWMParentEmailActivity's injected fields.
 */
package com.evnofen.common.features.parentemail.add;

public interface JWMParentEmailInjector {
    void injectActivity(JWMParentEmailActivity jwmParentEmailActivity);
}
