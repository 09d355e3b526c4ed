// Stand-in for the Cloud Firestore client: a failed listen. The in-memory collections have no
// rules or network, so nothing here fails.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
