package d9;

import java.util.concurrent.Executor;

/** Stand-in for a Firebase executor wrapper under the name app.database.DispatchTask kind 1 names: y is its delegate. */
public class h_2 {
    public Executor y = Runnable::run;
}
