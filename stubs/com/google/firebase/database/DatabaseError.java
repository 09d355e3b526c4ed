// Stand-in for the Firebase Realtime Database client: a failed read. The in-memory tree has no
// rules or network, so nothing here fails.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
