/*
 * Turns raw touch events into step-by-step rotate and pan updates. A second finger going down arms
 * the detector and records the angle and midpoint. Each move then reports the change since that
 * record and takes a new one. Any finger lifting, or a cancel, disarms it.
 */
package com.lorrovik.alib.ui.magnifier.view;

import android.view.MotionEvent;

/**
 * Follows the first two pointers of a touch and reports, per move, how far their midpoint moved
 * and by how many degrees the line between them turned.
 */
class RotateGestureDetector {

    private final OnRotateListener listener;
    private boolean active;
    private float lastAngle;
    private float lastX, lastY;

    RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    active = true;
                    remember(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (active && event.getPointerCount() >= 2) {
                    float angle = angle(event);
                    float delta = angle - lastAngle;
                    // Keeps the step within -180..180, since atan2 jumps across ±180: turning from
                    // 170 to -170 gives -340, which is corrected here to +20.
                    if (delta > 180) {
                        delta -= 360;
                    } else if (delta < -180) {
                        delta += 360;
                    }
                    float x = (event.getX(0) + event.getX(1)) / 2;
                    float y = (event.getY(0) + event.getY(1)) / 2;
                    listener.onRotate(x - lastX, y - lastY, delta);
                    // Record the new position, so every callback carries only the step since the
                    // previous move.
                    remember(event);
                }
                break;
            // Any lifted finger ends the gesture, even with two still down; only a pointer down
            // that brings the count to exactly two re-arms it.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                active = false;
                break;
            default:
                break;
        }
    }

    private void remember(MotionEvent event) {
        lastAngle = angle(event);
        lastX = (event.getX(0) + event.getX(1)) / 2;
        lastY = (event.getY(0) + event.getY(1)) / 2;
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
