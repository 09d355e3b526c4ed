// Stand-in for the Cloud Firestore client (not served here): in-memory collections of documents
// for the running app, with snapshot listeners called on the main thread after each write to
// their collection.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FirebaseFirestore {

    // One database per app process, that is per Application.
    private static final Map<Application, FirebaseFirestore> INSTANCES = new WeakHashMap<>();

    final Handler mainThread = new Handler(Looper.getMainLooper());
    final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    final Map<Runnable, String> listeners = new LinkedHashMap<>();
    private int documentCount;

    public static synchronized FirebaseFirestore getInstance() {
        return INSTANCES.computeIfAbsent(ActivityThread.currentApplication(), app -> new FirebaseFirestore());
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    String newDocumentId() {
        return String.format("doc%017d", ++documentCount);
    }

    void write(String collection, String id, Map<String, Object> data) {
        collections.computeIfAbsent(collection, name -> new TreeMap<>()).put(id, (Map<String, Object>) store(data));
        for (Map.Entry<Runnable, String> listener : new ArrayList<>(listeners.entrySet())) {
            if (listener.getValue().equals(collection)) mainThread.post(listener.getKey());
        }
    }

    // Deep copy as Firestore keeps it: a Date becomes a Timestamp.
    private static Object store(Object value) {
        if (value instanceof Date) return new Timestamp((Date) value);
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(entry.getKey()), store(entry.getValue()));
        }
        return map;
    }
}
