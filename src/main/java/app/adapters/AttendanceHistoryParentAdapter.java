/*
 * Shows a list of attendance records, one row per item, each with a week label, who marked it and
 * how long ago, the formatted date and a nested list that shows or hides by the item's expanded
 * flag. Items live in differ, and every count and bind reads its current list. onCreateViewHolder
 * inflates and checks the row's views, then stores context, an API service and the newest binding
 * on the adapter itself. At least one row must therefore be created before any bind, because a
 * bind needs context for the nested list's layout manager. onBindViewHolder fills a row from its
 * own holder's binding and hands the nested list the one lazily built child adapter. The expand
 * button goes to a listener given the item, the holder and this adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;
import com.selretix.church.R;

import app.api.ApiService;
import app.databinding.ItemAttHistParentBinding;
import app.location.ApiClients;
import app.location.NetworkUtils;
import app.location.UserPreferences;
import app.model.AttendanceParentResponseBody.AttHistParentItem;
import transitions.ActivityTransitions;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Rows of weekly attendance, each able to expand into a nested list. context and service stay
 * unset until the first row view is created in onCreateViewHolder.
 */
public final class AttendanceHistoryParentAdapter extends RecyclerView.Adapter {
    public Context context;
    public final String userId;
    /**
     * Rebuilt for each row created, from an authenticated client for userId or, when that is null,
     * for the member token in UserPreferences.
     */
    public ApiService service;
    public ItemAttHistParentBinding binding;
    /**
     * Every row's nested list is handed the same adapter taken from this one holder.
     */
    public final kotlin.Lazy<AttendanceHistoryAdapter> childAdapter;
    /**
     * Holds the items, and new lists are compared with ParentDiffCallback off the main thread
     * before rows are changed. getItemCount and onBindViewHolder read only its current list.
     */
    public final AsyncListDiffer<AttHistParentItem> differ;

    /**
     * userId may be null, and the fallback is resolved later, in onCreateViewHolder. The child
     * adapter is not built here, only on the first bind that reads childAdapter.
     */
    public AttendanceHistoryParentAdapter(String userId) {
        this.userId = userId;
        this.childAdapter = kotlin.LazyKt.lazy(ChildAdapterFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, new AttendanceDiffCallback.ParentDiffCallback());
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
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
        AttHistParentItem attHistParentItem = this.differ.getCurrentList().get(i);
        ItemAttHistParentBinding itemAttHistParentBinding = attendanceViewHolder.binding;
        ((AppCompatTextView) itemAttHistParentBinding.attWeekNumber).setText(String.valueOf(attHistParentItem.getWeekType()));
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemAttHistParentBinding.markedBy;
        // Builds "<markedBy> · <elapsed>", for example "<name> · 3d". A null markedBy is appended
        // as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(attHistParentItem.getMarkedBy());
        sb.append(" · ");
        String dateMarked = attHistParentItem.getDateMarked();
        String elapsed;
        try {
            // Time elapsed since the date was marked, shown in its largest unit.
            DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
            id.j_2.c(dateMarked);
            // Only the first 19 characters are parsed. A null, shorter or unparsable date lands in
            // the catch below and leaves the suffix empty.
            String substring = dateMarked.substring(0, 19);
            id.j_2.e("substring(...)", substring);
            // ISO_LOCAL_DATE_TIME reads the 19 characters as date and time to the second, so any
            // fraction or zone after them is dropped. The result is then compared with the
            // device's local clock.
            LocalDateTime markedAt = LocalDateTime.parse(substring, formatter);
            LocalDateTime now = LocalDateTime.now();
            ChronoUnit secondsUnit = ChronoUnit.SECONDS;
            // These are whole seconds from the marked time to now, positive for a date in the
            // past.
            long seconds = markedAt.until(now, secondsUnit);
            ChronoField nanoField = ChronoField.NANO_OF_SECOND;
            long nanos = 0L;
            // The nanosecond difference is folded in only when both values carry that field.
            if (markedAt.isSupported(nanoField) && now.isSupported(nanoField)) {
                try {
                    // The parsed text has no fraction of a second, so startNanos is 0 and nanos is
                    // just now's fraction. For example, 3.4 s elapsed gives 3 s and 400,000,000
                    // ns, which needs no sign change.
                    long startNanos = markedAt.getLong(nanoField);
                    long endNanos = now.getLong(nanoField);
                    nanos = endNanos - startNanos;
                    // This makes seconds and nanos share a sign. For example, 5 s with
                    // -200,000,000 ns becomes 5 s with 800,000,000 ns.
                    if (seconds > 0L && nanos < 0L) {
                        nanos += 1000000000L;
                    } else if (seconds < 0L && nanos > 0L) {
                        nanos -= 1000000000L;
                    } else if (seconds == 0L && nanos != 0L) {
                        // With zero whole seconds, seconds is counted again up to now with its
                        // fraction set to markedAt's. If that throws, seconds stays 0.
                        try {
                            seconds = markedAt.until(now.with(nanoField, startNanos), secondsUnit);
                        } catch (DateTimeException | ArithmeticException ignored) {
                        }
                    }
                } catch (DateTimeException | ArithmeticException ignored) {
                    // If the nanosecond step fails, only whole seconds are used.
                    nanos = 0L;
                }
            }
            // Duration keeps its nanos between 0 and 999,999,999 and moves any borrow into the
            // seconds, so getSeconds drops the fraction. For example, 5 s with 800,000,000 ns
            // gives 5, and -5 s with -200,000,000 ns gives -6.
            long totalSeconds = Duration.ofSeconds(seconds, nanos).getSeconds();
            // Years are counted as 365 days, and months as 30 days out of what remains. For
            // example, 100 days gives 3mo, and 100,000 s gives 1 day 3 h, shown as "1d".
            long years = totalSeconds / 86400L / 365;
            // Months can reach 12, since the days left after whole years can reach 364: 364 days
            // gives 0 y, 12 mo and 4 d, shown as 12mo. Hours, minutes and seconds are taken within
            // the day, so 3,725 s gives 1 h 2 min 5 s, shown as 1h.
            long months = totalSeconds / 86400L % 365 / 30;
            long days = totalSeconds / 86400L % 365 % 30;
            long hours = totalSeconds / 3600L % 24;
            long minutes = totalSeconds / 60L % 60;
            long remainingSeconds = totalSeconds % 60;
            // Only the largest nonzero unit is shown. A future date gives negative counts, so it
            // falls through to the seconds branch.
            if (years > 0L) {
                elapsed = years + "y";
            } else if (months > 0L) {
                elapsed = months + "mo";
            } else if (days > 0L) {
                elapsed = days + "d";
            } else if (hours > 0L) {
                elapsed = hours + "h";
            } else if (minutes > 0L) {
                elapsed = minutes + "min";
            } else {
                elapsed = remainingSeconds + "s";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the text ends in the " · " separator with nothing after it.
            elapsed = "";
        }
        sb.append(elapsed);
        String markedByText = sb.toString();
        id.j_2.e("toString(...)", markedByText);
        appCompatTextView.setText(markedByText);
        ((AppCompatTextView) itemAttHistParentBinding.dateMarked).setText(NetworkUtils.formatDate(attHistParentItem.getDateMarked()));
        RecyclerView recyclerView = (RecyclerView) itemAttHistParentBinding.attHistChildRecycler;
        // Fixed size tells the nested list that adapter changes don't alter its own size, so it
        // can skip a full layout pass on them.
        recyclerView.setHasFixedSize(true);
        // context is set only in onCreateViewHolder, so binding before any view exists ends in the
        // throw.
        Context context = this.context;
        if (context == null) {
            id.j_2.l("context");
            throw null;
        }
        // Every bind builds a new vertical, non-reversed layout manager that replaces the row's
        // previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // getValue builds the child adapter on the first bind and returns that instance
        // afterwards, so whatever it holds shows in every row's nested list.
        recyclerView.setAdapter((RecyclerView.Adapter) this.childAdapter.getValue());
        // The nested list shows only for items flagged as expanded.
        recyclerView.setVisibility(attHistParentItem.isExpanded() ? View.VISIBLE : View.GONE);
        ((FitButton) itemAttHistParentBinding.attParentItem).setOnClickListener(new ExpandItemClickListener(attHistParentItem, attendanceViewHolder, this, attendanceViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        id.j_2.f("parent", recyclerView);
        // The view is inflated with attachToRoot false, because the RecyclerView attaches rows
        // itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_att_hist_parent, recyclerView, false);
        // i2 always holds the id last looked up, so the exception below names the view that was
        // missing.
        int i2 = R.id.att_hist_child_recycler;
        // The views are checked in layout order. The first one that is absent skips all later
        // lookups and reaches the throw at the end.
        RecyclerView recyclerView2 = (RecyclerView) ActivityTransitions.findChildViewById(inflate, i2);
        if (recyclerView2 != null) {
            i2 = R.id.att_parent_item;
            FitButton fitButton = (FitButton) ActivityTransitions.findChildViewById(inflate, i2);
            if (fitButton != null) {
                i2 = R.id.att_week_number;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                if (appCompatTextView != null) {
                    // The inflated root is cast to CardView, so a layout whose root is another
                    // view type fails here with ClassCastException.
                    CardView cardView = (CardView) inflate;
                    i2 = R.id.date_marked;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                    if (appCompatTextView2 != null) {
                        i2 = R.id.expadable_big;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ActivityTransitions.findChildViewById(inflate, i2);
                        if (linearLayoutCompat != null) {
                            i2 = R.id.marked_by;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
                            if (appCompatTextView3 != null) {
                                i2 = R.id.parent_progress;
                                ProgressBar progressBar = (ProgressBar) ActivityTransitions.findChildViewById(inflate, i2);
                                if (progressBar != null) {
                                    // The root card is passed twice, once as the root and once as
                                    // a named view.
                                    this.binding = new ItemAttHistParentBinding(cardView, recyclerView2, fitButton, appCompatTextView, cardView, appCompatTextView2, linearLayoutCompat, appCompatTextView3, progressBar);
                                    Context context = recyclerView.getContext();
                                    id.j_2.e("getContext(...)", context);
                                    // Each created row overwrites context, service and binding on
                                    // the adapter. binding therefore refers to the newest row.
                                    this.context = context;
                                    String userId = this.userId;
                                    // A null constructor id falls back to the id stored in
                                    // UserPreferences.
                                    if (userId == null) {
                                        // The fallback id is read from preferences on every row
                                        // created, not once per adapter.
                                        UserPreferences userPreferences = UserPreferences.Companion.getInstance(context);
                                        id.j_2.c(userPreferences);
                                        userId = userPreferences.memberToken;
                                        id.j_2.c(userId);
                                    }
                                    // Because this runs per row, each row created causes a
                                    // separate client and ApiService, all for the same resolved
                                    // id.
                                    Object created = ApiClients.createAuthenticatedClient(context, userId).create(ApiService.class);
                                    id.j_2.e("create(...)", created);
                                    this.service = (ApiService) created;
                                    ItemAttHistParentBinding itemAttHistParentBinding = this.binding;
                                    if (itemAttHistParentBinding != null) {
                                        return new AttendanceViewHolder(itemAttHistParentBinding);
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
        // getResourceName gives the full package:type/name form of the id in i2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Holds one row's binding, and its root view is the card.
     */
    public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public final ItemAttHistParentBinding binding;

        /**
         * Each holder keeps the binding it was created with. onBindViewHolder therefore writes to
         * that row's views and not to the adapter's binding field, which belongs to the newest
         * row.
         */
        public AttendanceViewHolder(ItemAttHistParentBinding itemAttHistParentBinding) {
            super((CardView) itemAttHistParentBinding.root);
            this.binding = itemAttHistParentBinding;
        }
    }
}
