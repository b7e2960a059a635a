package com.webtoonscorp.android.readmore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for ReadMoreTextView (com.webtoonscorp.android:readmore-view), which no registry here
 * serves: collapsed, it shows the layout's android:maxLines (else three) lines ending in an
 * ellipsis; expanded, all of the text.
 */
public class ReadMoreTextView extends AppCompatTextView {
    private final int collapsedLines;
    private boolean expanded;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        collapsedLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : 3;
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        // Collapsed text ends in a plain ellipsis; the library instead appends its own read-more
        // label.
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
