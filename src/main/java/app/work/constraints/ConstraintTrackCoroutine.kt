package app.work.constraints

import androidx.work.Logger
import app.work.state.ConstraintStatus
import app.work.trackers.TAG
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a listener for [controller] on its tracker, starting the tracker for the
 * first listener, and removes it again once the producer is closed.
 */
internal suspend fun ProducerScope<ConstraintStatus>.ConstraintTrackCoroutine(
    controller: ConstraintController<Any>
) {
    val listener = ConstraintControllerProducer(controller, this)
    val tracker = controller.tracker
    synchronized(tracker.lock) {
        // Only a listener that add reports as new is counted and gets the initial state. Size 1
        // means it is the first, so the tracker is started once per idle period.
        if (tracker.listeners.add(listener)) {
            if (tracker.listeners.size == 1) {
                // The state is computed before tracking starts, so the first listener always
                // receives a value.
                tracker.state = tracker.computeInitialState()

                Logger.get().debug(
                    TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.state}"
                )
                tracker.startTracking()
            }
            // Send event with initial state the first time.
            listener.onConstraintChanged(tracker.state)
        }
    }

    // Suspends until the channel is closed or cancelled. The last listener to leave stops the
    // tracker.
    awaitClose {
        synchronized(tracker.lock) {
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
    }
}
