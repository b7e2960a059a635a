package app.ui.render;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for Compose's DrawChildContainer that EmptyDisplayListView extends: a view group that lays out nothing. */
public class ViewDisplayListBase extends ViewGroup {
    public ViewDisplayListBase(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
