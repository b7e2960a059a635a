package va;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for Firebase Performance's memory gauge collector (not a dependency here) under the shrunk
 * name app/database/DispatchRunnable (kind 3) uses: b takes one reading at a timer's time, a keeps them.
 */
public class a_2 {
    public static final qa.a_2 g = new qa.a_2();
    public final Queue<ya.e_2> a = new ConcurrentLinkedQueue<>();

    public ya.e_2 b(xa.i_2 timer) {
        return new ya.e_2();
    }
}
