/*
 * Handles the confirm button of the buy-book prompt. It closes the prompt and checks connectivity
 * with the adapter's context. When online, it shows a cancelable "Loading ..." progress dialog,
 * kept in the activity's dialog field, and launches the purchase coroutine on the IO dispatcher
 * with the book's id and the adapter. When offline, it shows only the offline snackbar.
 */
package com.selretix.mcrp.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.selretix.church.R;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import app.model.Book;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BuyBookDialogListener implements DialogInterface.OnClickListener {
    public final BooksActivity activity;
    public final Book book;
    /**
     * The adapter supplies the context for the connectivity check and snackbar, and the activity
     * reference passed to the coroutine.
     */
    public final BooksActivity.BookAdapter owner;

    public BuyBookDialogListener(BooksActivity.BookAdapter bookAdapter, BooksActivity booksActivity, Book book) {
        this.owner = bookAdapter;
        this.activity = booksActivity;
        this.book = book;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BooksActivity.BookAdapter bookAdapter = this.owner;
        id.j_2.f("this$0", bookAdapter);
        BooksActivity booksActivity = this.activity;
        id.j_2.f("this$1", booksActivity);
        Book book = this.book;
        id.j_2.f("$book", book);
        // The prompt is closed on both paths, before the online check.
        dialogInterface.dismiss();
        if (NetworkUtils.isConnected(bookAdapter.context)) {
            (booksActivity.dialog = new ProgressDialog(booksActivity, R.style.AppCompatAlertDialogStyle)).setMessage("Loading ...");
            Dialog dialog2 = booksActivity.dialog;
            if (dialog2 != null) {
                // Cancelable means the user can close the progress dialog. Nothing here links that
                // to the launched coroutine, which keeps running.
                dialog2.setCancelable(true);
                Dialog dialog3 = booksActivity.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                    String bookId = book.getBookId();
                    // A null book id becomes an empty string, so the coroutine is always given a
                    // non-null id.
                    String str = bookId == null ? "" : bookId;
                    CoroutineDispatcher scheduler = Dispatchers.getIO();
                    // The coroutine runs on the IO dispatcher with NetworkUtils.exceptionHandler
                    // in its context, so an uncaught exception inside it goes to that handler. It
                    // receives the adapter's activity, not this.activity.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scheduler.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BuyBookPayStackCoroutine(bookAdapter.activity, str, bookAdapter).execute(continuation));
                    return;
                }
                id.j_2.l("dialog");
                throw null;
            }
            id.j_2.l("dialog");
            throw null;
        }
        // When offline, only the snackbar is shown and no progress dialog is created.
        MessageDialogs.instance.showOfflineSnackbar(bookAdapter.context);
    }
}
