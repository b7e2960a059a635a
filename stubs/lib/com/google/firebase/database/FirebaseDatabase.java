package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
 * here serves. One in-memory JSON tree per process, loaded from the classpath resource
 * firebase-seed.json (stubs/lib/firebase-seed.json); no server and no disk. Value listeners get the
 * data at their path on the main thread when attached and again whenever setValue changes it.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final JsonObject root;
    private final List<Query> registrations = new ArrayList<>();
    private boolean used;

    private FirebaseDatabase(JsonObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            JsonObject seed = new JsonObject();
            try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("firebase-seed.json")) {
                if (in != null) seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw new DatabaseException("Could not read firebase-seed.json: " + e);
            }
            instance = new FirebaseDatabase(seed);
        }
        return instance;
    }

    public synchronized DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, new ArrayList<>(), null, null);
    }

    /** Local data is all there is, so persistence changes nothing; like the real one, it must come first. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    synchronized JsonElement get(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node instanceof JsonObject) node = ((JsonObject) node).get(key);
            else if (node != null && node.isJsonArray() && key.matches("\\d+") && Integer.parseInt(key) < node.getAsJsonArray().size()) node = node.getAsJsonArray().get(Integer.parseInt(key));
            else return null;
        }
        return node == null || node.isJsonNull() ? null : node.deepCopy();
    }

    /** Writes (or, for null or an empty object, removes) the value at path; empty parents go too. */
    synchronized void set(List<String> path, JsonElement value) {
        List<JsonElement> before = new ArrayList<>();
        for (Query q : registrations) before.add(get(q.path));
        boolean remove = value == null || value.isJsonNull() || (value.isJsonObject() && value.getAsJsonObject().size() == 0);
        List<JsonObject> parents = new ArrayList<>();
        JsonObject node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            JsonElement next = node.get(key);
            // A path that runs through an array or a primitive gets a fresh object there, and the
            // old value is dropped. The real database keeps array elements as numbered children,
            // so writing one element leaves the others in place.
            if (!(next instanceof JsonObject)) {
                if (remove) return;
                node.add(key, next = new JsonObject());
            }
            node = (JsonObject) next;
        }
        if (remove) node.remove(path.get(path.size() - 1));
        else node.add(path.get(path.size() - 1), value.deepCopy());
        for (int i = parents.size() - 1; i >= 0 && node.size() == 0; i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
        for (int i = 0; i < registrations.size(); i++) {
            Query q = registrations.get(i);
            if (!Objects.equals(before.get(i), get(q.path))) fire(q);
        }
    }

    synchronized void addListener(Query registration) {
        registrations.add(registration);
        fire(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(q -> q.listener == listener && q.path.equals(path));
    }

    /** Posts the data at the registration's path, as it is now, to its listener on the main thread. */
    private void fire(Query registration) {
        DataSnapshot snapshot = new DataSnapshot(registration.key(), get(registration.path), registration.orderBy);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) return;
            }
            registration.listener.onDataChange(snapshot);
        });
    }
}
