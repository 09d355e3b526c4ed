// Stand-in for the Cloud Firestore client: filters, orders and limits one in-memory collection.
package com.google.firebase.firestore;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Object[]> equalTo;
    private final List<Object[]> orderBy;
    private final long limit;

    Query(FirebaseFirestore firestore, String collection, List<Object[]> equalTo, List<Object[]> orderBy, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.equalTo = equalTo;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    private static List<Object[]> with(List<Object[]> list, Object field, Object value) {
        List<Object[]> copy = new ArrayList<>(list);
        copy.add(new Object[] {field, value});
        return copy;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(firestore, collection, with(equalTo, field, value), orderBy, limit);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collection, equalTo, with(orderBy, field, direction), limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collection, equalTo, orderBy, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (firestore.listeners.containsKey(this)) listener.onEvent(Query.this.run(), null);
            }
        };
        // Every write to the collection redelivers the query, even with unchanged results, which
        // Firestore skips.
        firestore.listeners.put(delivery, collection);
        firestore.mainThread.post(delivery);
        return () -> firestore.listeners.remove(delivery);
    }

    // This form also stops when the activity stops.
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        ListenerRegistration registration = addSnapshotListener(listener);
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) registration.remove();
        });
        return registration;
    }

    private QuerySnapshot run() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        Map<String, Map<String, Object>> stored = firestore.collections.get(collection);
        // Documents come in id order; a document lacking a filtered or ordered field is left out.
        for (Map.Entry<String, Map<String, Object>> entry : stored == null ? Collections.<String, Map<String, Object>>emptyMap().entrySet() : stored.entrySet()) {
            DocumentSnapshot document = new DocumentSnapshot(entry.getKey(), entry.getValue());
            boolean matches = true;
            for (Object[] filter : equalTo) {
                Object value = document.get((String) filter[0]);
                // A null filter value never matches, nor a Date against a stored Timestamp;
                // Firestore matches null fields and converts Date.
                matches &= value != null && compare(value, filter[1]) == 0;
            }
            for (Object[] order : orderBy) {
                matches &= document.get((String) order[0]) != null;
            }
            if (matches) documents.add(document);
        }
        // Ties keep the id order, in the direction of the last orderBy.
        if (!orderBy.isEmpty() && orderBy.get(orderBy.size() - 1)[1] == Direction.DESCENDING) Collections.reverse(documents);
        documents.sort((a, b) -> {
            for (Object[] order : orderBy) {
                int byField = compare(a.get((String) order[0]), b.get((String) order[0]));
                if (byField != 0) return order[1] == Direction.DESCENDING ? -byField : byField;
            }
            return 0;
        });
        return new QuerySnapshot(documents.subList(0, (int) Math.min(limit, documents.size())));
    }

    // Firestore's order of types: null, booleans, numbers, timestamps, text, then the rest.
    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        return value instanceof String ? 4 : 5;
    }

    private static int compare(Object a, Object b) {
        int byType = Integer.compare(rank(a), rank(b));
        if (byType != 0 || a == null) return byType;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        // Lists, maps and other non-Comparable values compare equal, so equality filters on them
        // match any such value; Firestore compares contents.
        return a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : 0;
    }
}
