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
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Object[]> equalTo;
    private final Comparator<DocumentSnapshot> order;
    private final List<String> orderFields;
    private final long limit;

    Query(FirebaseFirestore firestore, String collection, List<Object[]> equalTo,
          Comparator<DocumentSnapshot> order, List<String> orderFields, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.equalTo = equalTo;
        this.order = order;
        this.orderFields = orderFields;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> filters = new ArrayList<>(equalTo);
        filters.add(new Object[] {field, value});
        return new Query(firestore, collection, filters, order, orderFields, limit);
    }

    public Query orderBy(String field, Direction direction) {
        Comparator<DocumentSnapshot> byField = (a, b) -> compare(a.get(field), b.get(field));
        if (direction == Direction.DESCENDING) byField = byField.reversed();
        List<String> fields = new ArrayList<>(orderFields);
        fields.add(field);
        return new Query(firestore, collection, equalTo, order == null ? byField : order.thenComparing(byField), fields, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collection, equalTo, order, orderFields, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (firestore.listeners.contains(this)) listener.onEvent(Query.this.run(), null);
            }
        };
        firestore.listeners.add(delivery);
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
                matches &= value != null && rank(value) == rank(filter[1]) && compare(value, filter[1]) == 0;
            }
            for (String field : orderFields) {
                matches &= document.get(field) != null;
            }
            if (matches) documents.add(document);
        }
        if (order != null) documents.sort(order);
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
        return a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : 0;
    }
}
