package a;

/** Stand-in for overscroll-decor's no-op state listener (no registry serves the library) that swipe.SwipeTouchHandler holds. */
public class a_2 {
}
