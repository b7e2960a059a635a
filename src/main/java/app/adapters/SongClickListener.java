/*
 * Opens SongActivity for one hymn row of HymnAdapter. The intent carries the song id built at bind
 * time, the adapter's prefix as the song type and the hymn number, and the transition call runs
 * only after the activity has been started.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selretix.mcrp.activities.SongActivity;

import app.model.Hymn;

public final class SongClickListener implements View.OnClickListener {

    public final HymnAdapter owner;

    public final String songId;

    public final Hymn hymn;

    public SongClickListener(HymnAdapter owner, String songId, Hymn hymn) {
        this.owner = owner;
        this.songId = songId;
        this.hymn = hymn;
    }

    @Override
    public final void onClick(View view) {
        HymnAdapter adapter = this.owner;
        Hymn item = this.hymn;
        // This is the context given to the adapter at construction, fixed for the adapter's
        // lifetime.
        Context context = adapter.context;
        Intent intent = new Intent(context, SongActivity.class);
        // An empty songId, from an unrecognised prefix, is still sent as is.
        intent.putExtra("songID", this.songId);
        intent.putExtra("songType", adapter.prefix);
        intent.putExtra("songNum", item.getHymnNumber());
        context.startActivity(intent);
        // Runs after startActivity so it applies to the launch just made.
        transitions.ActivityTransitions.applyTransition(context);
    }
}
