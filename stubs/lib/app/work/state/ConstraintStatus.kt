package app.work.state

/** Stand-in for WorkManager's constraints state (work 2.9) that app.work.constraints sends. */
sealed class ConstraintStatus {
    data class Constrained(val requirements: Any?) : ConstraintStatus()

    object NotConstrained : ConstraintStatus()
}
