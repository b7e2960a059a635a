package eventstore;

import metrics.DroppedEvent;
import transport.PayloadEncoding;

/**
 * Stand-in for the event store of a transport library (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class EventDatabase {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding();

    public void recordDropped(int count, DroppedEvent.Reason reason, String source) {
    }

    public interface RowMapper {
        Object processCursor(Object cursor);
    }
}
