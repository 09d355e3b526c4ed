// Stand-in for the Firebase Realtime Database client: a read of one location of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final int last;

    Query(FirebaseDatabase database, String path, int last) {
        this.database = database;
        this.path = path;
        this.last = last;
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(database.read(path, last));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The limit is not passed on, so a limitToLast listener gets every child, unlike Firebase.
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }
}
