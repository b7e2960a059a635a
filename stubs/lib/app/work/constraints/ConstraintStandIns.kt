package app.work.constraints

/*
 * Stand-ins for WorkManager's constraint controller, listener and tracker (work 2.9 shapes; the
 * served work-runtime 2.8.1 keeps these members private), with the members that
 * ConstraintControllerProducer and ConstraintTrackCoroutine use. No job runs them.
 */

interface ConstraintListener<T> {
    fun onConstraintChanged(value: T)
}

abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {
    abstract fun isConstrained(value: T): Boolean

    abstract fun currentValue(): Any?
}

abstract class ConstraintTracker<T> {
    val lock = Any()
    val listeners = LinkedHashSet<ConstraintListener<T>>()
    abstract var state: T

    abstract fun computeInitialState(): T

    abstract fun startTracking()

    abstract fun stopTracking()
}
