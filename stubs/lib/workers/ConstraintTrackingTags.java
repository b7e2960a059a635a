package workers;

/**
 * Stand-in for WorkManager's constraint-tracking log tag.
 */
public class ConstraintTrackingTags {
    public static final String TAG = "ConstraintTrkngWrkr";
}
