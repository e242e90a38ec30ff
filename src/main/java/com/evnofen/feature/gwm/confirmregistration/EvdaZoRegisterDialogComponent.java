package com.evnofen.feature.gwm.confirmregistration;

/**
 * Fills EvdaZoRegisterDialogActivity's injected fields from the component's bindings.
 */
public interface EvdaZoRegisterDialogComponent {
    void injectEvdaZoRegisterDialog(EvdaZoRegisterDialogActivity evdaZoRegisterDialogActivity);
}
