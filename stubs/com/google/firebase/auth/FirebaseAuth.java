// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: there is no
// accounts server, so every sign-in succeeds and signing out has nothing to end.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forResult(null);
    }

    public void signOut() {
    }
}
