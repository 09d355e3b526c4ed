// Stand-in for the Cloud Firestore client: receives a query's results on each change.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
