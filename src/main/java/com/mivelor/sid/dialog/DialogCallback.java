/*
 * Receives confirm and cancel button presses from the dialogs that accept it.
 */
package com.mivelor.sid.dialog;

public interface DialogCallback {
    void onConfirmButtonClicked();
    void onCancelButtonClicked();
}
