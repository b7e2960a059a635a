package xa;

/**
 * Stand-in for Firebase Performance's timer under the name the app's merged runnables
 * name: y is the wall-clock start and z the monotonic start, both in microseconds.
 */
public class i_2 {
    public final long y = System.currentTimeMillis() * 1000;
    public final long z = System.nanoTime() / 1000;
}
