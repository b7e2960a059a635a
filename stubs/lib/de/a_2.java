package de;

/** Stand-in for overscroll-decor's decorator adapter interface (shrunk name) that swipe.SwipeTouchHandler holds. */
public interface a_2 {
}
