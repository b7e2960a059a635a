/*
 * Gives a RecyclerView an elastic overscroll. Once the host's checks allow it, moves drag the view
 * with resistance, and on release the view animates back to where the drag began. onTouch forwards
 * each move and release to currentState, which is one of IdleState, DragState and SettleAnimator;
 * the states hand over by reassigning currentState and calling the next state's entry method. The
 * states share PointerTracker, which records the drag's pointer, direction and start translation,
 * and they share velocity, which DragState sets and startSettle reads. Subclasses choose the axis
 * through the abstract tracker, animation and translation methods.
 */
package swipe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import a.a_2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeTouchHandler implements View.OnTouchListener {
    public final e1.b_2 callbackHelper;
    public final DragState dragState;
    public final IdleState idleState;
    public final de.a_2 host;
    public final a_2 overscrollHelper;
    public final PointerTracker pointerState;
    public final SettleAnimator settleState;
    /**
     * Starts as idleState. Every transition assigns it and then calls the new state's entry
     * method.
     */
    public TouchState currentState;
    /**
     * Translation change per millisecond of the last drag move, after resistance; startSettle
     * reads it on release.
     */
    public float velocity;

    /**
     * captureState must set restValue and viewSize from the view before a settle animation is
     * built.
     */
    public abstract static class AnimationParams {
        public Property<View, Float> property;
        public float viewSize;
        public float restValue;

        public abstract void captureState(RecyclerView recycler);
    }

    public abstract static class GestureTracker {
        public boolean isDownward;
        public float startPosition;
        public float delta;

        public abstract boolean shouldStart(RecyclerView recyclerView, MotionEvent event);
    }

    public abstract AnimationParams createAnimationParams();

    public abstract GestureTracker createGestureTracker();

    public abstract void translateView(RecyclerView recycler, float value);

    public abstract void translateAndOffset(RecyclerView recycler, float value, MotionEvent event);

    public final class DragState implements TouchState {
        public int dragDirection;
        public final GestureTracker tracker;

        /**
         * Example: moving further in the drag's own direction by 30 px translates 10, while moving
         * back by 30 translates 30.
         */
        public final float sameDirectionFactor;
        public final float oppositeDirectionFactor;

        public DragState() {
            this.tracker = createGestureTracker();
            this.sameDirectionFactor = 3.0f;
            this.oppositeDirectionFactor = 1.0f;
        }

        @Override
        public final boolean onTouchMove(MotionEvent event) {
            // If the first pointer is no longer the one that began the drag, the drag ends and
            // settling starts.
            if (pointerState.pointerId != event.getPointerId(0)) {
                TouchState from = currentState;
                currentState = settleState;
                settleState.startSettle(from);
                return true;
            }

            RecyclerView recycler = ((de.b_2) host).a;
            // A move that the tracker rejects is still consumed, so the drag keeps the gesture.
            if (!tracker.shouldStart(recycler, event)) {
                return true;
            }

            float resistanceFactor = tracker.isDownward == pointerState.forward
                    ? sameDirectionFactor
                    : oppositeDirectionFactor;

            float delta = tracker.delta / resistanceFactor;
            float newPosition = tracker.startPosition + delta;

            // Backward means the translation would cross the drag-start value. Example: a forward
            // drag from 0 that is now at 5, moved by a damped -10, gives -5, which is at most 0.
            boolean movingBackward = (pointerState.forward && !tracker.isDownward && newPosition <= pointerState.lastPosition) ||
                    (!pointerState.forward && tracker.isDownward && newPosition >= pointerState.lastPosition);

            if (movingBackward) {
                // The view is pinned at the start translation, and control returns to idle.
                translateAndOffset(recycler, pointerState.lastPosition, event);
                callbackHelper.getClass();

                TouchState from = currentState;
                currentState = idleState;
                idleState.onEnter(from);
                return true;
            }

            if (recycler.getParent() != null) {
                recycler.getParent().requestDisallowInterceptTouchEvent(true);
            }

            // Time since the oldest historical sample; when it is zero, velocity keeps its
            // previous value.
            long duration = event.getEventTime() - event.getHistoricalEventTime(0);
            if (duration > 0) {
                velocity = delta / duration;
            }

            translateView(recycler, newPosition);
            callbackHelper.getClass();
            return true;
        }

        public final void onEnter(TouchState from) {
            // Codes reported by getState: 1 for a forward drag and 2 for a backward one; idle
            // reports 0 and settling reports 3.
            this.dragDirection = pointerState.forward ? 1 : 2;
            from.getState();
            overscrollHelper.getClass();
        }

        @Override
        public final int getState() {
            return dragDirection;
        }

        @Override
        public final boolean handleRelease() {
            TouchState from = currentState;
            currentState = settleState;
            settleState.startSettle(from);
            return false;
        }
    }

    public final class IdleState implements TouchState {
        public final GestureTracker tracker;

        public IdleState() {
            this.tracker = createGestureTracker();
        }

        @Override
        public final boolean onTouchMove(MotionEvent event) {
            RecyclerView recycler = ((de.b_2) host).a;
            if (!tracker.shouldStart(recycler, event)) {
                // Not consumed, so the RecyclerView handles the move itself.
                return false;
            }

            // Dragging starts only when the host's b check passes for a downward move, or its a
            // check passes for an upward one.
            if ((((de.b_2) host).b.b() && tracker.isDownward) ||
                    (((de.b_2) host).b.a() && !tracker.isDownward)) {

                // Records the pointer, drag-start translation and direction that DragState and
                // SettleAnimator read.
                pointerState.pointerId = event.getPointerId(0);
                pointerState.lastPosition = tracker.startPosition;
                pointerState.forward = tracker.isDownward;

                TouchState from = currentState;
                currentState = dragState;
                dragState.onEnter(from);
                // The triggering move is forwarded, so the first step already translates the view.
                dragState.onTouchMove(event);
                return true;
            }
            return false;
        }

        public final void onEnter(TouchState from) {
            from.getState();
            overscrollHelper.getClass();
        }

        @Override
        public final int getState() {
            return 0;
        }

        @Override
        public final boolean handleRelease() {
            return false;
        }
    }

    public final class SettleAnimator implements TouchState, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        public final AnimationParams animParams;
        public final float decelerationRate;
        public final float springRate;
        public final DecelerateInterpolator interpolator;

        public SettleAnimator() {
            this.interpolator = new DecelerateInterpolator();
            this.decelerationRate = -2.0f;
            this.springRate = -4.0f;
            this.animParams = createAnimationParams();
        }

        // Animates back to the drag start position; duration grows with the distance, at least 200 ms
        public final ObjectAnimator createSettleAnimator(float targetStartValue) {
            RecyclerView recycler = ((de.b_2) host).a;
            // Example: 100 px out on a 1000 px view gives 80 ms, which is raised to 200; 500 px
            // gives 400 ms.
            float distance = Math.abs(targetStartValue) / animParams.viewSize * 800.0f;
            ObjectAnimator animator = ObjectAnimator.ofFloat(recycler, animParams.property,
                    new float[]{pointerState.lastPosition});
            animator.setDuration(Math.max((int) distance, 200));
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(this);
            return animator;
        }

        @Override
        public final boolean onTouchMove(MotionEvent event) {
            // Moves during the animation are consumed, so they cannot start a new drag.
            return true;
        }

        @Override
        public final int getState() {
            return 3;
        }

        @Override
        public final boolean handleRelease() {
            return true;
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // Fires once for the whole settle, whether it is a single animator or the sequence,
            // and returns control to idle.
            TouchState from = currentState;
            currentState = idleState;
            idleState.onEnter(from);
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
        }

        @Override
        public final void onAnimationStart(Animator animation) {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            callbackHelper.getClass();
            ((Float) animation.getAnimatedValue()).floatValue();
        }

        public final void startSettle(TouchState from) {
            from.getState();
            overscrollHelper.getClass();
            Animator animator;
            RecyclerView recycler = ((de.b_2) host).a;
            animParams.captureState(recycler);
            float targetValue = animParams.restValue;
            // Zero velocity, or velocity pointing back toward the start, animates straight back.
            if (velocity == 0.0f) {
                animator = createSettleAnimator(targetValue);
            } else if ((velocity < 0.0f && pointerState.forward) ||
                    (velocity > 0.0f && !pointerState.forward)) {
                animator = createSettleAnimator(targetValue);
            } else {
                // Keep moving with the release velocity first, then settle back
                float startValue = -velocity;
                float decelerationTime = startValue / this.decelerationRate;
                // A negative velocity makes this time negative, so it is clamped to an immediate
                // step.
                if (decelerationTime < 0.0f) {
                    decelerationTime = 0.0f;
                }
                // Example: a forward release at velocity 2 gives startValue -2, 1 ms of
                // deceleration and intermediateValue -2*2/-4 = 1, so the view first goes to
                // restValue+1.
                float intermediateValue = startValue * velocity / springRate;
                targetValue = animParams.restValue + intermediateValue;
                ObjectAnimator decelerateAnimator = ObjectAnimator.ofFloat(recycler, animParams.property,
                        new float[]{targetValue});
                decelerateAnimator.setDuration((int) decelerationTime);
                decelerateAnimator.setInterpolator(interpolator);
                decelerateAnimator.addUpdateListener(this);
                ObjectAnimator settleAnimator = createSettleAnimator(targetValue);
                AnimatorSet animators = new AnimatorSet();
                // The overshoot runs first, then the settle back to the start translation.
                animators.playSequentially(decelerateAnimator, settleAnimator);
                animator = animators;
            }
            // The listener is added to the outer animator only, so onAnimationEnd fires once per
            // settle.
            animator.addListener(this);
            animator.start();
        }
    }

    /**
     * onTouchMove and handleRelease return whether the event was consumed, and getState gives the
     * numeric state code.
     */
    public interface TouchState {
        boolean onTouchMove(MotionEvent event);

        int getState();

        boolean handleRelease();
    }

    /**
     * The states call the subclass factory methods while being built here, so those methods cannot
     * rely on subclass fields.
     */
    public SwipeTouchHandler(de.b_2 host) {
        this.pointerState = new PointerTracker();
        this.overscrollHelper = new a_2();
        this.callbackHelper = new e1.b_2();
        this.host = host;
        this.settleState = new SettleAnimator();
        this.dragState = new DragState();
        this.idleState = new IdleState();
        this.currentState = idleState;

        View view = host.a;
        view.setOnTouchListener(this);
        // OVER_SCROLL_NEVER turns off the built-in overscroll effect, because this
        // handler moves the view itself.
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * forward is the direction the drag began in, true for downward; lastPosition is the
     * translation when the drag began.
     */
    public static final class PointerTracker {
        public boolean forward;
        public int pointerId;
        public float lastPosition;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // getAction includes pointer index bits, so secondary pointer actions fall to default and,
        // like ACTION_DOWN, are not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return currentState.handleRelease();
            case MotionEvent.ACTION_MOVE:
                return currentState.onTouchMove(event);
            default:
                return false;
        }
    }
}
