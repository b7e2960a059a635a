/*
 * Holds two objects, first and second, and a kind code that decides how they are read. For kind 1
 * it acts as a value pair: toString, hashCode and equals use both fields, while other kinds fall
 * back to Object's identity behaviour. The tree methods read first as a base path and second as an
 * r0_2 whose field a is queried and merged to compute nodes at or below that path.
 * getGservicesValue reads first as a u4_2 and second as a string key, consulting a static cache
 * under a class lock before querying a ContentResolver. get() casts both fields to sc.a_2 and
 * builds an l5.j_2 from their get() results.
 */
package app.database;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import c6.f1_2;

import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.u4_2;

import androidx.room.RoomDatabase;

import j9.r0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Pair implements m5.b_2 {
    /**
     * Set by the constructor: 0 for the RoomDatabase form, 1 for the no-argument form, 3 for the
     * dialog form, or any value given to the three-argument form. Only kind 1 changes toString,
     * hashCode and equals.
     */
    public final int kind;
    public Object second;
    public Object first;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 1: {
                Object first = this.first;
                int secondHash = 0;
                // A null field hashes as 0, so a pair whose fields are both null hashes to 0.
                int hashCode = first == null ? 0 : first.hashCode();
                Object second = this.second;
                if (second != null) {
                    secondHash = second.hashCode();
                }
                // XOR is symmetric. If first hashes to 5 and second to 3, the result is 6, the
                // same as for the swapped pair; equals still tells the two apart.
                return hashCode ^ secondHash;
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 1: {
                // Equality is tested only against androidx.core.util.Pair, comparing first with
                // first and second with second.
                if (!(other instanceof androidx.core.util.Pair)) {
                    return false;
                }
                androidx.core.util.Pair pair = (androidx.core.util.Pair) other;
                Object otherFirst = pair.first;
                Object first = this.first;
                boolean same = true;
                // Reference equality covers two nulls or the same object. Otherwise the other
                // pair's field must be non-null and equal to this one's.
                if (otherFirst != first) {
                    if (!(otherFirst != null && otherFirst.equals(first))) {
                        same = false;
                    }
                }
                if (same) {
                    Object otherSecond = pair.second;
                    Object second = this.second;
                    if (otherSecond != second) {
                        if (otherSecond == null || !otherSecond.equals(second)) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
            default:
                return super.equals(other);
        }
    }

    /**
     * Delegates to tree.a with the base path, the given node, an empty list of Long and false.
     */
    public final r9.n_2 calcCompleteEventCache(r9.n_2 node) {
        List<Long> emptyList = Collections.emptyList();
        r0_2 tree = (r0_2) this.second;
        return tree.a((j9.j_2) this.first, node, emptyList, false);
    }

    public final r9.n_2 getCompleteNode(j9.j_2 path) {
        r0_2 tree = (r0_2) this.second;
        // The given path is combined with the base path through u, and the node comes from
        // tree.a.u at that combined path.
        j9.j_2 fullPath = ((j9.j_2) this.first).u(path);
        return tree.a.u(fullPath);
    }

    public final r9.n_2 calcCompleteEventChildren(r9.n_2 children) {
        r0_2 tree = (r0_2) this.second;
        j9.j_2 path = (j9.j_2) this.first;
        tree.getClass();
        // Starts from r9.g_2.C and adds one child per N call; each call's return value replaces
        // result, so the reassignment must stay.
        r9.n_2 result = r9.g_2.C;
        r9.n_2 complete = tree.a.u(path);
        // When tree.a.u returns a node for the base path, its children are copied unless D() is
        // true, and the children argument is ignored.
        if (complete != null) {
            if (!complete.D()) {
                for (r9.m_2 child : complete) {
                    result = result.N(child.a, child.b);
                }
            }
        } else {
            // Otherwise each given child is passed through the merge at the child's key (merge.l,
            // then g) before it is added. After that, the merge's own root values are added.
            j9.c_2 merge = tree.a.l(path);
            for (r9.m_2 child : children) {
                result = result.N(child.a, merge.l(new j9.j_2(child.a)).g(child.b));
            }
            ArrayList arrayList = new ArrayList();
            m9.d_2 root = merge.y;
            Object rootValue = root.y;
            // If the merge root holds a node, all of its children are taken; otherwise only direct
            // subtrees whose y is set are taken, one per key.
            if (rootValue != null) {
                for (r9.m_2 child : (r9.n_2) rootValue) {
                    arrayList.add(new r9.m_2(child.a, child.b));
                }
            } else {
                Iterator it = root.z.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    m9.d_2 subtree = (m9.d_2) entry.getValue();
                    if (subtree.y != null) {
                        arrayList.add(new r9.m_2((r9.b_2) entry.getKey(), (r9.n_2) subtree.y));
                    }
                }
            }
            Iterator it2 = arrayList.iterator();
            // These are applied after the given children, so for a key present in both, the merge
            // root's entry is the last N call for that key.
            while (it2.hasNext()) {
                r9.m_2 child = (r9.m_2) it2.next();
                result = result.N(child.a, child.b);
            }
        }
        return result;
    }

    public final r9.n_2 calcEventCacheAfterOverwrite(j9.j_2 path, r9.n_2 eventSnap, r9.n_2 serverSnap) {
        r0_2 tree = (r0_2) this.second;
        j9.j_2 basePath = (j9.j_2) this.first;
        tree.getClass();
        // Requires that at least one of the two snapshots be non-null.
        m9.k_2.b("Either existingEventSnap or existingServerSnap must exist", eventSnap != null || serverSnap != null);
        j9.j_2 fullPath = basePath.u(path);
        // If tree.a.u returns a node at the full path, the method returns null instead of a
        // computed node.
        if (tree.a.u(fullPath) != null) {
            return null;
        }
        j9.c_2 merge = tree.a.l(fullPath);
        // With an empty merge root, the server snapshot's node at path is returned unchanged;
        // otherwise the merge is applied to it with g.
        if (merge.y.isEmpty()) {
            return serverSnap.r(path);
        }
        return merge.g(serverSnap.r(path));
    }

    public final r9.n_2 resolveCompleteNode(r9.b_2 childKey, o9.a_2 cache) {
        r0_2 tree = (r0_2) this.second;
        j9.j_2 basePath = (j9.j_2) this.first;
        tree.getClass();
        j9.j_2 childPath = basePath.v(childKey);
        r9.n_2 complete = tree.a.u(childPath);
        // When no node exists at the child path, the result depends on cache.a(childKey). If it is
        // true, the merge at the child path is applied to the child that L reads from cache.a.y;
        // if it is false, the method returns null.
        if (complete == null) {
            if (cache.a(childKey)) {
                return tree.a.l(childPath).g(cache.a.y.L(childKey));
            }
            return null;
        }
        return complete;
    }

    /**
     * Looks up the key held in second. On first use the static map e is created and a content
     * observer is registered. Later, if flag d reads true, it is reset to false and the maps and
     * the token j are cleared or replaced.
     */
    public final Object getGservicesValue() {
        u4_2 source = (u4_2) this.first;
        ContentResolver contentResolver = source.a.getContentResolver();
        Uri uri = k4_2.a;
        Object version;
        // All static state is read and reset under the class lock, so concurrent callers see a
        // consistent map and token.
        synchronized (k4_2.class) {
            if (k4_2.e == null) {
                k4_2.d.set(false);
                k4_2.e = new HashMap<>();
                k4_2.j = new Object();
                contentResolver.registerContentObserver(k4_2.a, true, new j4_2());
            } else if (k4_2.d.getAndSet(false)) {
                k4_2.e.clear();
                k4_2.f.clear();
                k4_2.g.clear();
                k4_2.h.clear();
                k4_2.i.clear();
                k4_2.j = new Object();
            }
            // The token captured here is later passed to k4_2.a together with the query result.
            version = k4_2.j;
            // A key already in the map returns its stored value, which may be null, without a
            // query.
            if (k4_2.e.containsKey((String) this.second)) {
                String cached = (String) k4_2.e.get((String) this.second);
                return cached != null ? cached : null;
            }
            for (String entry : k4_2.k) {
            }
        }
        // The query runs outside the lock and passes the key as its only selection argument.
        Cursor query = contentResolver.query(k4_2.a, null, null, new String[]{(String) this.second}, null);
        if (query != null) {
            try {
                // If the cursor is empty, null is recorded for the key. Otherwise column 1 is
                // recorded and returned when it is not null.
                if (!query.moveToFirst()) {
                    k4_2.a(version, (String) this.second, null);
                } else {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    k4_2.a(version, (String) this.second, string);
                    if (string != null) {
                        return string;
                    }
                }
            } finally {
                // The cursor is closed on every path, including the early return.
                query.close();
            }
        }
        return null;
    }

    @Override
    public final Object get() {
        // Both fields must be sc.a_2 instances, and get is called on each while building the
        // result.
        return new l5.j_2((Context) ((sc.a_2) this.first).get(), (l5.i_2) ((sc.a_2) this.second).get());
    }

    /**
     * Kind 3 stores the dialog in first and the owner in second, the reverse of the parameter
     * order.
     */
    public Pair(f1_2 owner, AlertDialog alertDialog) {
        this.kind = 3;
        this.second = owner;
        this.first = alertDialog;
    }

    public Pair(RoomDatabase database) {
        this.kind = 0;
        id.j_2.f("database", database);
        this.first = database;
        // The set compares entries by identity, so two equal but distinct objects are both kept.
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        id.j_2.e("newSetFromMap(IdentityHashMap())", newSetFromMap);
        this.second = newSetFromMap;
    }

    public Pair(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * A kind-1 pair starts with both fields null, so it prints as Pair{null null} and hashes to 0
     * until they are set.
     */
    public Pair() {
        this.kind = 1;
    }
}
