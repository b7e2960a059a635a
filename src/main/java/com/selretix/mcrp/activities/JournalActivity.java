/*
 * Journal list screen. The constructor prepares lazily created adapter and JournalDB holders.
 * onCreate inflates and checks the layout, builds the binding, shows the progress bar, wires the
 * recycler and the create button, and then calls refreshList. refreshList reads all entries from
 * the journal DAO and switches between the list and the empty placeholder. onResume calls
 * refreshList again, so on first start it runs twice, and entries changed while another screen was
 * on top are shown on return.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.JournalAdapter;
import com.selretix.church.R;
import com.selretix.mcrp.data.local.JournalDB;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import display.EdgeToEdgeHelper;
import views.JournalActivityBinding;

import java.util.Collection;

public final class JournalActivity extends base.BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * JournalDB instance, obtained on first use through JournalDB.Companion.getInstance with this
     * activity as context.
     */
    public final kotlin.Lazy database;
    public final kotlin.Lazy adapter;

    public JournalActivityBinding binding;

    public JournalActivity() {
        JournalAdapterSupplier supplier = JournalAdapterSupplier.INSTANCE;
        // JournalAdapterSupplier creates the adapter on first access, and onCreate and refreshList
        // then share that one instance.
        this.adapter = kotlin.LazyKt.lazy(supplier);
        // opens the journal database on first access
        final class DatabaseSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return JournalDB.Companion.getInstance(JournalActivity.this);
            }

            public DatabaseSupplier() {
                super(0);
            }
        }
        DatabaseSupplier databaseSupplier = new DatabaseSupplier();
        this.database = kotlin.LazyKt.lazy(databaseSupplier);
    }

    /**
     * Hides the progress bar, then shows the list only when the DAO returns at least one entry.
     * With no entries the list is hidden and the placeholder is shown again. Calling this
     * before binding is set throws UninitializedPropertyAccessException.
     */
    public final void refreshList() {
        JournalActivityBinding binding = this.binding;
        if (binding != null) {
            // The DAO is read on the calling thread, which is the main thread from onCreate and
            // onResume; checkNotNull throws if the DAO returns null.
            Collection entries = ((JournalDB) database.getValue()).getJournalDao().getAll();
            Intrinsics.checkNotNull(entries);
            boolean hasEntries = !entries.isEmpty();
            JournalActivityBinding journalActivityBinding = binding;
            ((ProgressBar) journalActivityBinding.progressBar).setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            if (hasEntries) {
                // This branch queries the DAO a second time for the list handed to the adapter's
                // differ, then gives the recycler a new non-reversed LinearLayoutManager and the
                // same adapter.
                recyclerView.setVisibility(View.VISIBLE);
                ((TextView) binding.emptyPlaceholder).setVisibility(View.GONE);
                ((JournalAdapter) adapter.getValue()).differ.submitList(((JournalDB) database.getValue()).getJournalDao().getAll());
                JournalActivityBinding current = this.binding;
                if (current != null) {
                    RecyclerView recyclerView2 = (RecyclerView) current.recyclerView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView2.setAdapter((JournalAdapter) adapter.getValue());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                ((TextView) binding.emptyPlaceholder).setVisibility(View.VISIBLE);
            }
        } else {
            // throw null is never reached, because the helper always throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // i names the ID being searched at each step, so the matching else branch can report which
        // view is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_journal, null, false);

        int i = R.id.create_journal_btn;
        // create_journal_btn is an ImageView and is the only view here that gets a click listener.
        ImageView imageButton = (ImageView) transitions.ActivityTransitions.findChildViewById(view, R.id.create_journal_btn);
        if (imageButton != null) {
            i = R.id.empty_placeholder;
            TextView empty_placeholder = (TextView) transitions.ActivityTransitions.findChildViewById(view, R.id.empty_placeholder);
            if (empty_placeholder != null) {
                i = R.id.goals_recycler_journal;
                RecyclerView goals_recycler_journal = (RecyclerView) transitions.ActivityTransitions.findChildViewById(view, R.id.goals_recycler_journal);
                if (goals_recycler_journal != null) {
                    i = R.id.journalactivity_progress;
                    ProgressBar journalactivity_progress = (ProgressBar) transitions.ActivityTransitions.findChildViewById(view, R.id.journalactivity_progress);
                    if (journalactivity_progress != null) {
                        i = R.id.top_bar;
                        RelativeLayout ttop_bar = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(view, R.id.top_bar);
                        if (ttop_bar != null) {
                            // The inflated root is passed twice: as the binding's root and as its
                            // last RelativeLayout argument.
                            this.binding = new JournalActivityBinding((RelativeLayout) view, imageButton, empty_placeholder, goals_recycler_journal, journalactivity_progress, ttop_bar, (RelativeLayout) view);
                            // This runs only after all five lookups succeed, so a layout missing
                            // any of them throws before anything is shown.
                            setContentView((RelativeLayout) view);
                            // Any failure to lock portrait is ignored.
                            try {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } catch (Exception ignored) {
                            }

                            EdgeToEdgeHelper.apply(this, -1, -1);
                            JournalActivityBinding currentBinding = binding;
                            // The progress bar is shown here, and refreshList at the end of this
                            // method hides it again, whether or not there are entries.
                            if (currentBinding != null) {
                                ((ProgressBar)currentBinding.progressBar).setVisibility(View.VISIBLE);
                                // Reversed, stacked from the end. refreshList replaces llm as soon
                                // as entries exist.
                                LinearLayoutManager llm = new LinearLayoutManager(this);
                                llm.setReverseLayout(true);
                                llm.setStackFromEnd(true);
                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    ((RecyclerView)currentBinding.recyclerView).setLayoutManager(llm);
                                    currentBinding = this.binding;
                                    if (currentBinding != null) {
                                        ((RecyclerView)currentBinding.recyclerView).setAdapter((JournalAdapter)this.adapter.getValue());
                                        currentBinding = this.binding;
                                        // The create button gets a MultiActionClickListener built
                                        // with 4 and this activity, and refreshList then fills or
                                        // empties the list.
                                        if (currentBinding != null) {
                                            ((View)currentBinding.createJournalBtn).setOnClickListener((View.OnClickListener)(new MultiActionClickListener(4, this)));
                                            // return skips the throw chain below, which runs only
                                            // if binding were null at one of these checks.
                                            this.refreshList();
                                            return;
                                        }

                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }else{
                            // Each else branch reports the resource name of i, the ID whose lookup
                            // returned null; a layout without journalactivity_progress, for
                            // example, reports that ID.
                            String resourceName = view.getResources().getResourceName(i);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }else{
                        String resourceName = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }else{
                    String resourceName = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }else{
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }else{
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the list in step with the DAO whenever the user comes
        // back to this screen.
        this.refreshList();
    }
}
