package de;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for overscroll-decor's RecyclerView adapter that swipe.SwipeTouchHandler
 * drives: a is the list, b tells whether it sits at its start (a) or end (b).
 */
public class b_2 implements a_2 {
    public final RecyclerView a;
    public final Edges b;

    public b_2(RecyclerView a) {
        this.a = a;
        // Edges are checked vertically only; the library also checks horizontal lists by their
        // layout manager.
        this.b = new Edges() {
            public boolean a() {
                return !a.canScrollVertically(-1);
            }

            public boolean b() {
                return !a.canScrollVertically(1);
            }
        };
    }

    /** Where the list sits. */
    public interface Edges {
        boolean a();

        boolean b();
    }
}
