package app.ui.render;

import android.graphics.Canvas;

/**
 * A view whose drawing and display list dispatch do nothing.
 */
public final class EmptyDisplayListView extends ViewDisplayListBase {

    @Override
    public final void dispatchGetDisplayList() {
        // do nothing
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // do nothing
    }

    /**
     * Protected in a final class, so only code in this package can create instances.
     */
    protected EmptyDisplayListView() {
        super(null);
    }
}
