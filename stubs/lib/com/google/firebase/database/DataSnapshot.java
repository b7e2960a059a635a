package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the data at one
 * path when an event fired. getValue(Class) maps it to a model class through Gson.
 */
public class DataSnapshot {
    private final String key;
    private final JsonElement value;
    private final String orderBy;

    DataSnapshot(String key, JsonElement value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /** The children in the query's order: by the value of their orderBy child, else by key. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> children.add(new DataSnapshot(e.getKey(), e.getValue(), null)));
        } else if (value != null && value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) children.add(new DataSnapshot(String.valueOf(i), value.getAsJsonArray().get(i), null));
        }
        Comparator<DataSnapshot> byKey = (a, b) -> compareKeys(a.key, b.key);
        children.sort(orderBy == null ? byKey : Comparator.<DataSnapshot>comparingInt(c -> rank(c.childValue(orderBy)))
                .thenComparing((a, b) -> compareValues(a.childValue(orderBy), b.childValue(orderBy))).thenComparing(byKey));
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson fills fields by name and skips the getters, setters and @PropertyName that
        // Firebase's mapper uses. Untyped numbers come out as Double, where Firebase gives Long
        // for whole numbers, and a type mismatch throws Gson's exception rather than
        // DatabaseException.
        return value == null ? null : new Gson().fromJson(value, valueType);
    }

    private JsonElement childValue(String childKey) {
        return value != null && value.isJsonObject() ? value.getAsJsonObject().get(childKey) : null;
    }

    /** Keys that are 32-bit integers come first, in numeric order; then the others, as strings. */
    private static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null || ib != null) return ia != null ? -1 : 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Ordering by a child: missing, false, true, numbers, strings, then objects. */
    private static int rank(JsonElement v) {
        if (v == null || v.isJsonNull()) return 0;
        if (!v.isJsonPrimitive()) return 5;
        JsonPrimitive p = v.getAsJsonPrimitive();
        return p.isBoolean() ? (p.getAsBoolean() ? 2 : 1) : p.isNumber() ? 3 : 4;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        int rank = rank(a);
        if (rank == 3) return Double.compare(a.getAsDouble(), b.getAsDouble());
        if (rank == 4) return a.getAsString().compareTo(b.getAsString());
        return 0;
    }
}
