package lib.kingja.switchbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SwitchMultiButton (lib.kingja.switchbutton), which no registry here serves: a row of
 * tabs, one per item of the layout's android:entries string array, the first one selected.
 * Selecting another tab tells the OnSwitchListener its position and text.
 */
public class SwitchMultiButton extends LinearLayout {
    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private OnSwitchListener onSwitchListener;
    private int selected = -1;

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tabs come from android:entries here; the library's SwitchMultiButton is a single view
        // that reads its tabs from its own switchTabs attribute and draws them itself, with no
        // TextView children.
        int entries = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0);
        String[] tabs = entries != 0 ? getResources().getStringArray(entries) : new String[0];
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(tabs[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 16, 8, 16);
            int position = i;
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (tabs.length > 0) select(0);
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
        return this;
    }

    /** The selected tab is white on blue, the others blue on white. */
    private void select(int position) {
        if (position == selected) return;
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? Color.rgb(21, 67, 150) : Color.WHITE);
            tab.setTextColor(i == position ? Color.WHITE : Color.rgb(21, 67, 150));
        }
        if (onSwitchListener != null) onSwitchListener.onSwitch(position, ((TextView) getChildAt(position)).getText().toString());
    }
}
