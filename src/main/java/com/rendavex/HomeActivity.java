/*
 * Home screen that shows two live counters, buttons to other screens and a sign-out button.
 * onCreate gets the Firebase Auth, Realtime Database and Firestore instances, then registers two
 * listeners. One counts the children under "components". The other recomputes, from every document
 * in the Firestore "reports" collection, how many assets currently stand in an alert state. Both
 * listeners stay active while the activity lives, and their handles are kept in fields so
 * onDestroy can unregister them.
 */
package com.rendavex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {

    // Firebase Auth
    private FirebaseAuth mAuth;
    
    // Firebase Database
    private DatabaseReference mDatabase;
    
    // Firestore
    private FirebaseFirestore mFirestore;

    // Listener de reportes (para remover en onDestroy)
    private ListenerRegistration reportsListener;
    // Listener de componentes (para remover en onDestroy)
    private ValueEventListener componentsListener;

    // Vistas
    private TextView cantidadTotal;
    private TextView cantidadAlerta;
    private Button btnLogout;
    private ImageButton btnTodosLosComponentes;
    private ImageButton btnArreglarComponentes;
    private Button btnAgregarActivo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_home);

        // Bloquear modo oscuro
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Inicializar Firebase
        mAuth = FirebaseAuth.getInstance();
        // Root reference of the Realtime Database; the components path is taken from it both when
        // listening and when removing the listener.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mFirestore = FirebaseFirestore.getInstance();

        // Inicializar vistas
        cantidadTotal = findViewById(R.id.cantidadTotal);
        cantidadAlerta = findViewById(R.id.cantidadAlerta);
        btnLogout = findViewById(R.id.btnLogout);
        btnTodosLosComponentes = findViewById(R.id.componentes);
        btnArreglarComponentes = findViewById(R.id.componentes2);
        btnAgregarActivo = findViewById(R.id.agregarActivo);

        // Cargar datos iniciales
        cargarCantidadComponentes();
        // Each loader registers a listener that keeps firing on later changes, not a one-time
        // read, so the counters follow the data live.
        cargarCantidadAlertas();

        // Configurar listeners de botones
        configurarListeners();
    }

    /**
     * Carga la cantidad total de componentes desde Firebase Realtime Database
     */
    private void cargarCantidadComponentes() {
        // The listener is stored in the field inside the call's argument, so onDestroy can later
        // pass the same object to removeEventListener on the same path.
        mDatabase.child("components").addValueEventListener(componentsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Counts only the direct children of "components", one per component node,
                // whatever they contain.
                long total = snapshot.getChildrenCount();
                cantidadTotal.setText(String.valueOf(total));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(HomeActivity.this, 
                    "Error al cargar componentes: " + error.getMessage(), 
                    Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Carga la cantidad total de alertas (últimos estados Critico/Advertencia por activo)
     * desde la colección 'reports' de Firestore en tiempo real.
     */
    private void cargarCantidadAlertas() {
        // Keeps the registration so onDestroy can stop the snapshot updates.
        reportsListener = mFirestore.collection("reports")
            .addSnapshotListener((snapshot, error) -> {
                if (error != null) {
                    Toast.makeText(this, "Error al cargar alertas: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no error and no snapshot there is nothing to count, and the previous number
                // stays on screen.
                if (snapshot == null) return;

                // Obtener último estado por activo
                Map<String, Pair<String, Long>> ultimoPorActivo = new HashMap<>();
                for (DocumentSnapshot doc : snapshot.getDocuments()) {
                    Object alertaObj = doc.get("alertaRelacionada");
                    // Reports whose alertaRelacionada is missing or not a map are ignored.
                    if (!(alertaObj instanceof Map)) continue;
                    Map<String, Object> alerta = (Map<String, Object>) alertaObj;
                    // A missing field gives null here, and a non-string value is turned into its
                    // text form.
                    String idActivo = Objects.toString(alerta.get("idActivo"), null);
                    String tipo = Objects.toString(alerta.get("tipo"), null);
                    Object fechaObj = alerta.get("fecha");
                    Long fechaMillis = null;
                    // Only a Timestamp or a Long is accepted as the date; any other type leaves it
                    // null, and the report is skipped below.
                    if (fechaObj instanceof Timestamp) {
                        fechaMillis = ((Timestamp) fechaObj).toDate().getTime();
                    } else if (fechaObj instanceof Long) {
                        fechaMillis = (Long) fechaObj;
                    }
                    if (idActivo == null || tipo == null || fechaMillis == null) continue;
                    Pair<String, Long> existente = ultimoPorActivo.get(idActivo);
                    // The newest report per asset wins; with equal dates, the one met first in
                    // document order is kept.
                    if (existente == null || fechaMillis > existente.second) {
                        ultimoPorActivo.put(idActivo, new Pair<>(tipo, fechaMillis));
                    }
                }
                // Contar solo si el último estado es Critico o Advertencia
                int count = 0;
                // Only each asset's latest type counts, case-insensitively. A: Critico at 1000,
                // then Normal at 2000 → not counted; B: Advertencia at 500 → counted; result 1.
                for (Pair<String, Long> info : ultimoPorActivo.values()) {
                    String tipo = info.first;
                    if ("Critico".equalsIgnoreCase(tipo) || "Advertencia".equalsIgnoreCase(tipo)) {
                        count++;
                    }
                }
                cantidadAlerta.setText(String.valueOf(count));
            });
    }

    // Utilidad simple para guardar par clave-valor
    private static class Pair<F, S> {
        /**
         * Immutable pair: the map entry is replaced, never updated in place.
         */
        final F first; final S second;
        Pair(F f, S s) { this.first = f; this.second = s; }
    }


    /**
     * Configura los listeners de todos los botones
     */
    private void configurarListeners() {
        // Botón de cerrar sesión
        btnLogout.setOnClickListener(v -> {
            // Signs out before opening the login screen, and finish removes this screen so going
            // back does not return to it.
            mAuth.signOut();
            Intent intent = new Intent(HomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });

        // Botón de todos los componentes -> MostrarActivos
        btnTodosLosComponentes.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, MostrarActivos.class);
            startActivity(intent);
        });

        // Botón de componentes por arreglar -> ActivosAlerta
        btnArreglarComponentes.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, ActivosAlerta.class);
            startActivity(intent);
        });

        // Botón "Agregar Activo" -> AgregarActivo
        btnAgregarActivo.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, AgregarActivo.class);
            startActivity(intent);
        });
    }
    
    @Override
    protected void onDestroy() {
        // Both listeners are removed here so they stop updating this activity's views after it is
        // gone; each check skips a listener that was never registered.
        super.onDestroy();
        if (reportsListener != null) {
            reportsListener.remove();
        }
        if (componentsListener != null) {
            mDatabase.child("components").removeEventListener(componentsListener);
        }
    }
}
