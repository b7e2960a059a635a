package topics;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Firebase Messaging's topic sync: a queue of pending operations. */
public class TopicSync {
    public final Queue<Object> operationQueue = new ArrayDeque<>();
    public boolean syncScheduled;

    /**
     * The delay is ignored and no sync ever runs here, whereas Firebase Messaging's version
     * schedules a sync task after the delay.
     */
    public synchronized void startSync(long delaySeconds) {
        syncScheduled = true;
    }
}
