/*
 * Callback run when a yes/no prompt is declined, or when a stored no answer is replayed.
 */
package com.lorrovik.alib.ui.simple.prompt;

public interface OnDialogCancelListener {
    void onCancel();
}
