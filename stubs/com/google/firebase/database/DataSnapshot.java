// Stand-in for the Firebase Realtime Database client: an immutable copy of one location's data.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    // As the database orders keys: integer keys first, by value, then the others as text.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInteger(a), y = asInteger(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    private static Integer asInteger(String key) {
        try {
            int number = Integer.parseInt(key);
            return String.valueOf(number).equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Object find(Object node, String path) {
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    // Deep copy: into key-ordered maps that leave out empty children when stored, into HashMaps
    // when handed to the app.
    static Object copy(Object value, boolean stored) {
        // Non-map values, beans and lists included, are kept as the same objects, unlike Firebase,
        // which turns beans into maps and reads whole numbers back as Long.
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = stored ? new TreeMap<>(KEY_ORDER) : new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue(), stored);
            String key = String.valueOf(entry.getKey());
            // As the service does, a stored key may not hold '.', '#', '$', '[', ']' or '/'.
            if (stored && key.matches(".*[.#$\\[\\]/].*")) throw new DatabaseException("Invalid key: " + key);
            if (child != null) map.put(key, child);
        }
        return map.isEmpty() && stored ? null : map;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return value instanceof Map;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(DatabaseReference.keyOf(path), find(value, path));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return copy(value, false);
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, unlike Firebase, which also fills a bean class from the data; asking for a
        // bean type throws ClassCastException.
        return valueType.cast(getValue());
    }
}
