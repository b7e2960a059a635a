package events;

/**
 * Stand-in for the event subscriber type that app.listeners.ListenerRegistry (a copy of a library's
 * listener registry that nothing in the app calls) removes; no served package gives it under this
 * name. No members: the registry only passes it around.
 */
public interface EventSubscriber {
}
