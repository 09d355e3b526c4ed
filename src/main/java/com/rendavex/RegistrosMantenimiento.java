package com.rendavex;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Form for creating one maintenance record linked to the asset whose ID arrives in the Intent.
 */
public class RegistrosMantenimiento extends AppCompatActivity {

    /**
     * Callers must put the asset ID under this key, or the activity closes at once.
     */
    public static final String EXTRA_ASSET_ID = "asset_id";

    private String assetId; // ID del activo al que se vincula el registro

    private Spinner spinnerMaintenanceType;
    private EditText editTextTechnician;
    private EditText editTextDate;
    private EditText editTextTime;
    private EditText editTextObservations;
    private Button buttonSaveRecord;
    private Button buttonCancel;

    /**
     * One Calendar is shared by both pickers, so choosing a date keeps the chosen time and vice
     * versa, and each dialog reopens on the last value picked.
     */
    private Calendar calendar;
    private FirebaseFirestore mFirestore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mantenimiento_vista); // Usa el layout de mantenimiento_vista.xml

        mFirestore = FirebaseFirestore.getInstance();

        // Obtener el ID del activo de los extras del Intent
        assetId = getIntent().getStringExtra(EXTRA_ASSET_ID);

        // Validar que el ID del activo se recibió correctamente
        if (assetId == null) {
            Toast.makeText(this, "Error: ID de activo no proporcionado para el registro de mantenimiento.", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the return is needed. Without it, listeners would
            // be wired and a record could be saved with a null asset_id.
            finish(); // Cerrar la actividad si no hay ID válido
            return;
        }

        // Vincular vistas
        spinnerMaintenanceType = findViewById(R.id.spinnerMaintenanceType);
        editTextTechnician = findViewById(R.id.editTextTechnician);
        editTextDate = findViewById(R.id.editTextDate);
        editTextTime = findViewById(R.id.editTextTime);
        editTextObservations = findViewById(R.id.editTextObservations);
        buttonSaveRecord = findViewById(R.id.buttonSaveRecord);
        buttonCancel = findViewById(R.id.buttonCancel);

        calendar = Calendar.getInstance(); // Para el DatePicker y TimePicker

        // Configurar el Spinner de tipos de mantenimiento
        // Asegúrate de tener un arreglo de cadenas llamado 'maintenance_types' en res/values/arrays.xml
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.maintenance_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMaintenanceType.setAdapter(adapter);

        // Configurar el DatePicker para el campo de fecha
        editTextDate.setOnClickListener(v -> showDatePickerDialog());

        // Configurar el TimePicker para el campo de hora
        editTextTime.setOnClickListener(v -> showTimePickerDialog());

        // Listener para el botón Guardar
        buttonSaveRecord.setOnClickListener(v -> saveMaintenanceRecord());

        // Listener para el botón Cancelar
        buttonCancel.setOnClickListener(v -> finish()); // Cierra la actividad sin guardar
    }

    /**
     * Muestra un DatePickerDialog para seleccionar la fecha.
     */
    private void showDatePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    // The picker's month is zero-based like Calendar.MONTH, so it is set without
                    // any offset.
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Formatear la fecha y establecerla en el EditText
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    // Must use the same pattern as the parse in saveMaintenanceRecord.
                    editTextDate.setText(sdf.format(calendar.getTime()));
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Muestra un TimePickerDialog para seleccionar la hora.
     */
    private void showTimePickerDialog() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                (view, hourOfDay, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);

                    // Formatear la hora y establecerla en el EditText
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    // Must use the same pattern as the parse in saveMaintenanceRecord.
                    editTextTime.setText(sdf.format(calendar.getTime()));
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true); // true para formato 24 horas
        timePickerDialog.show();
    }

    /**
     * Recoge los datos del formulario y guarda el registro de mantenimiento en Firestore.
     */
    private void saveMaintenanceRecord() {
        String maintenanceType = spinnerMaintenanceType.getSelectedItem().toString();
        String technician = editTextTechnician.getText().toString().trim();
        String date = editTextDate.getText().toString().trim();
        String time = editTextTime.getText().toString().trim();
        String observations = editTextObservations.getText().toString().trim();

        // Validar que los campos obligatorios no estén vacíos
        if (technician.isEmpty() || date.isEmpty() || time.isEmpty() || maintenanceType.isEmpty()) {
            Toast.makeText(this, "Por favor, completa todos los campos obligatorios (Técnico, Fecha, Hora, Tipo).", Toast.LENGTH_LONG).show();
            return;
        }

        // Combinar fecha y hora para crear un objeto Date para Firestore
        Date maintenanceDateTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            // Both texts come from the pickers, which write "dd/MM/yyyy" and "HH:mm", so joining
            // them with one space yields exactly this pattern. If either pattern changes, this
            // parse throws ParseException and nothing is saved.
            maintenanceDateTime = sdf.parse(date + " " + time);
        } catch (ParseException e) {
            Toast.makeText(this, "Error en formato de fecha u hora. " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Crear un mapa con los datos del registro de mantenimiento
        Map<String, Object> maintenanceData = new HashMap<>();
        maintenanceData.put("asset_id", assetId); // Vincular el registro al activo correcto
        maintenanceData.put("type", maintenanceType);
        maintenanceData.put("technician", technician);
        // Stored as a Date rather than the typed text, so Firestore keeps a timestamp and records
        // sort chronologically instead of by string.
        maintenanceData.put("date", maintenanceDateTime); // Guardar como objeto Date
        maintenanceData.put("observations", observations);

        // Añadir el registro a la colección 'maintenance_records' en Firestore
        mFirestore.collection("maintenance_records").add(maintenanceData)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        Toast.makeText(RegistrosMantenimiento.this, "Registro de mantenimiento guardado exitosamente.", Toast.LENGTH_SHORT).show();
                        // The activity closes only on success. On failure the form stays filled so
                        // the user can retry.
                        finish(); // Cierra la actividad después de guardar exitosamente
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(RegistrosMantenimiento.this, "Error al guardar registro: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
