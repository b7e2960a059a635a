/*
 * Lists events from an AsyncListDiffer, showing each event's title, description and small-format
 * image, with a button that opens the images of all events fullscreen. onCreateViewHolder stores
 * the parent's Context in context, which ImageClickListener needs to start the viewer.
 * onBindViewHolder walks the nested chain attributes, eventImage, data, attributes, formats and
 * small to find the image URL. It loads that URL with Picasso and keeps it in a Ref that it shares
 * with the listener. The listener is given this adapter and the row's position, so it reads the
 * differ's current list when clicked.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;
import com.selretix.church.R;

import transitions.ActivityTransitions;
import app.model.EventsResponse;
import id.j_2;
import kotlin.jvm.internal.Ref;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import ui.binding.EventItemBinding;

/**
 * Event list adapter. Rows use EventItemBinding over item_g_events_layout.
 */
public final class EventsAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder and read by ImageClickListener, and null before
     * any row has been created.
     */
    public Context context;
    /**
     * Overwritten by each onCreateViewHolder, while each holder keeps its own binding.
     */
    public EventItemBinding binding;
    public final AsyncListDiffer<EventsResponse.Event> differ;
    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public final EventItemBinding binding;
        public EventViewHolder(EventItemBinding binding) {
            super((FrameLayout) binding.root);
            this.binding = binding;
        }
    }

    /**
     * Events are identified by their whole attributes object and compared by the whole event, each
     * through j_2.a.
     */
    public static final class EventDiffCallback extends DiffUtil.ItemCallback<EventsResponse.Event> {
        @Override
        public boolean areItemsTheSame(EventsResponse.Event event, EventsResponse.Event event2) {
            return j_2.a(event.getAttributes(), event2.getAttributes());
        }

        @Override
        public boolean areContentsTheSame(EventsResponse.Event event, EventsResponse.Event event2) {
            return j_2.a(event, event2);
        }
    }

    public EventsAdapter() {
        EventDiffCallback callback = new EventDiffCallback();
        this.differ = new AsyncListDiffer<EventsResponse.Event>(this, callback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        j_2.f("parent", recyclerView);
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.item_g_events_layout, recyclerView, false);
        // i2 always holds the id being looked up, in the order button, header, image, subtitle, so
        // the exception below names the first child that is missing.
        int i2 = R.id.event_button;
        FitButton fitButton = (FitButton) ActivityTransitions.findChildViewById(inflate, i2);
        if (fitButton != null) {
            i2 = R.id.event_header;
            TextView textView = (TextView) ActivityTransitions.findChildViewById(inflate, i2);
            if (textView != null) {
                i2 = R.id.event_image;
                ImageView imageView = (ImageView) ActivityTransitions.findChildViewById(inflate, i2);
                if (imageView != null) {
                    i2 = R.id.event_sub;
                    TextView textView2 = (TextView) ActivityTransitions.findChildViewById(inflate, i2);
                    if (textView2 != null) {
                        this.binding = new EventItemBinding((FrameLayout) inflate, fitButton, textView, imageView, textView2);

                        Context context = recyclerView.getContext();
                        j_2.e("getContext(...)", context);
                        this.context = context;
                        EventItemBinding eventItemBinding = this.binding;
                        if (eventItemBinding == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        return new EventViewHolder(eventItemBinding);
                    }
                }
            }
        }
        // Reached only if one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
        EventsResponse.Event event = this.differ.getCurrentList().get(position);
        // Shared with the button's listener. It stays null if anything in the image block throws,
        // and otherwise holds the small image URL.
        Ref.ObjectRef<String> imageRef = new Ref.ObjectRef<>();
        EventItemBinding binding = eventViewHolder.binding;
        TextView textView = (TextView) binding.header;
        EventsResponse.Event.EventAttributes attributes1 = event.getAttributes();
        // String.valueOf turns a missing attributes object or a null title into the text "null".
        // The description below follows the same rule.
        textView.setText(String.valueOf(attributes1 != null ? attributes1.getTitle() : null));
        TextView textView3 = (TextView) binding.subtitle;
        EventsResponse.Event.EventAttributes attributes2 = event.getAttributes();
        textView3.setText(String.valueOf(attributes2 != null ? attributes2.getDescription() : null));
        // Every link of the nested image chain is dereferenced, so a missing link or a Picasso
        // error ends the block and skips everything after it, including setting imageRef.
        try {
            Picasso imageLoader = Picasso.get();
            EventsResponse.Event.EventAttributes attributes3 = event.getAttributes();
            j_2.c(attributes3);
            EventsResponse.Event.EventAttributes.EventImage eventImage = attributes3.getEventImage();
            j_2.c(eventImage);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData data1 = eventImage.getData();
            j_2.c(data1);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes attributes4 = data1.getAttributes();
            j_2.c(attributes4);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes.EventImageFormats formats1 = attributes4.getFormats();
            j_2.c(formats1);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes.EventImageFormats.EventImageFormat small1 = formats1.getSmall();
            j_2.c(small1);

            RequestCreator img = imageLoader.load(small1.getUrl());
            img.placeholder(R.drawable.ic_baseline_image_24);
            img.into((ImageView) binding.image);

            // The same chain is walked again to get the URL for imageRef, and this runs only if
            // the load above started without an exception.
            EventsResponse.Event.EventAttributes attributes5 = event.getAttributes();
            EventsResponse.Event.EventAttributes.EventImage eventImage1 = attributes5.getEventImage();
            j_2.c(eventImage1);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData data2 = eventImage1.getData();
            j_2.c(data2);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes attributes6 = data2.getAttributes();
            j_2.c(attributes6);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes.EventImageFormats formats2 = attributes6.getFormats();
            j_2.c(formats2);
            EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes.EventImageFormats.EventImageFormat small2 = formats2.getSmall();
            j_2.c(small2);

            imageRef.element = small2.getUrl();
        } catch (Exception unused) {
        }
        ((FitButton) binding.button).setOnClickListener(new ImageClickListener(this, imageRef, position));
    }
}
