/*
 * Shows events as cards in one of two modes. An event with a file id shows only a banner image,
 * which ImageLoadCoroutine loads. An event without one shows its title, content, period and
 * location as text. The items come from an AsyncListDiffer driven by EventDiffCallback. Each
 * onCreateViewHolder call inflates item_event_layout and gathers its seven child views into an
 * ItemEventBinding. It also builds an ApiService from an authenticated client, using either the
 * constructor's userId or, when that is null, the member token kept in UserPreferences.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;

import app.api.ApiService;
import app.location.ApiClients;
import app.location.NetworkUtils;
import app.location.UserPreferences;
import app.model.SocEventsResponse.EventItem;
import transitions.ActivityTransitions;
import ui.binding.ItemEventBinding;

import android.view.ViewGroup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class EventAdapter extends RecyclerView.Adapter {
    /**
     * This may be null, in which case onCreateViewHolder reads the id from UserPreferences.
     */
    public final String userId;
    /**
     * Replaced on every onCreateViewHolder call with a service built for the resolved user id.
     */
    public ApiService service;
    /**
     * Holds the binding of the most recently created card; binding reads the holder's own copy
     * instead.
     */
    public ItemEventBinding binding;
    public final AsyncListDiffer<EventItem> differ;

    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public final ItemEventBinding binding;

        public EventViewHolder(ItemEventBinding itemEventBinding) {
            super(itemEventBinding.root);
            this.binding = itemEventBinding;
        }
    }

    public EventAdapter(String userId) {
        EventDiffCallback eventDiffCallback = new EventDiffCallback();
        this.userId = userId;
        this.differ = new AsyncListDiffer<>(this, eventDiffCallback);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    // Each position gets its own view type.
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        EventItem eventItem = this.differ.getCurrentList().get(i);
        // A non-null file id switches the card to banner mode: the image layout shows, the text
        // details are hidden and no text fields are set.
        if (eventItem.getFileId() != null) {
            ItemEventBinding itemEventBinding = eventViewHolder.binding;
            itemEventBinding.eventBannerImgLayout.setVisibility(View.VISIBLE);
            itemEventBinding.eventDetails.setVisibility(View.GONE);
            try {
                // Loads the banner image on the main dispatcher.
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // The coroutine runs in a new scope on the main dispatcher with
                // NetworkUtils.exceptionHandler attached, so a failure inside the load goes to
                // that handler. The catch only sees errors raised while getting the dispatcher or
                // starting the launch.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadCoroutine(eventItem, itemEventBinding, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ItemEventBinding itemEventBinding2 = eventViewHolder.binding;
            itemEventBinding2.eventBannerImgLayout.setVisibility(View.GONE);
            // The details show again, since a holder reused from a banner event has them hidden.
            itemEventBinding2.eventDetails.setVisibility(View.VISIBLE);
            // Text mode: the title and the content go straight into their views without
            // formatting.
            itemEventBinding2.eventDescrTitle.setText(eventItem.getEventTitle());
            itemEventBinding2.eventDescrSubtitle.setText(eventItem.getContent());
            String startDate = eventItem.getStartDate();
            String endDate = eventItem.getEndDate();
            String eventDays = eventItem.getEventDays();
            String eventTime = eventItem.getEventTime();
            // Builds the period line. For example, formatted dates S and E, time 10:00 and days
            // Sunday give "From S to E, at 10:00 on Sunday"; a null time or days value is appended
            // as the text "null".
            StringBuilder b = new StringBuilder("From ");
            b.append(NetworkUtils.formatDate(startDate));
            b.append(" to ");
            b.append(NetworkUtils.formatDate(endDate));
            b.append(", at ");
            b.append(eventTime);
            b.append(" on ");
            b.append(eventDays);
            String sb = b.toString();
            id.j_2.e("toString(...)", sb);
            itemEventBinding2.eventPeriod.setText(sb);
            String location = eventItem.getLocation();
            // A location X shows as "at X"; a null location shows as "at null".
            StringBuilder sb2 = new StringBuilder("at ");
            sb2.append(location);
            String sb3 = sb2.toString();
            id.j_2.e("toString(...)", sb3);
            itemEventBinding2.eventLocation.setText(sb3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        id.j_2.f("parent", recyclerView);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_event_layout, recyclerView, false);
        // i2 always holds the id being looked up, so the exception at the end can name the first
        // view that was not found.
        int i2 = R.id.event_banner_img;
        ImageView imageView = (ImageView) ActivityTransitions.findChildViewById(inflate, i2);
        if (imageView != null) {
            i2 = R.id.event_banner_img_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ActivityTransitions.findChildViewById(inflate, i2);
            if (relativeLayout != null) {
                i2 = R.id.event_descr_subtitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                if (appCompatTextView != null) {
                    i2 = R.id.event_descr_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                    if (appCompatTextView2 != null) {
                        i2 = R.id.event_details;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ActivityTransitions.findChildViewById(inflate, i2);
                        if (relativeLayout2 != null) {
                            i2 = R.id.event_location;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                            if (appCompatTextView3 != null) {
                                i2 = R.id.event_period;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                                if (appCompatTextView4 != null) {
                                    this.binding = new ItemEventBinding((CardView) inflate, imageView, relativeLayout, appCompatTextView, appCompatTextView2, relativeLayout2, appCompatTextView3, appCompatTextView4);
                                    Context context = recyclerView.getContext();
                                    id.j_2.e("getContext(...)", context);
                                    String userId = this.userId;
                                    // With no userId given at construction, the token comes from
                                    // memberToken on the instance that
                                    // UserPreferences.Companion.getInstance returns for this
                                    // context.
                                    if (userId == null) {
                                        UserPreferences userPreferences = UserPreferences.Companion.getInstance(context);
                                        id.j_2.c(userPreferences);
                                        userId = userPreferences.memberToken;
                                        id.j_2.c(userId);
                                    }
                                    // A fresh ApiService is created from the authenticated client
                                    // for that id each time a holder is created, and it replaces
                                    // the previous one.
                                    Object created = ApiClients.createAuthenticatedClient(context, userId).create(ApiService.class);
                                    id.j_2.e("create(...)", created);
                                    this.service = (ApiService) created;
                                    ItemEventBinding itemEventBinding = this.binding;
                                    if (itemEventBinding != null) {
                                        return new EventViewHolder(itemEventBinding);
                                    }
                                    id.j_2.l("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returns null; the message names the resource held
        // in i2 at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
