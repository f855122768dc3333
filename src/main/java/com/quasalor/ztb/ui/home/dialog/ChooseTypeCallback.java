package com.quasalor.ztb.ui.home.dialog;

/**
 * Callback for ChooseTypeDialog; only onConfirm must be implemented, onClose is optional.
 */
public abstract class ChooseTypeCallback<T> {

    /**
     * 选择某项
     * @param position
     * @param t
     * @param typeName
     */
    public abstract void onConfirm(int position, T t, String typeName);

    /**
     * 关闭
     */
    public void onClose() {

    }
}
