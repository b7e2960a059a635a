package app.ui.render;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for Compose's AndroidComposeView that ParentInvalidator takes; no job creates one. */
public abstract class RenderView extends ViewGroup {
    public RenderView(Context context) {
        super(context);
    }
}
