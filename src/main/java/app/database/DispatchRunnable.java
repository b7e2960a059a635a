/*
 * Runs one of several unrelated tasks chosen by $kind, casting receiver and argument to the types
 * that kind expects. Kind 0 reports an argument-free query to a QueryCursorImpl's callback. Kind 1
 * runs a command for SerialExecutor and then starts its next task. Kind 2 hands a ValueProvider
 * over under a lock, and kind 3 records a gauge reading. Kinds 4 and 5 search string-array
 * resources for WBLActivity and LentActivity, and any other kind reports a PDF error through
 * PdfViewerActivity. A receiver or argument that does not match its kind fails with
 * ClassCastException when run is called.
 */
package app.database;

import app.model.Lent;
import app.model.WeekInfo;

import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;
import com.selretix.mcrp.activities.LentActivity;
import com.selretix.mcrp.activities.WBLActivity;
import com.rajat.pdfviewer.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.CharProgression;
import kotlin.ranges.CharRange;
import kotlin.text.StringsKt;

import gauges.GaugeCollector;
import lazy.LazyValue;
import lazy.ValueProvider;
import logging.PerfLogger;
import metrics.GaugeReading;

import layouts.FavHymnActivityBinding;

import java.util.ArrayList;
import java.util.Locale;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; it is stored unchanged, so the caller must pass a receiver and
     * argument of the types that branch casts to.
     */
    public final int $kind;

    public final Object receiver;
    public final Object argument;

    /**
     * Parameters are ordered receiver, kind, argument, unlike ChurchFoundRunnable, where the kind
     * comes last.
     */
    public DispatchRunnable(Object receiver, int kind, Object argument) {
        this.$kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch ($kind) {
            case 0: {
                QueryCursorImpl cursor = (QueryCursorImpl) this.receiver;
                String query = (String) this.argument;
                Intrinsics.checkNotNullParameter(cursor, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                // A bare query has no bind arguments, so the callback gets an empty list rather
                // than null.
                cursor.queryCallback.onQuery(query, java.util.Collections.emptyList());
                return;
            }
            case 1: {
                Runnable command = (Runnable) this.receiver;
                SerialExecutor executor = (SerialExecutor) this.argument;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // The finally block makes scheduleNext run even when the command throws, so one
                // failing task cannot leave SerialExecutor's active slot set and stall the queue;
                // the exception still propagates to the executing thread.
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 2: {
                c9.s_2 provider = (c9.s_2) this.receiver;
                ValueProvider delegate = (ValueProvider) this.argument;
                // Proceeds only while b still equals d; any other value throws
                // IllegalStateException before the lock is taken.
                if (provider.b != c9.s_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                LazyValue.Handler handler;
                // Reading and clearing a and replacing b happen in one synchronized block;
                // setResult runs after the lock is released.
                synchronized (provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = delegate;
                }
                handler.setResult(delegate);
                return;
            }
            case 3: {
                GaugeCollector manager = (GaugeCollector) this.receiver;
                xa.i_2 item = (xa.i_2) this.argument;
                PerfLogger logger = GaugeCollector.logger;
                // A null reading is dropped, so readings only ever gains non-null entries.
                GaugeReading result = manager.collectReading(item);
                if (result != null) {
                    manager.readings.add(result);
                }
                return;
            }
            case 4: {
                WBLActivity activity = (WBLActivity) this.receiver;
                CharSequence text = (CharSequence) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CharRange digitRange = WBLActivity.digitRange;
                // onSearchStarted runs before any check, so it is called even when the search box
                // turns out to be blank.
                activity.onSearchStarted();
                String input = String.valueOf(text);
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String query = input.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
                FavHymnActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = ((TextInputLayout) binding.searchInputLayout).getEditText();
                // The current box text, not the passed text, decides whether to search: a blank or
                // missing box skips the search and leaves wblSearchResultList untouched.
                if (!Intrinsics.areEqual(StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString(),
                        "")) {
                    ArrayList results = activity.wblSearchResultList;
                    if (results == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wblSearchResultList");
                        throw null;
                    }
                    // Old results are cleared before the scan, so the list holds only matches for
                    // this query.
                    results.clear();
                    String[] entries = activity.getResources().getStringArray(R.array.wbl);
                    Intrinsics.checkNotNullExpressionValue(entries, "getStringArray(...)");
                    try {
                        int index = activity.searchStartIndex;
                        int endIndex = activity.searchEndIndex;
                        // Scans entries from searchStartIndex through searchEndIndex inclusive. If
                        // the start exceeds the end, nothing is scanned and the cleared list stays
                        // empty.
                        if (index <= endIndex) {
                            while (true) {
                                String entry = entries[index];
                                Intrinsics.checkNotNull(entry);
                                // Fields of an entry are separated by $. Field 0 is the title, and
                                // the detail field is read only when the title is non-empty.
                                String title = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(0);
                                String detail;
                                if (title.length() > 0) {
                                    detail = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(33);
                                } else {
                                    detail = "";
                                }
                                // A title or detail containing the query, ignoring case, adds the
                                // entry directly; otherwise the entry-number check below runs.
                                if (!StringsKt.contains(title, query, true) && !StringsKt.contains(detail, query, true)) {
                                    // A query made only of characters inside the range is matched against the entry number
                                    int position = 0;
                                    // inRange ends true only if every query character lies within
                                    // WBLActivity.digitRange, and becomes false at the first
                                    // character outside it.
                                    while (true) {
                                        boolean inRange;
                                        if (position < query.length()) {
                                            char ch = query.charAt(position);
                                            CharProgression range = WBLActivity.digitRange;
                                            char first = range.getFirst();
                                            if (ch <= range.getLast() && first <= ch) {
                                                position++;
                                                continue;
                                            }
                                            inRange = false;
                                        } else {
                                            inRange = true;
                                        }
                                        try {
                                            // The index only has to contain the query: for query
                                            // 12 with no text match, entries 12, 112 and 120 are
                                            // all added.
                                            if (inRange && StringsKt.contains(String.valueOf(index), query, false)) {
                                                ArrayList matches = activity.wblSearchResultList;
                                                if (matches == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("wblSearchResultList");
                                                    throw null;
                                                }
                                                matches.add(new WeekInfo(String.valueOf(index), title, detail));
                                            }
                                            break;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            break;
                                        }
                                    }
                                } else {
                                    ArrayList matches = activity.wblSearchResultList;
                                    if (matches == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("wblSearchResultList");
                                        throw null;
                                    }
                                    matches.add(new WeekInfo(String.valueOf(index), title, detail));
                                }
                                // Reaching endIndex returns from run directly, so the loop never
                                // falls through to the outer return.
                                if (index == endIndex) {
                                    return;
                                }
                                index++;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the scan, such as an index past the end of the array,
                        // ends the search with a toast; entries already added stay in the list.
                        Toast.makeText(activity, "Error occurred during search", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                return;
            }
            // LentActivity's search, 100 ms after a keystroke: the days whose title or begin date
            // holds the text, ignoring case, or, for a text of digits only, whose number holds it.
            case 5: {
                LentActivity activity = (LentActivity) this.receiver;
                // Unlike kind 4, the query is trimmed before lowercasing, so surrounding spaces
                // never block a match.
                String query = StringsKt.trim(String.valueOf(this.argument)).toString().toLowerCase(Locale.ROOT);
                // Blank input leaves the list as it is (the box's own listener reloads it).
                if (query.isEmpty()) {
                    return;
                }
                boolean digitsOnly = true;
                for (int position = 0; position < query.length(); position++) {
                    // A single character outside the range turns off matching by day number for
                    // the whole query.
                    digitsOnly &= activity.digitRange.contains(query.charAt(position));
                }
                ArrayList<Lent> items = activity.items;
                // The shared items list is rebuilt in place, so the adapter keeps pointing at the
                // same list.
                items.clear();
                String[] entries = activity.getResources().getStringArray(R.array.lent);
                // Only days 1 through 40 are searched and entry 0 is never read; for example,
                // query 3 matches by number days 3, 13, 23 and 30 to 39.
                for (int day = 1; day < 41; day++) {
                    java.util.List<String> fields = StringsKt.split(entries[day], new String[]{"$"}, false, 0);
                    String title = fields.get(0);
                    // The begin date is field 6, read only when the title is non-empty.
                    String beginDate = title.length() > 0 ? fields.get(6) : "";
                    if (StringsKt.contains(title, query, true) || StringsKt.contains(beginDate, query, true)
                            || digitsOnly && String.valueOf(day).contains(query)) {
                        items.add(new Lent(String.valueOf(day), title, beginDate));
                    }
                }
                // The adapter is notified once, after the whole list has been rebuilt.
                activity.adapter.notifyDataSetChanged();
                return;
            }
            // Runs for every kind other than 0 to 5.
            default: {
                PdfViewerActivity activity = (PdfViewerActivity) this.receiver;
                Throwable error = (Throwable) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(error, "$error");
                // The viewer's own private showProgressBar(false) and onPdfError(message).
                try {
                    java.lang.reflect.Method showProgressBar = PdfViewerActivity.class.getDeclaredMethod("showProgressBar", boolean.class);
                    showProgressBar.setAccessible(true);
                    showProgressBar.invoke(activity, false);
                    java.lang.reflect.Method onPdfError = PdfViewerActivity.class.getDeclaredMethod("onPdfError", String.class);
                    onPdfError.setAccessible(true);
                    onPdfError.invoke(activity, error.toString());
                } catch (ReflectiveOperationException e) {
                    // A missing or failing private method surfaces from run as
                    // IllegalStateException, with the reflective exception as its cause.
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}
