/*
 * Tests for the rules behind the screens. They cover which report counts as an alert, how readings
 * are shortened, how missing data is filled in, what the forms refuse, when the detail screen
 * closes and how report types map to the shown state. Each test seeds the stores through
 * AppTestSupport, starts a screen with setup() and asserts on text, toasts, stored data or
 * finishing state.
 */
package com.rendavex;

import static com.rendavex.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.Timestamp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void onlyEachAssetsNewestReportCountsAsAnAlert() {
        // Each of the five assets gets one plain entry, so the alert count depends on reports
        // alone.
        for (String id : new String[] {"A1", "A2", "A3", "A4", "A5"}) entry(id, 1700000000L, "Tipo" + id, "Planta", map("Estado", "ok"));
        report("A1", "Critico", new Timestamp(100, 0));
        report("A1", "Normal", new Timestamp(200, 0)); // a later Normal clears it
        report("A2", "Normal", new Timestamp(100, 0));
        report("A2", "advertencia", new Timestamp(200, 0)); // any case
        report("A3", "CRITICO", 300000L); // epoch millis
        report("A4", "Critico", "ayer"); // another fecha type is skipped
        FirebaseFirestore.getInstance().collection("reports").add(map("idActivo", "A5")); // no alertaRelacionada

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A1's newest is Normal, so it is cleared. A2's newest is advertencia and A3 has CRITICO
        // with numeric fecha, so both alert. A4 and A5 are skipped, which gives 2.
        assertEquals("2", text(home, R.id.cantidadAlerta));
        ActivosAlerta alerts = Robolectric.buildActivity(ActivosAlerta.class).setup().get();
        Set<String> titles = new HashSet<>();
        for (View row : rows(alerts, R.id.recyclerViewAlerta)) titles.add(text(row, R.id.textViewAssetTitle));
        assertEquals(Set.of("# TipoA2 (A2)", "# TipoA3 (A3)"), titles);
    }

    @Test
    public void assetListFormatsReadingsAndFillsMissingData() {
        // There is one reading per shortened label, plus Presión, which keeps its name.
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 21.0, "Corriente (A)", 5.0,
                "Consumo (kWh)", 3.0, "Humedad (%)", 40.0, "Estado", "ok",
                "Nivel Batería (%)", 90.0, "Presión", 2.0));
        // A2 has a node but no data, and A3 has an entry holding only company.
        FirebaseDatabase.getInstance().getReference("components/A2/name").setValue("Sin lecturas");
        FirebaseDatabase.getInstance().getReference("components/A3/data/1700000000").setValue(map("company", "ACME"));
        MostrarActivos list = Robolectric.buildActivity(MostrarActivos.class).setup().get();

        List<View> rows = rows(list, R.id.recyclerViewActivos);
        // Lines are compared as sets because their order within a row is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("• Temp: 21.0°C", "• Corr: 5.0A", "• Cons: 3.0kWh", "• Hum: 40.0%",
                "• Estado: ok", "• Batt: 90.0%", "• Presión: 2.0")),
                new HashSet<>(Arrays.asList(text(rows.get(0), R.id.textViewLatestValues).split("\n"))));
        // A2 without data gets a "Sin datos" title, "N/A" location and a single status line. A3
        // has an entry lacking type, location and values, so each shows its own not-specified
        // text.
        assertEquals("# Sin datos (A2)", text(rows.get(1), R.id.textViewAssetTitle));
        assertEquals("- N/A", text(rows.get(1), R.id.textViewLocation));
        assertEquals("• Estado: Sin datos registrados", text(rows.get(1), R.id.textViewLatestValues));
        assertEquals("# Tipo no especificado (A3)", text(rows.get(2), R.id.textViewAssetTitle));
        assertEquals("- Ubicación no especificada", text(rows.get(2), R.id.textViewLocation));
        assertEquals("Valores: Sin datos", text(rows.get(2), R.id.textViewLatestValues));
        // The service refuses '/' in a key, so this reading can reach a row only as an Asset.
        AssetAdapter adapter = new AssetAdapter(List.of(new Asset("A4", "Bomba", "ACME", "Planta 4", map("Vibracion (mm/s)", 1.5))), null);
        // The holder is created and bound by hand, the same way rows() does it, with the list as
        // parent.
        AssetAdapter.AssetViewHolder holder = adapter.createViewHolder(list.findViewById(R.id.recyclerViewActivos), 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("• Vib: 1.5 mm/s", text(holder.itemView, R.id.textViewLatestValues));
    }

    @Test
    public void addAssetRequiresItsFieldsAndSkipsHalfFilledRows() {
        AgregarActivo form = Robolectric.buildActivity(AgregarActivo.class).setup().get();
        type(form, R.id.editTextAssetType, "Bomba");
        type(form, R.id.editTextCompany, "ACME");
        // Whitespace-only text counts as empty, so the save is refused and nothing is written.
        type(form, R.id.editTextLocation, "   ");
        click(form, R.id.buttonSaveActive);
        assertEquals("Por favor, complete todos los campos obligatorios.", ShadowToast.getTextOfLatestToast());
        assertFalse(components().exists());
        assertFalse(form.isFinishing());

        type(form, R.id.editTextLocation, "Planta 1");
        click(form, R.id.buttonAddSensor);
        // The first sensor row gets only a name and the second stays blank. The half-filled one is
        // named in a toast and dropped, and the asset still saves with no values.
        click(form, R.id.buttonAddSensor);
        LinearLayout sensors = form.findViewById(R.id.linearLayoutSensorInputs);
        ((EditText) sensors.getChildAt(0).findViewById(R.id.editTextSensorName)).setText("Presión");
        click(form, R.id.buttonSaveActive);
        // showedToast searches every toast shown, since later toasts may replace the latest one.
        assertTrue(ShadowToast.showedToast("Par de sensor incompleto: 'Presión'. No se guardará."));
        DataSnapshot entry = components().getChildren().iterator().next().child("data").getChildren().iterator().next();
        assertEquals("Bomba", entry.child("asset_type").getValue());
        assertFalse(entry.hasChild("values"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void maintenanceFormNeedsAnAssetAndEveryRequiredField() {
        Intent noAsset = new Intent(RuntimeEnvironment.getApplication(), RegistrosMantenimiento.class);
        // Without asset_id the form finishes at once.
        assertTrue(start(RegistrosMantenimiento.class, noAsset).isFinishing());

        RegistrosMantenimiento form = start(RegistrosMantenimiento.class, forAsset(RegistrosMantenimiento.class, "A1"));
        type(form, R.id.editTextTechnician, "Ana");
        // With date and time still empty, the save is refused and no record is written.
        click(form, R.id.buttonSaveRecord);
        assertEquals("Por favor, completa todos los campos obligatorios (Técnico, Fecha, Hora, Tipo).",
                ShadowToast.getTextOfLatestToast());
        assertTrue(documents("maintenance_records").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void assetDetailClosesWithoutAnAssetOrItsData() {
        assertTrue(start(Activos.class, new Intent(RuntimeEnvironment.getApplication(), Activos.class)).isFinishing());
        // A9 exists but has no data entries, which also closes the detail screen.
        FirebaseDatabase.getInstance().getReference("components/A9/name").setValue("Sin lecturas");
        assertTrue(start(Activos.class, forAsset(Activos.class, "A9")).isFinishing());
    }

    @Test
    public void assetDetailStateFollowsTheNewestReportType() {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Estado", "ok"));
        // Each pair is a stored type and the label expected for it. Accented and English spellings
        // map to the same label, and an unknown type falls back to NORMAL.
        String[][] shown = {{"Critico", "CRÍTICO"}, {"Crítico", "CRÍTICO"}, {"Advertencia", "ADVERTENCIA"},
                {"Warning", "ADVERTENCIA"}, {"Normal", "NORMAL"}, {"Revisar", "NORMAL"}};
        for (int i = 0; i < shown.length; i++) {
            // Each round adds a report one second later, so it is the newest and decides the state
            // of the newly started screen.
            report("A1", shown[i][0], new Timestamp(100 + i, 0));
            Activos detail = start(Activos.class, forAsset(Activos.class, "A1"));
            assertEquals(shown[i][0], shown[i][1], text(detail, R.id.textViewAssetState));
            // No assetTypes document exists, so the type line shows the raw type followed by
            // "(Tipo Desconocido)".
            assertEquals("Bomba (Tipo Desconocido)", text(detail, R.id.textViewAssetType));
        }
    }
}
