/*
 * Sorts books by name with the two arguments swapped, so a list sorted with it runs from the last
 * name to the first.
 */
package com.selretix.mcrp.activities;

import java.util.Comparator;

import app.model.Book;

// Orders books by name, descending
public final class BookNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Book) t2).getBookName(), ((Book) t).getBookName());
    }
}
