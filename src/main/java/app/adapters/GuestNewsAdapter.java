/*
 * Shows news items whose title and content are rendered from HTML, and opens a details screen for
 * one item. Rows are created one per position, and each creation also stores the parent's context
 * on the adapter, which openNewsDetails needs. Bind reads the item from differ and gives the title
 * and content views listeners that receive this adapter and the item. openNewsDetails reads a
 * stored flag. It either starts NewsDetailsActivity with the title, content and one image URL as
 * extras, followed by a transition, or shows an error dialog.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;
import com.selretix.mcrp.activities.ActionClickListener2;
import com.selretix.mcrp.activities.ItemClickListener;
import com.selretix.mcrp.activities.NewsDetailsActivity;

import java.util.Objects;

import app.model.DataItem;
import dialogs.MessageDialog;
import ui.newsbinding.NewsItemBinding;

/**
 * Adapter for news rows. Items are held by differ, so new lists go through differ rather than
 * through a field here. Position, count and item lookup all read differ's current list.
 */
@SuppressLint("SetTextI18n")
@SuppressWarnings("deprecation")
public final class GuestNewsAdapter extends RecyclerView.Adapter<GuestNewsAdapter.NewsViewHolder> {

    public Context context;
    /**
     * Holds only the binding of the most recently created holder. Binding reads each holder's own
     * binding instead.
     */
    public NewsItemBinding binding;

    /**
     * Compares items with NewsDiffCallback. Because it is built with this adapter, it sends
     * insert, remove, move and change events straight to it.
     */
    public final AsyncListDiffer<DataItem> differ;

    // Constructor
    public GuestNewsAdapter() {
        differ = new AsyncListDiffer<>(this, new NewsDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type. A holder is therefore
        // never reused at another position, and onCreateViewHolder runs once per position.
        return position;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself. Passing the parent
        // still lets the layout's own size attributes apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_g_news_layout, parent, false);

        // id follows the view being looked up, so the exception names the first required view that
        // is absent.
        int id = R.id.news_content;
        AppCompatTextView newsContent = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.news_content);
        if (newsContent != null) {

            id = R.id.news_title;
            AppCompatTextView newsTitle = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.news_title);
            if (newsTitle != null) {

                // The inflated root is cast to RelativeLayout, so the layout's root must be of
                // that type or this throws ClassCastException.
                binding = new NewsItemBinding((RelativeLayout) itemView, newsContent, newsTitle);

                // openNewsDetails depends on this context. It stays null until the first holder
                // has been created.
                this.context = parent.getContext();

                return new NewsViewHolder(binding);
            }
        }

        // getResourceName gives the package:type/name form of whichever id was being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {

        final DataItem item = differ.getCurrentList().get(position);

        NewsItemBinding currentItem = holder.binding;

        // Title and content are set as HTML. Releases before N use the one-argument Html.fromHtml.
        // String.valueOf turns a null title or content into the text "null".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Legacy mode separates block elements such as paragraphs with blank lines, matching
            // the older one-argument call.
            currentItem.newsTitle.setText(HtmlCompat.fromHtml(String.valueOf(item.getAttributes().getTitle()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            currentItem.newsTitle.setText(Html.fromHtml(String.valueOf(item.getAttributes().getTitle())));
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            currentItem.newsContent.setText(HtmlCompat.fromHtml(String.valueOf(item.getAttributes().getContent()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            currentItem.newsContent.setText(Html.fromHtml(String.valueOf(item.getAttributes().getContent())));
        }

        // Each bind replaces the listeners set before, so a click always carries the item
        // currently shown. Title clicks go to ActionClickListener2 and content clicks to
        // ItemClickListener, each given this adapter, the value 1 and the item.
        AppCompatTextView aboutText = currentItem.newsTitle;
        AppCompatTextView textView = currentItem.newsContent;

        aboutText.setOnClickListener(new ActionClickListener2(this, 1, item));
        textView.setOnClickListener(new ItemClickListener(this, 1, item));
    }

    @Override
    public int getItemCount() {
        // The count follows differ, so it changes only once a submitted list has been applied.
        return differ.getCurrentList().size();
    }

    /**
     * context must already be set, which happens only when a holder is created. Before that, the
     * preferences lookup throws NullPointerException. data itself may be null.
     */
    public void openNewsDetails(DataItem data) {

        // A missing "has_subbed" key reads as true, so details open unless the flag is stored as
        // false.
        SharedPreferences haveSubbed = context.getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE);
        Objects.requireNonNull(haveSubbed);
        boolean subbed = haveSubbed.getBoolean("has_subbed", true);

        if (subbed) {

            Intent api = new Intent(context, NewsDetailsActivity.class);
            // Every link in the chain is null-checked. Missing data gives null extras instead of
            // an exception.
            DataItem.Attributes attributes = (data != null) ? data.getAttributes() : null;
            api.putExtra("newsTitle", (attributes != null) ? attributes.getTitle() : null);
            api.putExtra("newsContent", (attributes != null) ? attributes.getContent() : null);

            // Prefer the large image format, fall back to the small one
            DataItem.Attributes.DefaultImage defaultImage = (attributes != null) ? attributes.getDefaultImage() : null;
            DataItem imageData = (defaultImage != null) ? defaultImage.getData() : null;
            DataItem.Attributes imageAttributes = (imageData != null) ? imageData.getAttributes() : null;
            DataItem.Attributes.Formats formats = (imageAttributes != null) ? imageAttributes.getFormats() : null;
            DataItem.Attributes.Formats.Large large = (formats != null) ? formats.getLarge() : null;
            String imageUrl = (large != null) ? large.getUrl() : null;
            // The small image is used only when there is no large format or the large format has
            // no URL. Both missing sends a null "newsImageS".
            if (imageUrl == null) {
                DataItem.Attributes.Formats.Small small = (formats != null) ? formats.getSmall() : null;
                imageUrl = (small != null) ? small.getUrl() : null;
            }
            // newsImageS carries whichever URL was chosen, large or small, so the receiver can't
            // tell which format it is.
            api.putExtra("newsImageS", imageUrl);
            context.startActivity(api);
            // The transition is applied after startActivity, on the same context that started it.
            transitions.ActivityTransitions.applyTransition(context);

        } else {
            // Any exception while building or showing the dialog is dropped, so this branch can
            // end with nothing shown.
            try {
                MessageDialog.Builder builder = new MessageDialog.Builder();
                // themeResId is read from a freshly made builder, so it is whatever the builder
                // starts with. The context, cancelable, type and message set next don't change it.
                int themeResId = builder.themeResId;
                builder.context = this.context;
                builder.cancelable = false;
                builder.type = 2;
                builder.message = "\u2639\ufe0f An error occurred.";
                MessageDialog dialog;
                // A themeResId of 0 means no theme was set on the builder, so the constructor
                // without a theme is used.
                if (themeResId == 0) {
                    dialog = new MessageDialog(builder.context);
                } else {
                    dialog = new MessageDialog(builder.context, themeResId);
                }
                // Passing null removes any dismiss listener, so closing the dialog runs nothing
                // extra.
                dialog.setOnDismissListener(null);
                // The dialog gets the whole builder, with its context, message and settings,
                // before it is shown.
                dialog.builder = builder;
                dialog.show();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * The holder's item view is the binding's root RelativeLayout. binding gives onBindViewHolder
     * that row's own title and content views.
     */
    public final class NewsViewHolder extends RecyclerView.ViewHolder {

        public final NewsItemBinding binding;

        public NewsViewHolder(@NonNull NewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
