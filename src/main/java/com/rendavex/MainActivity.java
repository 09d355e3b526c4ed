/*
 * Login screen that signs a user in through FirebaseAuth's email-and-password call and opens
 * HomeActivity on success. onCreate caches the auth instance and both fields and wires the button
 * to iniciarSesion. That method rejects empty input with a toast; otherwise it waits for the
 * result in a listener bound to this activity, which either starts the dashboard and finishes or
 * shows an error toast.
 */
package com.rendavex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Launcher and login screen: signs in with user and password and opens the dashboard.
 */
public class MainActivity extends AppCompatActivity {

    private FirebaseAuth mAuth;

    private EditText username;
    private EditText userpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        mAuth = FirebaseAuth.getInstance();

        username = findViewById(R.id.username);
        userpass = findViewById(R.id.userpass);
        Button loginButton = findViewById(R.id.loginButton);

        loginButton.setOnClickListener(v -> iniciarSesion());
    }

    private void iniciarSesion() {
        String usuario = username.getText().toString().trim();
        // The password is trimmed too, so leading or trailing spaces typed in it are not sent.
        String clave = userpass.getText().toString().trim();

        // This check runs after trimming, so whitespace-only input such as "   " becomes "" and
        // returns here without any sign-in call.
        if (usuario.isEmpty() || clave.isEmpty()) {
            Toast.makeText(this, "Por favor, ingrese usuario y contraseña.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Passing this as the activity scopes the listener to the screen's lifecycle, so the Task
        // API drops it if the activity stops before the task completes.
        mAuth.signInWithEmailAndPassword(usuario, clave).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                // finish() removes the login screen, so Back from the dashboard leaves the app.
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
                finish();
            } else {
                Toast.makeText(this, "Error al iniciar sesión.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
