package app.work.trackers

/** Stand-in for WorkManager's constraint-tracker log tag that app.work.constraints logs under. */
const val TAG = "WM-ConstraintTracker"
