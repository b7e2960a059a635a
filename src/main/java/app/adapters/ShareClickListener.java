/*
 * Shares one journal entry as plain text when its share icon is tapped, using an ACTION_SEND
 * intent started from the owning JournalAdapter's context.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.JournalEntry;
import app.location.NetworkUtils;

public final class ShareClickListener implements View.OnClickListener {

    public final JournalAdapter owner;

    public final JournalEntry item;

    public ShareClickListener(JournalAdapter owner, JournalEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context is read at tap time, which is the one set by its most recent
        // onCreateViewHolder.
        final JournalAdapter it = this.owner;
        JournalEntry entry = this.item;
        NetworkUtils.hideKeyboard(it.context);
        // Title, a newline, the note, a blank line, then a fixed footer: title "Prayer" and note
        // "Call home" give "Prayer\nCall home\n\n" followed by the footer. A null title or note is
        // appended as the text "null".
        String toShare = new StringBuilder().append(entry.getJournalTitle()).append("\n").append(entry.getJournalNote()).append("\n\n").append("Sent from Example Parish App").toString();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", toShare);
        // The MIME type marks the text extra as plain text for receiving apps.
        intent.setType("text/plain");
        // The intent goes to startActivity directly, with no chooser around it.
        it.context.startActivity(intent, null);
    }
}
