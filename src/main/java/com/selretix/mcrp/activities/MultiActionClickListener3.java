/*
 * Handles three unrelated clicks, chosen by the action code, with owner and target cast to the
 * types each action needs. Action 0 handles a book click. A book whose id is stored as true in the
 * adapter's preferences opens in a reader chosen by its type. An available book gets a buy prompt
 * whose Proceed button runs BuyBookDialogListener. Any other book gets an unavailable message.
 * Action 1 reads the phone number from the reset-password form and, if the field is not empty,
 * shows the given progress dialog and starts the reset request on an IO coroutine. Any other
 * action opens AddJrnlActivity for the clicked journal entry.
 */
package com.selretix.mcrp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.selretix.church.R;
import app.adapters.JournalAdapter;
import transitions.ActivityTransitions;
import app.data.JournalEntry;
import dialogs.MessageDialog;
import app.model.Book;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import layouts.OldUsrRstPwdBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final Object owner;
    /**
     * owner and target are typed only by the casts in each case, so a pair that does not match the
     * action throws ClassCastException at click time.
     */
    public final Object target;

    public MultiActionClickListener3(Object obj, int i, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BooksActivity.BookAdapter bookAdapter = (BooksActivity.BookAdapter) this.owner;
                Book book = (Book) this.target;
                id.j_2.f("this$0", bookAdapter);
                id.j_2.f("$book", book);
                // A book id stored as true in the adapter's preferences opens the book directly. A
                // missing key reads as false, so such a book takes the purchase path.
                if (bookAdapter.prefs.getBoolean(book.getBookId(), false)) {
                    String bookType = book.getBookType();
                    Intent intent;
                    // WBL and Lent books have their own readers; any other type opens MiscBookActivity.
                    if (id.j_2.a(bookType, "WBL")) {
                        intent = new Intent(bookAdapter.context, WBLActivity.class);
                        // WBLActivity receives start and end as strings: for example 3 and 7 are
                        // sent as "3" and "7".
                        intent.putExtra("start", String.valueOf(book.getStart()));
                        intent.putExtra("end", String.valueOf(book.getEnd()));
                    } else if (id.j_2.a(bookType, "Lent")) {
                        intent = new Intent(bookAdapter.context, LentActivity.class);
                        // LentActivity receives start without conversion, so its extra has
                        // whatever type getStart returns.
                        intent.putExtra("start", book.getStart());
                    } else {
                        intent = new Intent(bookAdapter.context, MiscBookActivity.class);
                    }
                    bookAdapter.context.startActivity(intent);
                    // The transition is applied through the adapter's context after the activity
                    // is started.
                    ActivityTransitions.applyTransition(bookAdapter.context);
                    return;
                } else if (id.j_2.a(book.getAvailable(), Boolean.TRUE)) {
                    try {
                        MessageDialog.Builder builder = new MessageDialog.Builder();
                        // The theme is read from the builder before it is filled. A value of 0
                        // selects the one-argument constructor below.
                        int theme = builder.themeResId;
                        builder.context = bookAdapter.context;
                        builder.type = 2;
                        // Example: a book named Hymns with price 10 gives the message "\nBuy Hymns
                        // for GH¢10 on this device \n", with the blank lines around the text.
                        builder.message = "\nBuy " + book.getBookName() + " for GH\u00a2" + book.getBookPrice() + " on this device \n";
                        // Proceed is drawn with white text on the app color. Its click is handled
                        // by a BuyBookDialogListener holding this adapter, the adapter's activity
                        // and the book.
                        builder.buttons.add(new MessageDialog.DialogButton(builder.context, "Proceed", Color.parseColor("#FFFFFF"), ContextCompat.getColor(bookAdapter.context, R.color.methodist_blue), 4, new BuyBookDialogListener(bookAdapter, bookAdapter.activity, book)));
                        // A theme of 0 means the dialog's default theme
                        MessageDialog messageDialog = theme == 0 ? new MessageDialog(builder.context) : new MessageDialog(builder.context, theme);
                        // No dismiss listener is set, so closing the prompt other than through
                        // Proceed has no further effect.
                        messageDialog.setOnDismissListener(null);
                        messageDialog.builder = builder;
                        messageDialog.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    MessageDialogs messageDialogs = MessageDialogs.instance;
                    Context context = bookAdapter.context;
                    messageDialogs.showMessage(context, "☹️", "Unavailable at the moment. Come back later", null);
                    return;
                }
            case 1:
                OldUsrRstPwdActivity oldUsrRstPwdActivity = (OldUsrRstPwdActivity) this.owner;
                ProgressDialog progressDialog = (ProgressDialog) this.target;
                id.j_2.f("this$0", oldUsrRstPwdActivity);
                id.j_2.f("$prg", progressDialog);
                // The keyboard is hidden on every click, including when the field turns out to be
                // empty.
                NetworkUtils.hideKeyboard(oldUsrRstPwdActivity);
                OldUsrRstPwdBinding oldUsrRstPwdBinding = oldUsrRstPwdActivity.binding;
                if (oldUsrRstPwdBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                EditText editText = ((TextInputLayout) oldUsrRstPwdBinding.memCode).getEditText();
                id.j_2.c(editText);
                // Length is checked on the untrimmed text, so a field holding only spaces passes
                // here and is sent as an empty number after the trim below.
                if (editText.getText().toString().length() > 0) {
                    progressDialog.show();
                    OldUsrRstPwdBinding oldUsrRstPwdBinding2 = oldUsrRstPwdActivity.binding;
                    if (oldUsrRstPwdBinding2 == null) {
                        id.j_2.l("binding");
                        throw null;
                    }
                    EditText editText2 = ((TextInputLayout) oldUsrRstPwdBinding2.memCode).getEditText();
                    id.j_2.c(editText2);
                    // Example: "  123 " in the field is sent as "123".
                    String phoneNumber = StringsKt.trim((CharSequence) editText2.getText().toString()).toString();
                    JsonObject requestBody = new JsonObject();
                    // The request body is a JSON object with the single property phoneNumber.
                    requestBody.addProperty("phoneNumber", phoneNumber);
                    CoroutineDispatcher scheduler = Dispatchers.getIO();
                    // The reset runs on the IO dispatcher with NetworkUtils.exceptionHandler. It
                    // receives the progress dialog, which this handler shows but never closes.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scheduler.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResetPasswordCoroutineKt.resetPasswordCoroutine(oldUsrRstPwdActivity, requestBody, progressDialog, continuation));
                } else {
                    OldUsrRstPwdBinding oldUsrRstPwdBinding3 = oldUsrRstPwdActivity.binding;
                    if (oldUsrRstPwdBinding3 == null) {
                        id.j_2.l("binding");
                        throw null;
                    }
                    // For an empty field, the edit text shows the error "Empty" and no request is
                    // made. The null check skips the error when the layout has no edit text.
                    TextView editText3 = ((TextInputLayout) oldUsrRstPwdBinding3.memCode).getEditText();
                    if (editText3 != null) {
                        editText3.setError("Empty");
                    }
                }
                return;
            default:
                JournalAdapter journalAdapter = (JournalAdapter) this.owner;
                // The entry is not null-checked, so a null target throws when journalId is read
                // below.
                JournalEntry journalEntry = (JournalEntry) this.target;
                id.j_2.f("this$0", journalAdapter);
                Context context2 = journalAdapter.context;
                // context is read again before each use. A null value at any point raises a
                // NullPointerException through throw null.
                if (context2 != null) {
                    NetworkUtils.hideKeyboard(context2);
                    Context context3 = journalAdapter.context;
                    if (context3 != null) {
                        Intent intent4 = new Intent(context3, AddJrnlActivity.class);
                        // The journal id goes under jrnl_id as a string: for example 12 is sent as
                        // "12".
                        intent4.putExtra("jrnl_id", String.valueOf(journalEntry.journalId));
                        Context context4 = journalAdapter.context;
                        if (context4 != null) {
                            context4.startActivity(intent4);
                            Context context5 = journalAdapter.context;
                            if (context5 != null) {
                                ActivityTransitions.applyTransition(context5);
                                return;
                            }
                            id.j_2.l("context");
                            throw null;
                        }
                        id.j_2.l("context");
                        throw null;
                    }
                    id.j_2.l("context");
                    throw null;
                }
                id.j_2.l("context");
                throw null;
        }
    }
}
