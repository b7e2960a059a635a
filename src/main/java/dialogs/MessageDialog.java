/*
 * A Dialog that builds its whole view in code from a Builder. The Builder gathers the context,
 * theme, type, texts, cancelable flag and a list of DialogButtons. build() creates the dialog and
 * stores the builder in it. onCreate runs when the dialog is first shown and reads the builder to
 * lay out the strip, title, message and button row.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A message dialog: a coloured strip for its type (1 offline, 2 error, 3 information), an optional
 * title, the message and a row of buttons. Its content comes from the builder attached before show().
 */
public class MessageDialog extends Dialog {

    /**
     * Must be set before the dialog is shown, because onCreate reads it without a null check;
     * build() sets it.
     */
    public Builder builder;

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Sizes are given in dp and turned into pixels, so at density 2.0 the padding is 32 px and
        // the strip is 12 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        android.view.View strip = new android.view.View(context);
        // Types 1 and 2 have their own colours, and every other value, 3 and the default 0
        // included, gets the third.
        strip.setBackgroundColor(builder.type == 1 ? Color.parseColor("#FFA600") : builder.type == 2 ? Color.parseColor("#C8102E") : Color.parseColor("#0D58A1"));
        content.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (6 * density)));

        // A null title adds no view, so the message sits straight under the strip.
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setPadding(padding, padding, padding, 0);
            content.addView(title);
        }
        TextView message = new TextView(context);
        message.setText(builder.message);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(padding, padding, padding, padding);
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(message);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        row.setPadding(padding, 0, padding, padding);
        for (int i = 0; i < builder.buttons.size(); i++) {
            final DialogButton item = builder.buttons.get(i);
            // which is copied on each pass, so each listener gets its own button's index, 0 for
            // the first button added.
            final int which = i;
            Button button = new Button(context);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            GradientDrawable background = new GradientDrawable();
            background.setColor(item.backgroundColor);
            // cornerRadius is in dp, so 4 gives 8 px at density 2.0.
            background.setCornerRadius(item.cornerRadius * density);
            button.setBackground(background);
            // The click only calls the listener, so the dialog stays open unless the listener
            // dismisses it, and a null listener makes the button do nothing.
            button.setOnClickListener(view -> {
                if (item.listener != null) {
                    item.listener.onClick(this, which);
                }
            });
            row.addView(button);
        }
        content.addView(row);
        setContentView(content);
        // Back presses and outside touches close the dialog unless cancelable was set false; it is
        // true by default.
        setCancelable(builder.cancelable);
    }

    /** What the dialog shows; build() makes the dialog with the builder attached. */
    public static final class Builder {
        public Context context;
        /**
         * 0 means no theme, and build() then uses the one-argument constructor.
         */
        public int themeResId;
        public boolean cancelable = true;
        public int type;
        public String title;
        public String message;
        /**
         * Buttons are added straight to this list and appear in the order added, gathered at the
         * end of the row.
         */
        public final ArrayList<DialogButton> buttons = new ArrayList<>();

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialog build() {
            MessageDialog dialog = themeResId == 0 ? new MessageDialog(context) : new MessageDialog(context, themeResId);
            // The dialog keeps this builder itself, not a copy, so changes made before the first
            // show still take effect.
            dialog.builder = this;
            return dialog;
        }
    }

    /** A button of the dialog; the listener gets the dialog and the button's index. */
    public static final class DialogButton {
        public final Context context;
        public final String text;
        public final int textColor;
        public final int backgroundColor;
        public final int cornerRadius;
        public final DialogInterface.OnClickListener listener;

        public DialogButton(Context context, String text, int textColor, int backgroundColor, int cornerRadius, DialogInterface.OnClickListener listener) {
            this.context = context;
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.cornerRadius = cornerRadius;
            this.listener = listener;
        }
    }
}
