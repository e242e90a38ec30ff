/*
 * Component interface whose single method injects ConfirmGameDialogFragment;
 * EvdaZoRegisterBaseSheet calls it.
 */
package com.evnofen.feature.gwm.confirmregistration;

public interface EvdaZoRegisterComponent {
    void injectConfirmGameDialog(ConfirmGameDialogFragment confirmGameDialogFragment);
}
