// Stand-in for the Cloud Firestore client: one document's fields as read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    // A dotted path reads into nested maps.
    public Object get(String field) {
        Object value = data;
        for (String key : field.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String field) {
        return (String) get(field);
    }

    // Each field goes to the bean's setter of the same name; a Timestamp to a Date property.
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        try {
            T bean = valueType.getConstructor().newInstance();
            for (Method setter : valueType.getMethods()) {
                // Only one-argument setters are filled, unlike Firestore, which also fills public
                // fields and honours @PropertyName.
                if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1) continue;
                String name = setter.getName().substring(3);
                Object value = data.get(Character.toLowerCase(name.charAt(0)) + name.substring(1));
                if (value instanceof Timestamp) value = ((Timestamp) value).toDate();
                if (value instanceof Number && setter.getParameterTypes()[0] == Double.class) {
                    value = ((Number) value).doubleValue();
                }
                if (value != null) setter.invoke(bean, value);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }
}
