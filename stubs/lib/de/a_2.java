package de;

/** Stand-in for overscroll-decor's decorator adapter interface that swipe.SwipeTouchHandler holds. */
public interface a_2 {
}
