/*
 * Draws a row of page dots beneath a horizontally scrolling RecyclerView, one short rounded line
 * per adapter item, centred in a strip of bottom space reserved under each item. All dots are
 * drawn in the inactive colour first. The dot for the first visible item is then overdrawn in the
 * active colour, shortening from the left as that item scrolls away. The RecyclerView must have an
 * adapter and a LinearLayoutManager when it draws.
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

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read from the system resources once at class load, not from the view's context, and kept for
     * the life of the process.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    public final int activeColor;
    public final int bottomMargin;
    public final float dotSpacing;
    public final float dotWidth;
    public final int inactiveColor;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;

    /**
     * At density 2 this gives a 32 px margin, 12 px dots, 16 px gaps and 6 px strokes.
     */
    public PageIndicatorDecoration() {
        // Opaque white for the current page, translucent white for the others
        this.activeColor = -1;
        this.inactiveColor = 1728053247;
        float density = displayDensity;
        this.bottomMargin = (int) (16 * density);
        this.dotWidth = 6 * density;
        this.dotSpacing = 8 * density;
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Every item gets this bottom offset, which opens the strip the dots are drawn into.
        rect.bottom = this.bottomMargin;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        float dotWidth = this.dotWidth;
        float dotsLength = itemCount * dotWidth;
        int lastIndex = itemCount - 1;
        // Clamped so that an empty adapter (lastIndex −1) counts zero gaps rather than a negative
        // number.
        float gapCount = lastIndex > 0 ? lastIndex : 0;
        float dotSpacing = this.dotSpacing;
        // With 3 items at density 2 the row spans 3 × 12 + 2 × 16 = 68 px, so in a 1080 px list
        // startX is (1080 − 68) / 2 = 506, and the dots start at 506, 534 and 562.
        float startX = (recyclerView.getWidth() - (gapCount * dotSpacing + dotsLength)) / 2.0f;
        // This is the vertical centre of the reserved strip, half the margin above the bottom
        // edge.
        float height = recyclerView.getHeight() - (this.bottomMargin / 2.0f);
        Paint paint = this.paint;
        paint.setColor(this.inactiveColor);
        float step = dotWidth + dotSpacing;
        float dotX = (lastIndex * step) + startX;
        // Walks from the rightmost dot to the leftmost; when there are no items the loop does not
        // run.
        for (int index = lastIndex; -1 < index; index--) {
            canvas.drawLine(dotX, height, dotX + dotWidth, height, paint);
            dotX -= step;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (findFirstVisibleItemPosition == -1) {
            return;
        }
        View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // Multiplying by 1.0f forces float division. As the item scrolls left, getLeft() goes
        // negative: an item half scrolled off gives −0.5, which the interpolator maps to 0.5.
        float offset = (findViewByPosition.getLeft() * 1.0f) / findViewByPosition.getWidth();
        float interpolation = this.interpolator.getInterpolation(offset);
        paint.setColor(this.activeColor);
        // Position 0 maps to the leftmost dot and lastIndex to the rightmost.
        float activeX = startX + (findFirstVisibleItemPosition * step);
        // The right end stays fixed while the left end moves right by interpolation × dotWidth; at
        // 0.5 with 12 px dots, only the right 6 px are highlighted.
        canvas.drawLine(activeX + (interpolation * dotWidth), height, dotWidth + activeX, height, paint);
    }
}
