/*
 * Sets horizontal handwriting bounds offsets on a search bar, leaving the top and bottom offsets
 * at zero.
 */
package app.ui;

import com.google.android.material.search.SearchBar;

public final class SearchBarUtils {
    public static void setHandwritingOffsets(SearchBar target, float startOffset, float endOffset) {
        target.setHandwritingBoundsOffsets(startOffset, 0.0f, endOffset, 0.0f);
    }
}
