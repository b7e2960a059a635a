/*
 * A text view whose text size follows a two-finger pinch. Touches with two or more pointers go
 * only to a ScaleGestureDetector, and single-pointer touches keep the normal text view handling.
 */
package com.selretix.mcrp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text the reader enlarges or shrinks with two fingers (8 to 48 sp). */
public class ZoomTextView extends AppCompatTextView {
    private final ScaleGestureDetector detector;

    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                float density = getResources().getDisplayMetrics().scaledDensity;
                // getTextSize is in pixels, so dividing by scaledDensity gives sp. At 2.0 and 32
                // px that is 16 sp, a scale factor of 1.5 makes 24 sp, and 60 sp would be clamped
                // to 48.
                float size = getTextSize() / density * gesture.getScaleFactor();
                setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(8f, Math.min(48f, size)));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
