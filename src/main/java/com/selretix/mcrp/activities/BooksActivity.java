/*
 * Shows four lists of books and keeps them tied to the "Book" node of the Firebase Realtime
 * Database through a live value listener. onCreate first checks that the inflated layout holds
 * every required view, in a fixed order, and wraps them in a ShimmerListsBinding. It then builds
 * each section from a new empty list, a BookAdapter over that same list object and a layout
 * manager. The BooksSnapshotListener, built with this activity, is registered last. onDestroy
 * unregisters it and empties the lists.
 */
package com.selretix.mcrp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.nikartm.button.FitButton;
import com.selretix.church.R;

import java.util.ArrayList;
import java.util.List;

import transitions.ActivityTransitions;
import ui.binding.ShimmerListsBinding;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.model.Book;
import display.EdgeToEdgeHelper;

public final class BooksActivity extends BaseActivity {
    /**
     * Each adapter keeps a reference to its matching list below, not a copy, so any code that
     * changes a list must then notify that adapter for the rows to update.
     */
    public BooksActivity.BookAdapter evangAdapter;

    public BooksActivity.BookAdapter wblAdapter;
    public BooksActivity.BookAdapter recentAdapter;
    public BooksActivity.BookAdapter eventsAdapter;
    public ArrayList evangBooks;
    public ArrayList wblBooks;
    public ArrayList recentBooks;
    public ArrayList eventsBooks;
    /**
     * Kept as fields so onDestroy can remove the exact listener instance from the same reference
     * it was added to.
     */
    public DatabaseReference booksRef;
    public BooksSnapshotListener valueListener;
    public ProgressDialog dialog;
    /**
     * Holds the views found and checked in onCreate; the section RecyclerViews are reached only
     * through it.
     */
    public ShimmerListsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getLayoutInflater().inflate(R.layout.activity_books, null, false);

        // Look up every required view; the first one missing is reported below
        ShimmerListsBinding shimmerLists = null;
        // missingId is moved forward just before each lookup, so when the chain stops it names the
        // first view not found. For example, if lent_card and lent_recycler exist but
        // ligy_recycler does not, it still holds ligy_recycler at the check below.
        int missingId = R.id.lent_card;
        // Several views (the cards, pagebar, ligy_recycler, litgy_card, sentinel_card,
        // shimmer_litgy) are only checked for presence and are never passed to the binding.
        if ((LinearLayout) ActivityTransitions.findChildViewById(v, R.id.lent_card) != null) {
            missingId = R.id.lent_recycler;
            RecyclerView lentRecycler = (RecyclerView) ActivityTransitions.findChildViewById(v, R.id.lent_recycler);
            if (lentRecycler != null) {
                missingId = R.id.ligy_recycler;
                if ((RecyclerView) ActivityTransitions.findChildViewById(v, R.id.ligy_recycler) != null) {
                    missingId = R.id.litgy_card;
                    if ((LinearLayout) ActivityTransitions.findChildViewById(v, R.id.litgy_card) != null) {
                        missingId = R.id.misc_books_recycler;
                        RecyclerView miscRecycler = (RecyclerView) ActivityTransitions.findChildViewById(v, R.id.misc_books_recycler);
                        if (miscRecycler != null) {
                            missingId = R.id.misc_card;
                            if ((LinearLayout) ActivityTransitions.findChildViewById(v, R.id.misc_card) != null) {
                                missingId = R.id.pagebar;
                                if ((RelativeLayout) ActivityTransitions.findChildViewById(v, R.id.pagebar) != null) {
                                    missingId = R.id.sent_recycler;
                                    RecyclerView sentRecycler = (RecyclerView) ActivityTransitions.findChildViewById(v, R.id.sent_recycler);
                                    if (sentRecycler != null) {
                                        missingId = R.id.sentinel_card;
                                        if ((LinearLayout) ActivityTransitions.findChildViewById(v, R.id.sentinel_card) != null) {
                                            missingId = R.id.shimmer_lent;
                                            ShimmerRecyclerView shimmerLent =
                                                    (ShimmerRecyclerView) ActivityTransitions.findChildViewById(v, R.id.shimmer_lent);
                                            if (shimmerLent != null) {
                                                missingId = R.id.shimmer_litgy;
                                                if ((ShimmerRecyclerView) ActivityTransitions.findChildViewById(v, R.id.shimmer_litgy) != null) {
                                                    missingId = R.id.shimmer_misc;
                                                    ShimmerRecyclerView shimmerMisc =
                                                            (ShimmerRecyclerView) ActivityTransitions.findChildViewById(v, R.id.shimmer_misc);
                                                    if (shimmerMisc != null) {
                                                        missingId = R.id.shimmer_sent;
                                                        ShimmerRecyclerView shimmerSent =
                                                                (ShimmerRecyclerView) ActivityTransitions.findChildViewById(v, R.id.shimmer_sent);
                                                        if (shimmerSent != null) {
                                                            missingId = R.id.shimmer_wbl;
                                                            ShimmerRecyclerView shimmerWbl =
                                                                    (ShimmerRecyclerView) ActivityTransitions.findChildViewById(v, R.id.shimmer_wbl);
                                                            if (shimmerWbl != null) {
                                                                missingId = R.id.wbl_card;
                                                                if ((LinearLayout) ActivityTransitions.findChildViewById(v, R.id.wbl_card) != null) {
                                                                    missingId = R.id.wbl_recycler;
                                                                    RecyclerView wblRecycler =
                                                                            (RecyclerView) ActivityTransitions.findChildViewById(v, R.id.wbl_recycler);
                                                                    if (wblRecycler != null) {
                                                                        // The root is cast to RelativeLayout, so the
                                                                        // layout's top element must be one or the cast
                                                                        // throws ClassCastException.
                                                                        shimmerLists = new ShimmerListsBinding(
                                                                                (RelativeLayout) v, lentRecycler,
                                                                                miscRecycler, sentRecycler,
                                                                                shimmerLent, shimmerMisc,
                                                                                shimmerSent, shimmerWbl,
                                                                                wblRecycler);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null binding means the chain stopped early; the message carries the full resource name
        // of the first missing view.
        if (shimmerLists == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }
        binding = shimmerLists;

        // The content is set only after every view has been found, so a broken layout never
        // reaches the screen.
        this.setContentView(v);
        EdgeToEdgeHelper.apply(this, -1, -1);
        this.getSharedPreferences("com.selretix.church.mcrp.shprfs", 0);
        ArrayList bookList = new ArrayList();
        this.wblBooks = bookList;

        RecyclerView lastList;
        BookAdapter wblAdapter;
        LinearLayoutManager wblManager;
        // Each section follows the same order: create the list, wrap it in an adapter, set a
        // layout manager, then attach the adapter.
        wblAdapter = new BookAdapter(this, wblBooks, "WBL");
        this.wblAdapter = wblAdapter;
        lastList = binding.lastList;
        // Horizontal and not reversed, so the first item in the list sits at the left.
        wblManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lastList.setLayoutManager(wblManager);
        lastList = binding.lastList;

        lastList.setAdapter(wblAdapter);
        bookList = new ArrayList();
        recentBooks = bookList;

        RecyclerView recentList;
        BookAdapter recentAdapter;
        LinearLayoutManager listManager;
        // The "Sentinel" section is shown in binding.evangList, not in a list whose name matches
        // its field.
        recentAdapter = new BookAdapter(this, recentBooks, "Sentinel");
        this.recentAdapter = recentAdapter;
        recentList = binding.evangList;
        listManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recentList.setLayoutManager(listManager);
        recentList = binding.evangList;
        recentList.setAdapter(recentAdapter);
        bookList = new ArrayList();
        eventsBooks = bookList;

        RecyclerView eventsList;
        StaggeredGridLayoutManager gridManager;
        // The recentAdapter and listManager locals are reused here; the recentAdapter field still
        // points to the Sentinel adapter because it was assigned before this reuse.
        recentAdapter = new BookAdapter(this, eventsBooks, "Lent");
        eventsAdapter = recentAdapter;
        eventsList = binding.recentList;
        listManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        eventsList.setLayoutManager(listManager);
        eventsList = binding.recentList;
        eventsList.setAdapter(recentAdapter);
        bookList = new ArrayList();
        evangBooks = bookList;

        BookAdapter evangelismAdapter;
        RecyclerView evangelismList;
        evangelismAdapter = new BookAdapter(this, evangBooks, "Other");
        evangAdapter = evangelismAdapter;
        evangelismList = binding.eventsList;
        // Unlike the three horizontal rows, this section is a two-column vertical staggered grid.
        gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        evangelismList.setLayoutManager(gridManager);
        evangelismList = binding.eventsList;

        evangelismList.setAdapter(evangelismAdapter);

        // If any step here throws, the exception is dropped, the lists stay empty and no listener
        // is registered.
        try {
            booksRef = FirebaseDatabase.getInstance().getReference().child("Book");
            // keepSynced(true) makes the Firebase client keep a local copy of the "Book" node
            // updated even while no listener is attached.
            booksRef.keepSynced(true);
            valueListener = new BooksSnapshotListener(this);
            // A value listener is called once with the current data and again on every change
            // under "Book" until it is removed.
            booksRef.addValueEventListener(valueListener);
        } catch (Exception e) {

        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this removal, database changes would keep calling into a destroyed activity that
        // still holds its lists.
        booksRef.removeEventListener(valueListener);
        if(wblBooks != null){
            wblBooks.clear();
        }
        if(evangBooks != null){
            evangBooks.clear();
        }
        if(recentBooks != null){
            recentBooks.clear();
        }
        if(eventsBooks != null){
            eventsBooks.clear();
        }


        this.finish();
    }

    /**
     * An inner, non-static class, so it can call the activity's getString; the activity field
     * holds that same outer instance.
     */
    public final class BookAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final List<Book> books;
        /**
         * Opened from the same preferences file the activity uses; it holds boolean flags keyed by
         * book id.
         */
        public final SharedPreferences prefs;
        public final BooksActivity activity = BooksActivity.this;

        public BookAdapter(Context mContext, ArrayList books, String type) {
            super();
            this.context = mContext;
            this.books =  books;
            SharedPreferences sharedPreferences =
                    mContext.getSharedPreferences("com.selretix.church.mcrp.shprfs", 0);
            this.prefs = sharedPreferences;
        }

        @Override
        public final int getItemCount() {
            return books.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView reuses a
            // holder only for the same position, and onCreateViewHolder runs at least once for
            // each position shown.
            return position;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookViewHolder humanViewHolder = (BookViewHolder) holder;
            Book book = books.get(position);
            String bookName = book.getBookName();
            // The flag is keyed by book id, as the purchase writes it and the tile's click reads it.
            // A missing key reads as false, which leaves the badge visible.
            if(prefs.getBoolean(book.getBookId(), false)){
                humanViewHolder.priceBadge.setVisibility(View.GONE);
            }
            // The price is formatted through the book_cost string resource, with the book price as
            // its only format argument.
            Object[] args = new Object[]{book.getBookPrice()};
            String bookPrice = getString(R.string.book_cost, args);
            humanViewHolder.price.setText(bookPrice);
            String bookTitle = book.getBookName();
            humanViewHolder.title.setText(bookTitle);
            // The cover load is wrapped in a try so that a failing request skips only the image;
            // the title, price and button are already set. The placeholder shows until the cover
            // arrives.
            try {
                RequestCreator request = Picasso.get().load(book.getBookCover());
                request.placeholder(R.drawable.baseline_library_books_24);
                request.into(humanViewHolder.cover);
            }catch (Exception e){

            }
            // A new listener is built on each bind so that it carries the book now at this
            // position.
            MultiActionClickListener3 clickListener = new MultiActionClickListener3(this,0, book);

            humanViewHolder.buyButton.setOnClickListener(clickListener);

        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed so layout params come from the RecyclerView; attachToRoot is
            // false because RecyclerView adds the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
            return new BookViewHolder(view);
        }

        /**
         * Looks up the item_book views once per holder; each cast must match the view type in that
         * layout, or construction throws ClassCastException.
         */
        public final class BookViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView price;
            public final RelativeLayout priceBadge;
            public final ImageView cover;
            public final FitButton buyButton;

            public BookViewHolder(View itemView) {
                super(itemView);
                View found = itemView.findViewById(R.id.book_title);
                this.title = (TextView) found;
                found = itemView.findViewById(R.id.price_badge);
                this.priceBadge = (RelativeLayout) found;
                found = itemView.findViewById(R.id.book_price);
                this.price = (TextView) found;
                found = itemView.findViewById(R.id.book_img);
                this.cover = (ImageView) found;
                found = itemView.findViewById(R.id.book_item_btn);
                this.buyButton = (FitButton) found;
            }
        }

    }
}
