package e1;

/** Stand-in for overscroll-decor's no-op update listener (no registry serves the library) that swipe.SwipeTouchHandler holds. */
public class b_2 {
}
