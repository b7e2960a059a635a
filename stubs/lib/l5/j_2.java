package l5;

import android.content.Context;

/** Stand-in for Google datatransport's internal MetadataBackendRegistry that app.database.Pair creates. */
public class j_2 {
    public final Context context;
    public final i_2 creationContextFactory;

    public j_2(Context context, i_2 creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
