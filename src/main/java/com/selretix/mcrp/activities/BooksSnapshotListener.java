/*
 * Routes the books in a database snapshot into the four book lists held by BooksActivity and
 * refreshes their adapters. On each change it first hides the four shimmer placeholders. It then
 * empties every list that exists and notifies that list's adapter. Next it walks the snapshot's
 * children and appends each book to the list for its type: WBL, Lent, Other or Sentinel. Only the
 * WBL list is sorted, by name descending, after each add, and books with a null or any other type
 * are skipped. The listener writes the activity's fields directly, and any exception in the
 * handler is printed and ends the rest of that pass.
 */
package com.selretix.mcrp.activities;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.collections.CollectionsKt;

import ui.binding.ShimmerListsBinding;
import app.model.Book;

public final class BooksSnapshotListener implements ValueEventListener {
    /**
     * The activity whose binding, lists and adapters this listener reads and changes. It is set
     * once in the constructor, so one listener serves one activity.
     */
    public final BooksActivity activity;

    @Override
    public final void onCancelled(DatabaseError error) {
        id.j_2.f("error", error);
        // A cancelled or failed read only logs the message under the tag getBook(). The lists and
        // shimmers are left as they were.
        Log.e("getBook()", error.getMessage());
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        BooksActivity booksActivity = this.activity;
        id.j_2.f("snapshot", snapshot);
        try {
            // If the binding is null, throw null raises a NullPointerException. The outer catch
            // prints it, so nothing after this point runs for that snapshot.
            ShimmerListsBinding shimmerListsBinding = booksActivity.binding;
            if (shimmerListsBinding == null) {
                id.j_2.l("binding");
                throw null;
            }
            // All four shimmers are hidden on every snapshot, since the data has come: a category
            // without books shows its empty list.
            shimmerListsBinding.shimmerFourth.setVisibility(8);
            ShimmerListsBinding shimmerListsBinding2 = booksActivity.binding;
            if (shimmerListsBinding2 == null) {
                id.j_2.l("binding");
                throw null;
            }
            shimmerListsBinding2.shimmerThird.setVisibility(8);
            ShimmerListsBinding shimmerListsBinding3 = booksActivity.binding;
            if (shimmerListsBinding3 == null) {
                id.j_2.l("binding");
                throw null;
            }
            shimmerListsBinding3.shimmerTop.setVisibility(8);
            ShimmerListsBinding shimmerListsBinding4 = booksActivity.binding;
            if (shimmerListsBinding4 == null) {
                id.j_2.l("binding");
                throw null;
            }
            shimmerListsBinding4.shimmerBottom.setVisibility(8);
            // A list field may be null. A null list is skipped here and in the adds below, so
            // books of its type are not shown and no error is raised.
            ArrayList arrayList = booksActivity.wblBooks;
            if (arrayList != null) {
                // The lists are cleared, and their adapters told, on each snapshot so that a
                // repeated update does not duplicate books and a type left without books empties.
                arrayList.clear();
                // The adapter is told straight after the clear, before any book is added, so the
                // view empties even if the snapshot has none of this type.
                booksActivity.wblAdapter.notifyDataSetChanged();
            }
            ArrayList arrayList2 = booksActivity.recentBooks;
            if (arrayList2 != null) {
                arrayList2.clear();
                booksActivity.recentAdapter.notifyDataSetChanged();
            }
            ArrayList arrayList3 = booksActivity.eventsBooks;
            if (arrayList3 != null) {
                arrayList3.clear();
                booksActivity.eventsAdapter.notifyDataSetChanged();
            }
            ArrayList arrayList4 = booksActivity.evangBooks;
            if (arrayList4 != null) {
                arrayList4.clear();
                booksActivity.evangAdapter.notifyDataSetChanged();
            }
            // A snapshot without data leaves the lists empty.
            if (snapshot.exists()) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child is mapped to a Book. A child that maps to null ends the pass
                    // through the catch below, since its type is read next.
                    Book book = child.getValue(Book.class);
                    id.j_2.c(book);
                    String bookType = book.getBookType();
                    // A book with no type is skipped without touching any list.
                    if (bookType != null) {
                        RecyclerView.Adapter adapter;
                        // The string switch matches exactly, so for example "wbl" or "Wbl" falls
                        // to default and the book is dropped.
                        switch (bookType) {
                            case "WBL": {
                                ArrayList arrayList5 = booksActivity.wblBooks;
                                if (arrayList5 != null) {
                                    arrayList5.add(book);
                                }
                                ArrayList arrayList6 = booksActivity.wblBooks;
                                if (arrayList6 != null) {
                                    // The WBL list is resorted after every add, so with five WBL
                                    // books the sort runs five times. The Lent, Other and Sentinel
                                    // lists keep the snapshot's order.
                                    CollectionsKt.sortWith(arrayList6, new BookNameComparator<>());
                                }
                                ShimmerListsBinding shimmerListsBinding5 = booksActivity.binding;
                                if (shimmerListsBinding5 == null) {
                                    id.j_2.l("binding");
                                    throw null;
                                }
                                shimmerListsBinding5.shimmerFourth.setVisibility(8);
                                // break leaves the switch and reaches the notify below. With a
                                // null adapter, continue skips the notify and moves to the next
                                // child.
                                adapter = booksActivity.wblAdapter;
                                if (adapter != null) {
                                    break;
                                }
                                continue;
                            }
                            // Lent books fill eventsBooks, whose section uses the top shimmer.
                            case "Lent": {
                                ArrayList arrayList7 = booksActivity.eventsBooks;
                                if (arrayList7 != null) {
                                    arrayList7.add(book);
                                }
                                ShimmerListsBinding shimmerListsBinding6 = booksActivity.binding;
                                if (shimmerListsBinding6 == null) {
                                    id.j_2.l("binding");
                                    throw null;
                                }
                                shimmerListsBinding6.shimmerTop.setVisibility(8);
                                adapter = booksActivity.eventsAdapter;
                                if (adapter != null) {
                                    break;
                                }
                                continue;
                            }
                            // Other books fill evangBooks, whose section uses the bottom shimmer.
                            case "Other": {
                                ArrayList arrayList8 = booksActivity.evangBooks;
                                if (arrayList8 != null) {
                                    arrayList8.add(book);
                                }
                                ShimmerListsBinding shimmerListsBinding7 = booksActivity.binding;
                                if (shimmerListsBinding7 == null) {
                                    id.j_2.l("binding");
                                    throw null;
                                }
                                shimmerListsBinding7.shimmerBottom.setVisibility(8);
                                adapter = booksActivity.evangAdapter;
                                if (adapter != null) {
                                    break;
                                }
                                continue;
                            }
                            // Sentinel books fill recentBooks, whose section uses the third
                            // shimmer.
                            case "Sentinel": {
                                ArrayList arrayList9 = booksActivity.recentBooks;
                                if (arrayList9 != null) {
                                    arrayList9.add(book);
                                }
                                ShimmerListsBinding shimmerListsBinding8 = booksActivity.binding;
                                if (shimmerListsBinding8 == null) {
                                    id.j_2.l("binding");
                                    throw null;
                                }
                                shimmerListsBinding8.shimmerThird.setVisibility(8);
                                adapter = booksActivity.recentAdapter;
                                if (adapter != null) {
                                    break;
                                }
                                continue;
                            }
                            // An unknown type skips the notify below as well as every list.
                            default:
                                continue;
                        }
                        // This line is reached only through a break, so the matching adapter is
                        // notified once for each book added.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e5) {
            // Catching every Exception keeps a bad snapshot from crashing the screen. The lists
            // stay as far as they were filled until the next snapshot arrives.
            e5.printStackTrace();
        }
    }

    public BooksSnapshotListener(BooksActivity booksActivity) {
        this.activity = booksActivity;
    }
}
