package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path in the
 * in-memory tree.
 */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path, String orderBy, ValueEventListener listener) {
        super(db, path, orderBy, listener);
    }

    /** pathString may hold several keys separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Unlike the real client, keys are not checked for the characters Firebase forbids, such
        // as '.', '#', '$', '[' and ']'.
        for (String key : pathString.split("/")) if (!key.isEmpty()) childPath.add(key);
        return new DatabaseReference(db, childPath, null, null);
    }

    /** Stores value (a model object, map, list, string, number or boolean; null removes) as JSON. */
    public Task<Void> setValue(Object value) {
        db.set(path, value == null ? null : new Gson().toJsonTree(value));
        return Tasks.forResult(null);
    }
}
