package m9;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Realtime Database's internal ImmutableTree that app.database.Pair names; no job runs it. */
public class d_2 {
    public Object y;
    public List<Map.Entry<r9.b_2, d_2>> z = new ArrayList<>();

    public boolean isEmpty() {
        return y == null && z.isEmpty();
    }
}
