/*
 * A screen for one asset, whose id comes from the launching Intent. It shows details, live sensor
 * values, a status label and maintenance history, and lets the user file status reports and type
 * in manual readings. Details and live values come from two Realtime Database listeners on
 * components/{id}/data, which read only the newest child. The status label is then overwritten by
 * the newest document in the Firestore "reports" collection, which the three report buttons add
 * to. Maintenance records stream from Firestore into a RecyclerView. onCreate attaches every
 * listener, onStop detaches them, and onRestart attaches them again.
 */
package com.rendavex;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every Firebase read is keyed by currentAssetId, so that field must be set before any load method
 * runs; onCreate calls finish() and returns early when the Intent lacks it.
 */
public class Activos extends AppCompatActivity {

    private static final String TAG = "ActivosDebug";

    /**
     * The same key is read from the incoming Intent and written into the Intent that opens
     * RegistrosMantenimiento, so both screens agree on the asset.
     */
    public static final String EXTRA_ASSET_ID = "asset_id";

    private TextView textViewAssetMainTitle, textViewAssetId, textViewAssetLocation, textViewAssetType, textViewAssetState;
    private FirebaseFirestore mFirestore;
    private DatabaseReference mRealtimeDatabase;

    /**
     * Set once in onCreate and never changed, so onStop can rebuild the same components/{id}/data
     * paths the listeners were added on.
     */
    private String currentAssetId;

    private CardView cardViewManualEntry;
    private LinearLayout manualEntryContainer;
    private Button buttonSaveManualData;

    private CardView cardViewDatosCriticos;
    private TextView textViewCriticValue;
    private TextView textViewLastCriticUpdate;

    /**
     * Both Realtime listeners watch the same components/{id}/data node; the fields hold the
     * instances so onStop can remove exactly those objects from that path.
     */
    private ValueEventListener realtimeAssetDetailsListener;
    private ValueEventListener realtimeDataListener;
    private Button buttonCriticalReport, buttonWarningReport, buttonNormalReport;

    private Button buttonNewMaintenanceRecord;
    private RecyclerView recyclerViewMaintenanceRecords;
    private TextView textViewNoMaintenanceRecords;
    /**
     * This list object is handed to the adapter, so loadMaintenanceRecords changes it in place
     * (clear, then add) instead of replacing it.
     */
    private List<MaintenanceRecord> maintenanceRecordList;
    private MaintenanceRecordsAdapter maintenanceRecordsAdapter;
    /**
     * Overwritten on each loadMaintenanceRecords call, so it refers to the most recent
     * registration only.
     */
    private ListenerRegistration firestoreMaintenanceRecordsListener;

    private CardView cardViewCriticalAlertData;
    private TextView textViewAlertAsunto;
    private TextView textViewAlertDescription;
    private TextView textViewAlertValorActual;
    private TextView textViewAlertTipo;
    private TextView textViewAlertUbicacion;
    private TextView textViewAlertFecha;
    /**
     * Never assigned in the code shown, so the null check in onStop skips it.
     */
    private ListenerRegistration firestoreCriticalAlertListener;


    /**
     * The report button listeners are set before the title and location TextViews are looked up;
     * this works only because the lambdas read those fields at click time, after onCreate has
     * finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activo_independiente);
        Log.d(TAG, "onCreate: Actividad Activos iniciada.");

        mFirestore = FirebaseFirestore.getInstance();
        mRealtimeDatabase = FirebaseDatabase.getInstance().getReference();
        Log.d(TAG, "onCreate: Firebase inicializado.");

        Intent intent = getIntent();
        // A missing extra ends the activity before any view or listener is set up, so no later
        // code ever runs with a null asset id.
        if (intent != null && intent.hasExtra(EXTRA_ASSET_ID)) {
            currentAssetId = intent.getStringExtra(EXTRA_ASSET_ID);
            Log.d(TAG, "onCreate: ID de activo recibido: " + currentAssetId);
        } else {
            Toast.makeText(this, "Error: ID de activo no proporcionado.", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onCreate: ID de activo no encontrado en el Intent.");
            finish();
            return;
        }

        // Botones de Reporte
        buttonCriticalReport = findViewById(R.id.buttonCriticalReport);
        // The three report buttons differ only in the type string passed to saveReport, and that
        // string later decides the status label through updateAssetState.
        buttonWarningReport = findViewById(R.id.buttonWarningReport);
        buttonNormalReport = findViewById(R.id.buttonNormalReport);

        // Listeners de Botones de Reporte
        buttonCriticalReport.setOnClickListener(v -> {
            Log.d(TAG, "Botón 'Crítico' presionado.");
            // The name sent is the displayed title, which loadAssetDetailsFromRealtimeDB formats
            // as name plus the id in parentheses; the label also holds "Ubicación N/A" when no
            // location was found.
            saveReport(
                    "Critico",
                    textViewAssetMainTitle.getText().toString(),
                    currentAssetId,
                    textViewAssetLocation.getText().toString().replace("Ubicación: ", "")
            );
        });

        buttonNormalReport.setOnClickListener(v -> {
            Log.d(TAG, "Botón 'Normal' presionado.");
            String assetName      = textViewAssetMainTitle.getText().toString();
            String assetLocation  = textViewAssetLocation.getText().toString().replace("Ubicación: ", "");

            // 1) Guardar el reporte normal
            saveReport("Normal", assetName, currentAssetId, assetLocation);

            // 2) Cambiar inmediatamente la UI para mostrar "NORMAL"
            if (textViewAssetState != null) {
                // Gives immediate feedback before the write completes; saveReport's success
                // callback then re-reads the newest report, and updateAssetState replaces this
                // text with "NORMAL".
                textViewAssetState.setText("NORMAL (Restableciendo...)");
                textViewAssetState.setTextColor(Color.parseColor("#4CAF50")); // verde
                textViewAssetState.setTypeface(null, Typeface.NORMAL); // no negrita
            }
        });

        buttonWarningReport.setOnClickListener(v -> {
            Log.d(TAG, "Botón 'Advertencia' presionado.");
            saveReport(
                    "Advertencia",
                    textViewAssetMainTitle.getText().toString(),
                    currentAssetId,
                    textViewAssetLocation.getText().toString().replace("Ubicación: ", "")
            );
        });

        textViewAssetMainTitle = findViewById(R.id.textViewAssetMainTitle);
        textViewAssetId = findViewById(R.id.textViewAssetId);
        textViewAssetLocation = findViewById(R.id.textViewAssetLocation);
        textViewAssetType = findViewById(R.id.textViewAssetType);
        textViewAssetState = findViewById(R.id.textViewAssetState);
        Log.d(TAG, "onCreate: Referencias UI principales inicializadas.");

        cardViewManualEntry = findViewById(R.id.cardViewManualEntry);
        manualEntryContainer = findViewById(R.id.manualEntryContainer);
        buttonSaveManualData = findViewById(R.id.buttonSaveManualData);

        cardViewCriticalAlertData = findViewById(R.id.cardViewCriticalAlertData);
        textViewAlertAsunto = findViewById(R.id.textViewAlertAsunto);
        textViewAlertDescription = findViewById(R.id.textViewAlertDescription);
        textViewAlertValorActual = findViewById(R.id.textViewAlertValorActual);
        textViewAlertTipo = findViewById(R.id.textViewAlertTipo);
        textViewAlertUbicacion = findViewById(R.id.textViewAlertUbicacion);
        textViewAlertFecha = findViewById(R.id.textViewAlertFecha);
        Log.d(TAG, "onCreate: Referencias UI Alerta Crítica inicializadas.");

        cardViewDatosCriticos = findViewById(R.id.cardViewDatosCriticos);
        textViewCriticValue = findViewById(R.id.textViewCriticValue);
        textViewLastCriticUpdate = findViewById(R.id.textViewLastCriticUpdate);
        Log.d(TAG, "onCreate: Referencias UI Datos Críticos inicializadas.");

        Log.d(TAG, "onCreate: Referencias UI Tiempo Real inicializadas.");

        buttonNewMaintenanceRecord = findViewById(R.id.buttonNewMaintenanceRecord);
        recyclerViewMaintenanceRecords = findViewById(R.id.recyclerViewMaintenanceRecords);
        textViewNoMaintenanceRecords = findViewById(R.id.textViewNoMaintenanceRecords);
        Log.d(TAG, "onCreate: Referencias UI Mantenimiento inicializadas.");

        recyclerViewMaintenanceRecords.setLayoutManager(new LinearLayoutManager(this));
        maintenanceRecordList = new ArrayList<>();
        // The "complete" callback only shows a toast and logs, while a row tap opens the detail
        // dialog; the adapter shown only ever invokes onItemClick.
        maintenanceRecordsAdapter = new MaintenanceRecordsAdapter(maintenanceRecordList, new MaintenanceRecordsAdapter.OnItemClickListener() {
            @Override
            public void onCompleteClick(MaintenanceRecord record) {
                Toast.makeText(Activos.this, "Completar registro: " + record.getType() + " de " + record.getDate(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onCompleteClick: Solicitud para completar registro: " + record.getId());
            }

            @Override
            public void onItemClick(MaintenanceRecord record) {
                showMaintenanceBanner(record);
            }
        });
        recyclerViewMaintenanceRecords.setAdapter(maintenanceRecordsAdapter);
        Log.d(TAG, "onCreate: RecyclerView de Mantenimiento configurado.");

        // These calls start asynchronous reads, so the views they fill change when the results
        // arrive, not in this order; the status label ends up showing whichever of the details
        // listener and the reports query finishes last.
        loadAssetDetailsFromRealtimeDB(currentAssetId);
        loadRealtimeData(currentAssetId);
        loadCriticalDataFromReports(currentAssetId);

        loadMaintenanceRecords(currentAssetId);

        Log.d(TAG, "onCreate: Iniciando carga de datos.");

        // loadRealtimeData removes its earlier listener first, so this second call leaves one
        // live-values listener; the second loadMaintenanceRecords replaces the stored
        // registration, but both snapshot listeners are tied to the activity.
        loadRealtimeData(currentAssetId);
        setupManualEntrySection(currentAssetId);
        loadCriticalDataFromReports(currentAssetId);
        loadMaintenanceRecords(currentAssetId);

        // The null guard only logs, so a layout without this button still opens the rest of the
        // screen.
        if (buttonNewMaintenanceRecord != null) {
            buttonNewMaintenanceRecord.setOnClickListener(v -> {
                Log.d(TAG, "onClick: Botón 'Nuevo Registro de Mantenimiento' clickeado.");
                Intent regIntent = new Intent(Activos.this, RegistrosMantenimiento.class);
                regIntent.putExtra(EXTRA_ASSET_ID, currentAssetId);
                startActivity(regIntent);
            });
        } else {
            Log.e(TAG, "onCreate: buttonNewMaintenanceRecord es null. Posiblemente ID incorrecto en XML.");
        }

        // The critical-data card is hidden on every create, whatever the loads above return later.
        ocultarDatosCriticos();
    }

    /**
     * setupManualEntrySection is not called again here, so the manual-entry fields keep the keys
     * and the entry captured when the activity was created.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: Actividad Activos vuelve a primer plano.");
        // onStop removed these listeners, so they are attached again as onCreate attaches them.
        loadAssetDetailsFromRealtimeDB(currentAssetId);
        loadRealtimeData(currentAssetId);
        loadCriticalDataFromReports(currentAssetId);
        loadMaintenanceRecords(currentAssetId);
    }

    /**
     * Each removeEventListener builds a fresh reference to the same path; Realtime Database
     * matches removal by path and listener instance, so this detaches the listeners added in the
     * load methods.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: Actividad Activos se detiene.");
        // Only the newest details listener is held in the field, so this removes that one.
        if (realtimeAssetDetailsListener != null) {
            mRealtimeDatabase.child("components").child(currentAssetId).child("data").removeEventListener(realtimeAssetDetailsListener);
            Log.d(TAG, "onStop: realtimeAssetDetailsListener (detalles básicos) removido.");
        }
        if (firestoreCriticalAlertListener != null) {
            firestoreCriticalAlertListener.remove();
            Log.d(TAG, "onStop: firestoreCriticalAlertListener removido.");
        }
        if (firestoreMaintenanceRecordsListener != null) {
            firestoreMaintenanceRecordsListener.remove();
            Log.d(TAG, "onStop: firestoreMaintenanceRecordsListener removido.");
        }
        // Without this removal the live-values listener would keep rebuilding
        // realtimeDataContainer while the activity is stopped.
        if (realtimeDataListener != null) {
            mRealtimeDatabase.child("components").child(currentAssetId)
                    .child("data").removeEventListener(realtimeDataListener);
            Log.d(TAG, "onStop: realtimeDataListener (valores en tiempo real) removido.");
        }
    }

    /**
     * Builds a report document with the status type nested under alertaRelacionada plus a
     * top-level idActivo, and adds it to "reports" with a generated id.
     * loadCriticalDataFromReports filters on alertaRelacionada.idActivo and sorts by
     * alertaRelacionada.fecha, so both nested fields must be written here for the report to be
     * found.
     */
    private void saveReport(String type, String componente, String idComponente, String ubicacion) {
        Map<String, Object> alertaRelacionada = new HashMap<>();
        alertaRelacionada.put("activo", componente);
        alertaRelacionada.put("idActivo", idComponente);
        alertaRelacionada.put("tipo", type);
        alertaRelacionada.put("ubicacion", ubicacion);
        // Manual reports carry no threshold, reading, subject or description, so those fields get
        // fixed placeholders.
        alertaRelacionada.put("umbral", "N/A");
        alertaRelacionada.put("valorActual", "");
        alertaRelacionada.put("asunto", "");
        alertaRelacionada.put("descripcion", "");
        // The fecha value comes from the device clock, and it is the sort key that decides which
        // report counts as newest.
        alertaRelacionada.put("fecha", Timestamp.now());

        Map<String, Object> reporte = new HashMap<>();
        reporte.put("idActivo", idComponente);
        reporte.put("alertaRelacionada", alertaRelacionada);

        // On success the newest report is read again so the label shows the saved type, for
        // example "Advertencia" leads to "ADVERTENCIA"; on failure the label is left as it was.
        mFirestore.collection("reports")
                .add(reporte)
                .addOnSuccessListener(documentReference -> {
                    Log.d(TAG, "Reporte de " + type + " guardado con ID: " + documentReference.getId());
                    Toast.makeText(Activos.this, "Reporte de " + type + " guardado exitosamente!", Toast.LENGTH_SHORT).show();
                    // Después de guardar un reporte, volver a leer el último reporte
                    // para actualizar el textViewAssetState.
                    loadCriticalDataFromReports(currentAssetId);
                })
                .addOnFailureListener(e -> {
                    Log.e(TAG, "Error al guardar reporte de " + type + ": " + e.getMessage(), e);
                    Toast.makeText(Activos.this, "Error al guardar reporte: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Reads the newest child of components/{id}/data once and builds one label and one input per
     * key of its "values" map. The save button then writes a copy of that entry with the typed
     * values under a new timestamp key, so the live listeners pick it up as the newest reading.
     * The card stays hidden when the read fails or no values exist.
     */
    private void setupManualEntrySection(String assetId) {
        DatabaseReference componentDataRef = mRealtimeDatabase
                .child("components")
                .child(assetId)
                .child("data");

        Log.d(TAG, "setupManualEntrySection: Intentando cargar el último set de keys para assetId: " + assetId);

        // limitToLast(1) still returns a parent snapshot, so the loop keeps its only child; the
        // node is read once with get(), not watched.
        componentDataRef.limitToLast(1).get().addOnSuccessListener(snapshot -> {
            DataSnapshot lastEntry = null;
            for (DataSnapshot s : snapshot.getChildren()) {
                lastEntry = s;
            }

            // An entry without a "values" child, or an empty data node, hides the card, because
            // there would be no fields to build.
            if (lastEntry != null && lastEntry.hasChild("values")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> values = (Map<String, Object>) lastEntry.child("values").getValue();

                if (values != null && !values.isEmpty()) {
                    Log.d(TAG, "setupManualEntrySection: Parámetros encontrados. Mostrando sección de entrada manual.");
                    cardViewManualEntry.setVisibility(View.VISIBLE);

                    // The container is cleared first so a rebuild does not stack old inputs
                    // beneath the new ones.
                    manualEntryContainer.removeAllViews();
                    List<EditText> inputs = new ArrayList<>();

                    for (String key : values.keySet()) {
                        TextView tv = new TextView(this);
                        tv.setText(key + ":");
                        tv.setTextSize(16f);
                        manualEntryContainer.addView(tv);

                        EditText et = new EditText(this);
                        // The current reading becomes the hint, and the key is stored as the tag
                        // so the save handler can map the input back to its field.
                        et.setHint(String.valueOf(values.get(key)));
                        et.setTag(key);
                        // Number values get a decimal keypad and everything else a text keyboard;
                        // the save handler still parses each input itself.
                        if (values.get(key) instanceof Number) {
                            et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            et.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                        }
                        manualEntryContainer.addView(et);
                        inputs.add(et);
                    }

                    // The click handler copies the snapshot captured here, so fields other than
                    // "values" and "timestamp" come from the entry read at setup, not from any
                    // later entry.
                    DataSnapshot finalLastEntry = lastEntry;
                    buttonSaveManualData.setOnClickListener(v -> {
                        // Keys are whole seconds, for example 1234567 ms gives 1234; two saves in
                        // the same second write to the same child, and the second replaces the
                        // first.
                        long timestamp = System.currentTimeMillis() / 1000;

                        // A null value here means the captured entry had no data, so nothing is
                        // written.
                        @SuppressWarnings("unchecked")
                        Map<String, Object> dataToSave = (Map<String, Object>) finalLastEntry.getValue();
                        if (dataToSave == null) {
                            Toast.makeText(this, "Error: No se pudo obtener la estructura de datos anterior.", Toast.LENGTH_SHORT).show();
                            Log.e(TAG, "setupManualEntrySection: dataToSave es nulo, no se puede continuar.");
                            return;
                        }

                        // The values map is copied before edits so the puts and removes below act
                        // on a new map.
                        @SuppressWarnings("unchecked")
                        Map<String, Object> newValues = (Map<String, Object>) dataToSave.get("values");
                        // A missing "values" map starts empty, so only the typed fields are saved.
                        if (newValues == null) {
                            newValues = new HashMap<>();
                        } else {
                            newValues = new HashMap<>(newValues);
                        }

                        // Each input turns into one field of the new values map, keyed by its tag.
                        for (EditText et : inputs) {
                            String key = (String) et.getTag();
                            String valStr = et.getText().toString().trim();

                            // Any text that Double.parseDouble accepts is saved as a double, so
                            // "12" is stored as 12.0 and "12.5" as 12.5; other text such as "abc"
                            // is stored as a string.
                            if (!valStr.isEmpty()) {
                                try {
                                    double num = Double.parseDouble(valStr);
                                    newValues.put(key, num);
                                } catch (NumberFormatException e) {
                                    newValues.put(key, valStr);
                                }
                            } else {
                                // A blank input deletes that key from the saved entry instead of
                                // keeping the old reading.
                                newValues.remove(key);
                            }
                        }

                        // The entry keeps its other fields and gets the new values and timestamp,
                        // so the details listener still finds name, type and location on the new
                        // newest child.
                        dataToSave.put("values", newValues);
                        dataToSave.put("timestamp", timestamp);

                        // The child key is the timestamp, which keeps the new entry after older
                        // second-based keys, so both live listeners treat it as the newest.
                        componentDataRef.child(String.valueOf(timestamp)).setValue(dataToSave)
                                .addOnSuccessListener(aVoid -> Toast.makeText(Activos.this, "Lecturas manuales guardadas", Toast.LENGTH_SHORT).show())
                                .addOnFailureListener(e -> {
                                    Toast.makeText(Activos.this, "Error al guardar: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    Log.e(TAG, "Error al guardar lecturas manuales: " + e.getMessage());
                                });
                    });
                } else {
                    Log.d(TAG, "setupManualEntrySection: El mapa 'values' está vacío. Ocultando sección.");
                    cardViewManualEntry.setVisibility(View.GONE);
                }
            } else {
                Log.d(TAG, "setupManualEntrySection: No hay parámetros o valores en la última entrada. Ocultando sección.");
                cardViewManualEntry.setVisibility(View.GONE);
            }
        }).addOnFailureListener(e -> {
            Log.e(TAG, "setupManualEntrySection Error al obtener el último snapshot: " + e.getMessage());
            cardViewManualEntry.setVisibility(View.GONE);
        });
    }

    /**
     * Watches components/{id}/data and, on each change, fills title, id, location and status from
     * the newest child. It then looks up a display name for asset_type in the Firestore assetTypes
     * collection. The listener is stored in the field in the same expression, so onStop can remove
     * it.
     */
    private void loadAssetDetailsFromRealtimeDB(String assetId) {
        Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Cargando detalles principales del activo desde Realtime DB para ID: " + assetId);
        mRealtimeDatabase.child("components").child(assetId).child("data")
                .addValueEventListener(realtimeAssetDetailsListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // A missing or childless node ends the activity after a toast, so the
                        // screen never stays open with empty details.
                        if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
                            Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Nodo 'data' del activo existe. Procesando el último registro.");
                            // getChildren() iterates children in key order, so the last child kept
                            // is the newest entry when keys are timestamps.
                            DataSnapshot lastSnapshot = null;
                            for (DataSnapshot snap : dataSnapshot.getChildren()) {
                                lastSnapshot = snap;
                            }
                            if (lastSnapshot != null) {
                                Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Último registro encontrado. Clave: " + lastSnapshot.getKey());
                                String assetType = lastSnapshot.child("asset_type").getValue(String.class);
                                String sectorLocation = lastSnapshot.child("sector_location").getValue(String.class);
                                String assetStatus = lastSnapshot.child("status").getValue(String.class);

                                // When there is no name, asset_type is used, for example a type
                                // "pump" with id "A1" gives the title "pump (A1)".
                                String assetName = lastSnapshot.child("name").getValue(String.class);
                                if (assetName == null || assetName.isEmpty()) {
                                    assetName = assetType;
                                    Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Campo 'name' no encontrado, usando 'asset_type' como nombre principal.");
                                }

                                Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Datos obtenidos: Tipo: " + assetType + ", Ubicación: " + sectorLocation + ", Estado: " + assetStatus + ", Nombre: " + assetName);

                                // saveReport sends this exact title text as the report's asset
                                // name.
                                textViewAssetMainTitle.setText(assetName + " (" + assetId + ")");
                                textViewAssetId.setText(assetId);
                                textViewAssetLocation.setText(sectorLocation != null ? sectorLocation : "Ubicación N/A");

                                // Only "Alerta" and "Crítico" (any case) turn the raw status red;
                                // the reports query may later replace this text through
                                // updateAssetState.
                                if (assetStatus != null && !assetStatus.isEmpty()) {
                                    textViewAssetState.setText(assetStatus);
                                    if (assetStatus.equalsIgnoreCase("Alerta") || assetStatus.equalsIgnoreCase("Crítico")) {
                                        textViewAssetState.setTextColor(Color.RED);
                                    } else {
                                        textViewAssetState.setTextColor(Color.BLACK);
                                    }
                                    textViewAssetState.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Estado del activo: " + assetStatus);
                                } else {
                                    textViewAssetState.setText("Estado: N/A");
                                    textViewAssetState.setVisibility(View.VISIBLE);
                                    textViewAssetState.setTextColor(Color.GRAY);
                                    Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Estado del activo nulo o vacío. Mostrando 'N/A'.");
                                }

                                // The Firestore lookup uses the raw type string as the document
                                // id; a missing document falls back to showing that raw string.
                                if (assetType != null) {
                                    mFirestore.collection("assetTypes").document(assetType)
                                            .get()
                                            .addOnSuccessListener(typeDoc -> {
                                                if (typeDoc.exists()) {
                                                    String typeName = typeDoc.getString("name");
                                                    textViewAssetType.setText(typeName != null ? typeName : "Tipo Desconocido (Firestore)");
                                                    Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Nombre del tipo de activo (desde Firestore/assetTypes): " + typeName);
                                                } else {
                                                    textViewAssetType.setText(assetType + " (Tipo Desconocido)");
                                                    Log.d(TAG, "loadAssetDetailsFromRealtimeDB: Tipo de activo '" + assetType + "' no encontrado en Firestore 'assetTypes'.");
                                                }
                                            })
                                            .addOnFailureListener(e -> {
                                                Log.e(TAG, "loadAssetDetailsFromRealtimeDB: Error al cargar nombre del tipo desde Firestore: " + e.getMessage());
                                                Toast.makeText(Activos.this, "Error al cargar tipo: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                textViewAssetType.setText("Error al cargar tipo");
                                            });
                                } else {
                                    textViewAssetType.setText("Tipo no especificado");
                                    Log.d(TAG, "loadAssetDetailsFromRealtimeDB: assetType de Realtime DB es nulo.");
                                }
                            } else {
                                // Not reachable in practice, since hasChildren() above guarantees
                                // at least one child.
                                Log.w(TAG, "loadAssetDetailsFromRealtimeDB: El nodo 'data' no tiene registros para ID: " + assetId);
                                Toast.makeText(Activos.this, "Datos de componente incompletos o ausentes en Realtime Database.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Log.w(TAG, "loadAssetDetailsFromRealtimeDB: No se encontraron datos del activo en Realtime DB bajo 'components/" + assetId + "/data'.");
                            Toast.makeText(Activos.this, "Activo no encontrado en Realtime Database.", Toast.LENGTH_SHORT).show();
                            // Runs on every change that leaves the node empty, so deleting the
                            // asset's data while the screen is open closes it.
                            finish();
                        }
                    }

                    // A cancelled listener, such as one denied by database rules, also ends the
                    // activity.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Log.e(TAG, "loadAssetDetailsFromRealtimeDB: Error en la carga de detalles del activo desde Realtime DB: " + databaseError.getMessage());
                        Toast.makeText(Activos.this, "Error al cargar detalles del activo: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Rebuilds realtimeDataContainer on every change to components/{id}/data. It shows one "key:
     * value" line per entry of the newest child's "values" map, then a last-update line taken from
     * that child's key, read as epoch seconds.
     */
    private void loadRealtimeData(String assetId) {
        Log.d(TAG, "loadRealtimeData: Cargando datos en tiempo real para ID: " + assetId);
        // onCreate calls this twice, so the earlier listener is removed before its field is
        // replaced; otherwise onStop could not remove it.
        if (realtimeDataListener != null) {
            mRealtimeDatabase.child("components").child(assetId).child("data").removeEventListener(realtimeDataListener);
        }

        mRealtimeDatabase.child("components").child(assetId).child("data")
                .addValueEventListener(realtimeDataListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The container is looked up on each callback and cleared first, so each
                        // snapshot replaces the old lines instead of adding to them.
                        LinearLayout container = findViewById(R.id.realtimeDataContainer);
                        container.removeAllViews(); // Clear previous data

                        // The newest child is taken the same way as in
                        // loadAssetDetailsFromRealtimeDB: the last child in key order.
                        if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
                            DataSnapshot lastSnapshot = null;
                            for (DataSnapshot snap : dataSnapshot.getChildren()) {
                                lastSnapshot = snap;
                            }

                            if (lastSnapshot != null) {
                                DataSnapshot valuesSnapshot = lastSnapshot.child("values");
                                // Once a values node exists the method returns below, so the "no
                                // data" line is shown only when the node, its children or that
                                // values node are missing.
                                if (valuesSnapshot.exists()) {
                                    @SuppressWarnings("unchecked")
                                    Map<String, Object> values = (Map<String, Object>) valuesSnapshot.getValue();
                                    if (values != null) {
                                        for (Map.Entry<String, Object> entry : values.entrySet()) {
                                            String key = entry.getKey();
                                            Object value = entry.getValue();
                                            TextView tv = new TextView(Activos.this);
                                            tv.setLayoutParams(new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                                            tv.setTextSize(16);
                                            tv.setText(key + ": " + value);

                                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                                            params.bottomMargin = dpToPx(4);
                                            tv.setLayoutParams(params);

                                            container.addView(tv);
                                        }

                                        // The key is used as seconds since the epoch, for example
                                        // "1234" becomes 1234000 ms before formatting.
                                        String timestampKey = lastSnapshot.getKey();
                                        try {
                                            // A key that is not a whole number throws here, and
                                            // then only the last-update line is skipped; the value
                                            // lines stay.
                                            long timestampSeconds = Long.parseLong(timestampKey);
                                            long timestampMillis = timestampSeconds * 1000L;
                                            Date date = new Date(timestampMillis);
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
                                            String lastUpdate = sdf.format(date);

                                            TextView lastUpdateTV = new TextView(Activos.this);
                                            lastUpdateTV.setTextSize(14);
                                            lastUpdateTV.setText("Última actualización: " + lastUpdate);

                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                                            params.topMargin = dpToPx(8);
                                            lastUpdateTV.setLayoutParams(params);

                                            container.addView(lastUpdateTV);
                                        } catch (NumberFormatException e) {
                                            // silenciamos error
                                        }
                                    }
                                    // Returning here keeps the fallback text below from appearing
                                    // under real values.
                                    return;
                                }
                            }
                        }

                        // Reached for a missing node, an empty node, or a newest entry without
                        // values.
                        TextView noDataTV = new TextView(Activos.this);
                        noDataTV.setTextSize(16);
                        noDataTV.setText("No hay datos en tiempo real");
                        container.addView(noDataTV);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Log.e(TAG, "loadRealtimeData:onCancelled", databaseError.toException());
                    }
                });
    }

    /**
     * Rounds to the nearest pixel, for example 4 dp at density 2.75 gives 11 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Reads the newest report for this asset once and passes its alertaRelacionada.tipo to
     * updateAssetState. No reports, a non-map alertaRelacionada or a missing tipo all count as
     * "Normal". A failed read leaves the label as it was. Because this is a one-off read,
     * saveReport calls it again after each write.
     */
    private void loadCriticalDataFromReports(String assetId) {
        Log.v(TAG, ">> Cargando tipo de alerta para assetId: " + assetId);

        // The filter and sort both use nested map fields, matching the shape saveReport writes;
        // limit(1) with descending fecha keeps only the newest report.
        mFirestore.collection("reports")
                .whereEqualTo("alertaRelacionada.idActivo", assetId)
                .orderBy("alertaRelacionada.fecha", Query.Direction.DESCENDING)
                .limit(1)
                .get() // Usamos .get() para una única lectura, no un listener.
                .addOnCompleteListener(task -> {
                    // An unsuccessful task, for example one denied by security rules, only logs,
                    // so the label keeps its previous text.
                    if (task.isSuccessful()) {
                        QuerySnapshot snapshot = task.getResult();

                        // Si NO hay reportes o los resultados vienen vacíos:
                        if (snapshot == null || snapshot.isEmpty()) {
                            Log.w(TAG, "No hay reportes para assetId=" + assetId + ". Estado = Normal por defecto.");
                            updateAssetState("Normal");
                            return;
                        }

                        // Si sí hay al menos un documento, extraemos "alertaRelacionada.tipo":
                        DocumentSnapshot documentSnapshot = snapshot.getDocuments().get(0);
                        // Firestore returns nested maps as Map objects, so the instanceof check
                        // below rejects a field stored with any other type.
                        Object alertRelacionadaObj = documentSnapshot.get("alertaRelacionada");

                        if (!(alertRelacionadaObj instanceof Map)) {
                            // Si "alertaRelacionada" no es un mapa válido, lo consideramos Normal:
                            Log.w(TAG, "'alertaRelacionada' no es un Map o es nulo. Estado = Normal por defecto.");
                            updateAssetState("Normal");
                            return;
                        }

                        @SuppressWarnings("unchecked")
                        Map<String, Object> alertaRelacionada = (Map<String, Object>) alertRelacionadaObj;

                        // Obtenemos el campo "tipo" (si no existe, asumimos "Normal"):
                        String tipoAlerta = "Normal";
                        // toString() lets a non-string tipo through as its text form, which then
                        // falls through to the default branch in updateAssetState unless it
                        // matches a case.
                        if (alertaRelacionada.get("tipo") != null) {
                            tipoAlerta = alertaRelacionada.get("tipo").toString();
                        }
                        Log.v(TAG, "Tipo de alerta extraído: " + tipoAlerta);

                        // Finalmente, actualizamos la UI con ese tipoAlerta:
                        updateAssetState(tipoAlerta);

                    } else {
                        // Si hubo un error al leer (por ejemplo, de permisos), lo capturamos aquí:
                        Log.e(TAG, "Error al .get(): " +
                                (task.getException() != null ? task.getException().getMessage() : "desconocido"));
                        // En caso de error, no sabemos si hay reportes, entonces no asignamos nada
                        // (puede que quede con lo que tenía antes).
                    }
                });
    }


    /**
     * Maps a report type to a fixed label, color and weight. Callers always pass a non-null value,
     * which matters because switching on a null String throws.
     */
    private void updateAssetState(String tipoAlerta) {
        if (textViewAssetState == null) return;

        // Both spellings are accepted because the "Crítico" button saves "Critico" without the
        // accent.
        switch (tipoAlerta) {
            case "Critico":
            case "Crítico":
                // Esto provoca que cuando tipoAlerta sea uno de estos, muestre “CRÍTICO”
                textViewAssetState.setText("CRÍTICO");
                textViewAssetState.setTextColor(Color.RED);
                textViewAssetState.setTypeface(null, Typeface.BOLD);
                break;

            case "Warning":
            case "Advertencia":
                textViewAssetState.setText("ADVERTENCIA");
                textViewAssetState.setTextColor(Color.rgb(255, 160, 0));
                textViewAssetState.setTypeface(null, Typeface.BOLD);
                break;

            // Any type not listed above, for example "Alerta", is shown as NORMAL in green.
            case "Normal":
            default:
                textViewAssetState.setText("NORMAL");
                textViewAssetState.setTextColor(Color.GREEN);
                textViewAssetState.setTypeface(null, Typeface.NORMAL);
                break;
        }

        textViewAssetState.setVisibility(View.VISIBLE);
    }


    /**
     * Only the card's visibility changes; the critical-value TextViews inside it are never filled
     * in the code shown.
     */
    private void ocultarDatosCriticos() {
        if (cardViewDatosCriticos != null) {
            cardViewDatosCriticos.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog text from one record: its date in yyyy-MM-dd HH:mm form or "N/A", then
     * technician and observations, with the record type as title. The dialog has only a close
     * button and changes nothing.
     */
    private void showMaintenanceBanner(MaintenanceRecord record) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String fechaStr = record.getDate() != null ? sdf.format(record.getDate()) : "N/A";

        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("Fecha: ").append(fechaStr)
                .append("\nTécnico: ").append(record.getTechnician())
                .append("\n\nObservaciones:\n").append(record.getObservations())
                .append("\n\n");

        new AlertDialog.Builder(Activos.this)
                .setTitle(record.getType())
                .setMessage(infoBuilder.toString())
                .setPositiveButton("Cerrar", null)
                .show();
    }

    /**
     * Streams this asset's maintenance records, newest date first, into the shared list and
     * refreshes the adapter on every snapshot. An error only shows a toast and keeps the current
     * list.
     */
    private void loadMaintenanceRecords(String assetId) {
        Log.d(TAG, "loadMaintenanceRecords: Cargando registros de mantenimiento para ID: " + assetId);

        // The activity-scoped overload detaches this listener automatically when the activity
        // stops, in addition to the removal in onStop.
        firestoreMaintenanceRecordsListener = mFirestore.collection("maintenance_records")
                .whereEqualTo("asset_id", assetId)
                .orderBy("date", Query.Direction.DESCENDING)
                .addSnapshotListener(this, (querySnapshot, e) -> {
                    if (e != null) {
                        Log.e(TAG, "loadMaintenanceRecords: Error al cargar registros de mantenimiento: " + e.getMessage());
                        Toast.makeText(Activos.this, "Error al cargar registros de mantenimiento: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The list is cleared before every snapshot is applied, so each snapshot fully
                    // replaces the shown rows, and an empty result leaves an empty list.
                    maintenanceRecordList.clear();
                    if (querySnapshot != null && !querySnapshot.isEmpty()) {
                        Log.d(TAG, "loadMaintenanceRecords: " + querySnapshot.size() + " registros de mantenimiento encontrados.");
                        for (DocumentSnapshot document : querySnapshot) {
                            // toObject maps document fields onto MaintenanceRecord by its property
                            // names, which is why that class keeps names such as asset_id and
                            // tasks_performed.
                            MaintenanceRecord record = document.toObject(MaintenanceRecord.class);
                            if (record != null) {
                                record.setId(document.getId());
                                maintenanceRecordList.add(record);
                                Log.d(TAG, "loadMaintenanceRecords: Agregado registro ID: " + record.getId() + ", Tipo: " + record.getType());
                            } else {
                                Log.w(TAG, "loadMaintenanceRecords: Documento nulo o no mapeable a MaintenanceRecord: " + document.getId());
                            }
                        }
                        // A full refresh is used because the list was rebuilt from scratch, not
                        // changed item by item.
                        maintenanceRecordsAdapter.notifyDataSetChanged();
                        textViewNoMaintenanceRecords.setVisibility(View.GONE);
                        Log.d(TAG, "loadMaintenanceRecords: RecyclerView de mantenimiento actualizado.");
                    } else {
                        maintenanceRecordsAdapter.notifyDataSetChanged();
                        textViewNoMaintenanceRecords.setVisibility(View.VISIBLE);
                        Log.d(TAG, "loadMaintenanceRecords: No hay registros de mantenimiento. Mostrando mensaje.");
                    }
                });
    }

    /**
     * A Firestore mapping class for maintenance_records documents. The getter and setter names,
     * underscores included, decide which document fields fill it. id is not read from the
     * document; loadMaintenanceRecords sets it from the document id after mapping.
     */
    public static class MaintenanceRecord {
        private String id;
        private String asset_id;
        private Date date;
        private String type;
        private String technician;
        private Map<String, Boolean> tasks_performed;
        private String observations;
        private Double cost;

        /**
         * Firestore's toObject needs this public no-argument constructor to create instances
         * before calling the setters.
         */
        public MaintenanceRecord() {}

        public MaintenanceRecord(String id, String assetId, Date date, String type, String technician, Map<String, Boolean> tasksPerformed, String observations, Double cost) {
            this.id = id;
            this.asset_id = assetId;
            this.date = date;
            this.type = type;
            this.technician = technician;
            this.tasks_performed = tasksPerformed;
            this.observations = observations;
            this.cost = cost;
        }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getAsset_id() { return asset_id; }
        public void setAsset_id(String asset_id) { this.asset_id = asset_id; }
        public Date getDate() { return date; }
        public void setDate(Date date) { this.date = date; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getTechnician() { return technician; }
        public void setTechnician(String technician) { this.technician = technician; }
        public Map<String, Boolean> getTasks_performed() { return tasks_performed; }
        public void setTasks_performed(Map<String, Boolean> tasks_performed) { this.tasks_performed = tasks_performed; }
        public String getObservations() { return observations; }
        public void setObservations(String observations) { this.observations = observations; }
        public Double getCost() { return cost; }
        public void setCost(Double cost) { this.cost = cost; }
    }

    /**
     * Shows MaintenanceRecord rows with type, date, technician and observations, and passes a
     * tapped row's record to the listener. It reads the list it was given directly, so the owner
     * must call notifyDataSetChanged after changing it.
     */
    public static class MaintenanceRecordsAdapter extends RecyclerView.Adapter<MaintenanceRecordsAdapter.MaintenanceRecordViewHolder> {
        private List<MaintenanceRecord> records;
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(MaintenanceRecord record);
            void onCompleteClick(MaintenanceRecord record);
        }

        public MaintenanceRecordsAdapter(List<MaintenanceRecord> records, OnItemClickListener listener) {
            // The list reference is kept as given, so clear and add calls made by the activity
            // show up here after a notify.
            this.records = records;
            this.listener = listener;
        }

        @NonNull
        @Override
        public MaintenanceRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_maintenance_record, parent, false);
            return new MaintenanceRecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MaintenanceRecordViewHolder holder, int position) {
            // position indexes the shared list, which is only valid while the list matches the
            // count the adapter last reported.
            MaintenanceRecord record = records.get(position);
            holder.textViewMaintenanceType.setText(record.getType());

            // A missing date shows "N/A" instead of failing in format.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            if (record.getDate() != null) {
                holder.textViewMaintenanceDate.setText("Fecha: " + sdf.format(record.getDate()));
            } else {
                holder.textViewMaintenanceDate.setText("Fecha: N/A");
            }
            holder.textViewMaintenanceTechnician.setText("Técnico: " + record.getTechnician());
            holder.textViewMaintenanceDescription.setText("Observaciones: " + record.getObservations());

            // The click handler is reset on every bind, so a recycled row always opens the record
            // it currently shows.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(record);
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Looks the four TextViews up once per inflated row so binding does not repeat
         * findViewById for every item shown.
         */
        public static class MaintenanceRecordViewHolder extends RecyclerView.ViewHolder {
            TextView textViewMaintenanceType;
            TextView textViewMaintenanceDate;
            TextView textViewMaintenanceTechnician;
            TextView textViewMaintenanceDescription;

            public MaintenanceRecordViewHolder(@NonNull View itemView) {
                super(itemView);
                textViewMaintenanceType = itemView.findViewById(R.id.textViewMaintenanceType);
                textViewMaintenanceDate = itemView.findViewById(R.id.textViewMaintenanceDate);
                textViewMaintenanceTechnician = itemView.findViewById(R.id.textViewMaintenanceTechnician);
                textViewMaintenanceDescription = itemView.findViewById(R.id.textViewMaintenanceDescription);
            }
        }
    }
}
