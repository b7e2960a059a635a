/*
 * Single-method contract that receives a View together with a float array of point coordinates.
 */
package app.ui.render;

import android.view.View;

public interface PointTransformer {
    void transformPoints(View view, float[] points);
}
