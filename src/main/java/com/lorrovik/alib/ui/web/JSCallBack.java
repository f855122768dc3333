/*
 * Receives a bridge method's results; each argument is sent to the page as a quoted string.
 */
package com.lorrovik.alib.ui.web;

public interface JSCallBack {
    void callBack(Object... args);
}
