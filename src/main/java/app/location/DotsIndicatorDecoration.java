/*
 * Draws a centred row of rounded line segments, one per adapter item, in the strip below the
 * children, and highlights the first visible item. getItemOffsets reserves bottomInset pixels
 * under each child. onDrawOver then paints every segment in the unselected colour and overlays the
 * active one. During a swipe the active segment shrinks from its left while the next one grows by
 * the same interpolated fraction. An adapter must be set and the layout manager must be a
 * LinearLayoutManager.
 */
package app.location;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dot indicator for showing which item is currently on screen.
 */
public final class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once from the system display metrics when the class loads; at a density of 2,
     * bottomInset is 32 px, dotWidth 32 px and dotSpacing 16 px.
     */
    public static final float density  = Resources.getSystem().getDisplayMetrics().density;
    public final int selectedColor     = 0xFF3498B3;
    public final int unselectedColor   = 0xFFADE6F1;
    public final int bottomInset       = (int) (16 * density);
    public final float dotWidth        = 16 * density;
    public final float dotSpacing      = 8  * density;

    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * One Paint serves both passes; onDrawOver sets its colour before each pass, so a colour left
     * from the last frame has no effect.
     */
    public final Paint paint;

    public DotsIndicatorDecoration() {
        Paint p = new Paint();
        // Round caps extend each line by half the 4 dp stroke at both ends, so a segment looks
        // about 4 dp longer than dotWidth.
        p.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        p.setStrokeWidth(4 * density);
        p.setStyle(android.graphics.Paint.Style.STROKE);
        p.setAntiAlias(true);
        paint = p;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        id.j_2.f("outRect", outRect);
        id.j_2.f("view", view);
        id.j_2.f("parent", parent);
        id.j_2.f("state", state);

        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomInset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        id.j_2.f("c", c);
        id.j_2.f("parent", parent);
        id.j_2.f("state", state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        id.j_2.c(adapter);

        final int itemCount = adapter.getItemCount();
        final float totalLength = dotWidth * itemCount;
        // Gaps sit only between segments, and Math.max keeps an empty adapter at zero width; with
        // 3 items at density 2 this gives 3*32 + 2*16 = 128 px.
        final float itemPadding = dotSpacing * Math.max(0, itemCount - 1);
        final float indicatorWidth = totalLength + itemPadding;

        // In a 1080 px wide parent a 128 px row starts at x 476; the y on the next line is the
        // middle of the bottom strip, 1904 in a 1920 px tall parent at density 2.
        final float indicatorStartX = (parent.getWidth() - indicatorWidth) / 2f;
        final float indicatorPosY = parent.getHeight() - (bottomInset / 2f);

        // draw faintly colored dots line
        Paint paint = this.paint;
        paint.setColor(unselectedColor);
        float start = indicatorStartX;
        float stride = dotWidth + dotSpacing;

        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + dotWidth, indicatorPosY, paint);
            start += stride;
        }

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        id.j_2.c(layoutManager);

        // A result of -1 means nothing is laid out, so only the unselected row stays drawn.
        final int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == -1)
            return;

        // find offset of active view
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        id.j_2.c(activeChild);
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        final float progress = interpolator.getInterpolation(left * -1 / (float) width);

        paint.setColor(selectedColor);

        // Progress is 0 only while the active child's left edge is at 0. With width 1080 and left
        // -540, the input and the interpolated value are both 0.5; at dotWidth 32 the active
        // segment then starts 16 px in and the next one is 16 px long.
        final boolean scrolledAtStart = progress == 0;

        if (scrolledAtStart) {
            // entire length selected
            float selectedLeft = indicatorStartX + (stride * activePosition);
            float selectedRight = selectedLeft + dotWidth;
            c.drawLine(selectedLeft, indicatorPosY, selectedRight, indicatorPosY, paint);
        }
        else {
            // shrink the active dot from the left by the scroll progress
            float selectedLeft = indicatorStartX + (activePosition * stride);
            float selectedRight = selectedLeft + dotWidth;
            float progressedLeft = selectedLeft + (progress * dotWidth);

            c.drawLine(progressedLeft, indicatorPosY, selectedRight, indicatorPosY, paint);

            final boolean isLastItem = activePosition >= (itemCount - 1);
            if (!isLastItem) {
                // grow the next dot from the left by the same amount
                float nextLeft = selectedLeft + stride;
                float nextRight = nextLeft + (progress * dotWidth);

                c.drawLine(nextLeft, indicatorPosY, nextRight, indicatorPosY, paint);
            }
        }
    }
}
