/*
 * Callback run when a prompt is confirmed, or when a stored choice skips the dialog.
 */
package com.lorrovik.alib.ui.simple.prompt;

public interface OnDialogConfirmListener {
    void onConfirm();
}
