// Stand-in for the Cloud Firestore client: one in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, new ArrayList<>(), new ArrayList<>(), Long.MAX_VALUE);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collection, documentPath);
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        // Ids count up and sort in creation order, unlike Firestore's random 20-character ids.
        DocumentReference document = document(firestore.newDocumentId());
        firestore.write(collection, document.getId(), data);
        return Tasks.forResult(document);
    }
}
