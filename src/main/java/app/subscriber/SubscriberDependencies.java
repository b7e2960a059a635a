/*
 * Describes a subscriber that reports whether it is enabled, names its kind and can be reset.
 */
package app.subscriber;

public interface SubscriberDependencies {
    boolean isEnabled();
    Subscriber getSubscriber();
    void reset();

    enum Subscriber {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }
}
