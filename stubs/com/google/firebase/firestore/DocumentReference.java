// Stand-in for the Cloud Firestore client: one document of an in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Map<String, Object>> documents = firestore.collections.get(collection);
        // Completes at once with the stored data; Firestore's task completes later, after a cache
        // or server read.
        return Tasks.forResult(new DocumentSnapshot(id, documents == null ? null : documents.get(id)));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(collection, id, data);
        return Tasks.forResult(null);
    }
}
