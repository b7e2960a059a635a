/*
 * Binds the elastic swipe handling to the vertical axis: gestures are read from Y movement, the
 * view moves through translationY, and settling animates TRANSLATION_Y scaled by the view's
 * height.
 */
package swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalSwipeTouchHandler extends SwipeTouchHandler {
    @Override
    public final SwipeTouchHandler.GestureTracker createGestureTracker() {
        return new VerticalGestureTracker();
    }

    @Override
    public final SwipeTouchHandler.AnimationParams createAnimationParams() {
        return new VerticalAnimationParams();
    }

    @Override
    public final void translateView(RecyclerView recycler, float translationY) {
        recycler.setTranslationY(translationY);
    }

    @Override
    public final void translateAndOffset(RecyclerView recycler, float translationY, MotionEvent event) {
        recycler.setTranslationY(translationY);
        // Example: a touch Y of 120 with translation 40 offsets by -80, so the event's Y becomes
        // 40.
        event.offsetLocation(0.0f, translationY - event.getY(0));
    }

    protected VerticalSwipeTouchHandler() {
        super(null);
    }

    public static final class VerticalAnimationParams extends SwipeTouchHandler.AnimationParams {
        public VerticalAnimationParams() {
            this.property = View.TRANSLATION_Y;
        }

        @Override
        public final void captureState(RecyclerView recycler) {
            this.restValue = recycler.getTranslationY();
            this.viewSize = recycler.getHeight();
        }
    }

    public static final class VerticalGestureTracker extends SwipeTouchHandler.GestureTracker {
        @Override
        public final boolean shouldStart(RecyclerView recyclerView, MotionEvent event) {
            // Without a historical sample, there is no movement to measure.
            if (event.getHistorySize() == 0) {
                return false;
            }
            // Movement since the oldest sample in this batched event.
            float y = event.getY(0) - event.getHistoricalY(0, 0);
            // Mostly horizontal moves are not handled
            if (Math.abs(event.getX(0) - event.getHistoricalX(0, 0)) > Math.abs(y)) {
                return false;
            }
            // The drag is measured from the current translation, not from zero.
            this.startPosition = recyclerView.getTranslationY();
            this.delta = y;
            // A y of exactly 0 counts as upward, and it only gets here when X did not move either.
            this.isDownward = y > 0.0f;
            return true;
        }
    }
}
