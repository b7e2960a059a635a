/*
 * Connects a tracker's listener callbacks to a coroutine channel by having the controller judge
 * each reported value and send the resulting ConstraintStatus into the producer scope.
 */
package app.work.constraints

import app.work.constraints.ConstraintListener
import app.work.state.ConstraintStatus
import kotlinx.coroutines.channels.ProducerScope

/** Sends the controller's status for every tracked value change to the scope's channel. */
internal class ConstraintControllerProducer<T>(
    private val controller: ConstraintController<T>,
    private val scope: ProducerScope<ConstraintStatus>
) : ConstraintListener<T> {

    override fun onConstraintChanged(value: T) {
        val isConstrained = controller.isConstrained(value)

        // trySend does not suspend, so the tracker's callback never waits, and a failed send is
        // not retried.
        scope.channel.trySend(
            when (isConstrained) {
            true -> {
                // The Constrained status carries controller.currentValue() at the moment of the
                // call, not the `value` argument.
                val requirements = controller.currentValue()
                ConstraintStatus.Constrained(requirements)
            }
            false -> {
                ConstraintStatus.NotConstrained
            }
        }
        )
    }
}
