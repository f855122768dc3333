/*
 * Package-private callback that receives a rotation angle together with dx and dy offsets.
 */
package com.lorrovik.alib.ui.magnifier.view;

interface OnRotateListener {
    void onRotate(float dx, float dy, float angle);
}
