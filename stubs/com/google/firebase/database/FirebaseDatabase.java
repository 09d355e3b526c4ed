// Stand-in for the Firebase Realtime Database client (not served here): one in-memory JSON tree
// for the running app, written and read through DatabaseReference, with listeners called on the
// main thread after each change.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FirebaseDatabase {

    // One database per app process, that is per Application.
    private static final Map<Application, FirebaseDatabase> INSTANCES = new WeakHashMap<>();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private Object root;
    private int pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        return INSTANCES.computeIfAbsent(ActivityThread.currentApplication(), app -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    String pushKey() {
        // Time first, then a counter, so later keys sort after earlier ones.
        return String.format("-%013d%04d", System.currentTimeMillis(), pushCount++ % 10000);
    }

    DataSnapshot read(String path, int last) {
        Object node = DataSnapshot.find(root, path);
        if (last > 0 && node instanceof Map) {
            TreeMap<String, Object> children = new TreeMap<>((TreeMap<String, Object>) node);
            while (children.size() > last) children.pollFirstEntry();
            node = children;
        }
        return new DataSnapshot(DatabaseReference.keyOf(path), DataSnapshot.copy(node, true));
    }

    void write(String path, Object value) {
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, DataSnapshot.copy(value, true));
        for (Map.Entry<ValueEventListener, String> listener : new ArrayList<>(listeners.entrySet())) {
            // A change reaches the listeners at, above and below its location.
            String at = listener.getValue();
            if (at.isEmpty() || path.isEmpty() || (at + "/").startsWith(path + "/") || (path + "/").startsWith(at + "/")) {
                deliver(listener.getKey());
            }
        }
    }

    private static Object put(Object node, String[] keys, int depth, Object value) {
        if (depth == keys.length) return value;
        TreeMap<String, Object> children = node instanceof Map
                ? (TreeMap<String, Object>) node : new TreeMap<>(DataSnapshot.KEY_ORDER);
        Object child = put(children.get(keys[depth]), keys, depth + 1, value);
        if (child == null) children.remove(keys[depth]); else children.put(keys[depth], child);
        return children.isEmpty() ? null : children;
    }

    void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(listener);
    }

    void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void deliver(ValueEventListener listener) {
        mainThread.post(() -> {
            String path = listeners.get(listener);
            if (path != null) listener.onDataChange(read(path, 0));
        });
    }
}
