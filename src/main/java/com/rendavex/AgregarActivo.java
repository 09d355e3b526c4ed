/*
 * A form for creating an asset from a type, a company, a location and any number of sensor
 * name/value rows, which are added and removed at run time. On save it checks the three required
 * fields and gathers the complete sensor rows into a map. It then writes one entry to
 * components/<new push key>/data/<epoch seconds>. On success it shows the new id and closes the
 * screen; on failure it shows the error and keeps the form open.
 */
package com.rendavex;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class AgregarActivo extends AppCompatActivity {

    private static final String TAG = "AgregarActivo";

    private EditText editTextAssetType;
    private EditText editTextCompany;
    private EditText editTextLocation;
    private LinearLayout linearLayoutSensorInputs;
    private Button buttonAddSensor;
    private Button buttonSaveActive;

    private DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agregar_activo);

        editTextAssetType = findViewById(R.id.editTextAssetType);
        editTextCompany = findViewById(R.id.editTextCompany);
        editTextLocation = findViewById(R.id.editTextLocation);
        linearLayoutSensorInputs = findViewById(R.id.linearLayoutSensorInputs);
        buttonAddSensor = findViewById(R.id.buttonAddSensor);
        buttonSaveActive = findViewById(R.id.buttonSaveActive);

        databaseReference = FirebaseDatabase.getInstance().getReference("components");

        buttonAddSensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSensorInputPair();
            }
        });

        buttonSaveActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAssetToFirebase();
            }
        });
    }

    private void addSensorInputPair() {
        // Inflating with attachToRoot false lets the row take the container's layout params while
        // still being added explicitly at the end.
        View sensorPairView = LayoutInflater.from(this).inflate(R.layout.sensor_input_pair, linearLayoutSensorInputs, false);
        EditText editTextSensorName = sensorPairView.findViewById(R.id.editTextSensorName);
        EditText editTextSensorValue = sensorPairView.findViewById(R.id.editTextSensorValue);
        Button buttonRemoveSensor = sensorPairView.findViewById(R.id.buttonRemoveSensor);

        // The tags record the child count at insertion, and removing a row does not renumber the
        // others. saveAssetToFirebase finds fields by view id, not by these tags.
        editTextSensorName.setTag("sensorName_" + linearLayoutSensorInputs.getChildCount());
        editTextSensorValue.setTag("sensorValue_" + linearLayoutSensorInputs.getChildCount());
        buttonRemoveSensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a row is removed, the next save no longer sees its values, because saving
                // walks only the rows still in the container.
                linearLayoutSensorInputs.removeView(sensorPairView);
            }
        });

        linearLayoutSensorInputs.addView(sensorPairView);
    }

    private void saveAssetToFirebase() {
        String assetType = editTextAssetType.getText().toString().trim();
        String company = editTextCompany.getText().toString().trim();
        String location = editTextLocation.getText().toString().trim();

        // Only these three fields are required. Having no sensor rows is allowed and stores an
        // empty values map.
        if (assetType.isEmpty() || company.isEmpty() || location.isEmpty()) {
            Toast.makeText(this, "Por favor, complete todos los campos obligatorios.", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> initialValues = new HashMap<>();
        // Rows are read in on-screen order. When two rows share a sensor name, the later row's
        // value overwrites the earlier one.
        for (int i = 0; i < linearLayoutSensorInputs.getChildCount(); i++) {
            View sensorPairView = linearLayoutSensorInputs.getChildAt(i);
            EditText editTextSensorName = sensorPairView.findViewById(R.id.editTextSensorName);
            EditText editTextSensorValue = sensorPairView.findViewById(R.id.editTextSensorValue);

            String sensorName = editTextSensorName.getText().toString().trim();
            String sensorValueStr = editTextSensorValue.getText().toString().trim();

            if (!sensorName.isEmpty() && !sensorValueStr.isEmpty()) {
                try {
                    // For example, "12.5" is stored as 12.5, "12" as the Double 12.0, and "alto"
                    // falls through to be stored as the text itself.
                    double sensorValue = Double.parseDouble(sensorValueStr);
                    initialValues.put(sensorName, sensorValue);
                } catch (NumberFormatException e) {
                    initialValues.put(sensorName, sensorValueStr);
                }
            } else if (!sensorName.isEmpty() || !sensorValueStr.isEmpty()) {
                Toast.makeText(this, "Par de sensor incompleto: '" + (sensorName.isEmpty() ? sensorValueStr : sensorName) + "'. No se guardará.", Toast.LENGTH_LONG).show();
            }
        }

        // push() makes a unique key on the device without a server round trip, and that key
        // becomes the asset id shown on success.
        DatabaseReference newAssetRef = databaseReference.push();
        String assetId = newAssetRef.getKey();

        Map<String, Object> assetData = new HashMap<>();
        assetData.put("asset_type", assetType);
        assetData.put("company", company);
        assetData.put("sector_location", location);
        // The time is stored in seconds, the same unit used for the child key under "data" that
        // ActivosAlerta walks to find the newest entry.
        assetData.put("timestamp", System.currentTimeMillis() / 1000);
        assetData.put("values", initialValues);

        Task<Void> write;
        try {
            write = newAssetRef.child("data").child(String.valueOf(System.currentTimeMillis() / 1000)).setValue(assetData);
        } catch (DatabaseException e) {
            // A sensor name holding '.', '#', '$', '[', ']' or '/' is not a valid key, and the
            // write is refused at once. The refusal takes the failure path below.
            write = Tasks.forException(e);
        }
        // finish() runs only on success, so a failed write leaves the user's input in place for
        // another try.
        write
                .addOnSuccessListener(aVoid -> {
                    Toast.makeText(AgregarActivo.this, "Activo agregado exitosamente. ID: " + assetId, Toast.LENGTH_LONG).show();
                    Log.d(TAG, "Activo agregado: " + assetId + " con datos: " + assetData.toString());
                    finish();
                })
                .addOnFailureListener(e -> {
                    Toast.makeText(AgregarActivo.this, "Error al agregar activo: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e(TAG, "Error al agregar activo: " + e.getMessage(), e);
                });
    }
}
