/*
 * Scale is floored at 1 so the view never shrinks, and the touch listener register installs
 * consumes every event, replacing any listener the target already had.
 */
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Stand-in for the Zoomy library: pinching the target view scales it, and lifting the fingers
 * returns it to its size.
 */
public class Zoomy {

    public static class Builder {
        private final Activity activity;
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            final ScaleGestureDetector detector = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector gesture) {
                            float scale = Math.max(1f, target.getScaleX() * gesture.getScaleFactor());
                            target.setScaleX(scale);
                            target.setScaleY(scale);
                            return true;
                        }
                    });
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    detector.onTouchEvent(event);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                    }
                    return true;
                }
            });
        }
    }
}
