/*
 * Contract for adding a listener together with the executor that runs it, and for removing a
 * subscriber.
 */
package app.listeners;

import java.util.concurrent.Executor;

import app.tortalor.TortaLorAttendFragment;
import events.EventSubscriber;

public interface ListenerRegistry {
    void addListener(Executor handler, TortaLorAttendFragment listener);

    void removeListener(EventSubscriber listener);
}
