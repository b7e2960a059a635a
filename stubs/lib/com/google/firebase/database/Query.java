package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): a path, optionally ordered
 * by a child key, to which value listeners are attached.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final String orderBy;
    /** Set on the copy that records one attached listener. */
    final ValueEventListener listener;

    Query(FirebaseDatabase db, List<String> path, String orderBy, ValueEventListener listener) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.listener = listener;
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Children of the snapshots come ordered by the value of their child at childKey. */
    public Query orderByChild(String childKey) {
        return new Query(db, path, childKey, null);
    }

    /** All of the tree is kept in memory, so there is nothing more to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(new Query(db, path, orderBy, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }
}
