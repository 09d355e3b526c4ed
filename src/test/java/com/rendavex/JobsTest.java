/*
 * End-to-end tests, one per user job, run under Robolectric against the screens and both Firebase
 * stores. Each test seeds data through the AppTestSupport writers, starts a screen with setup()
 * and drives it by typing and clicking. It then asserts on shown text, started intents, finishing
 * state and what was stored. Some tests move a screen through pause, stop or destroy, then write
 * again and idle the looper to prove the screen no longer updates. That order matters: a write
 * made before the lifecycle change would still reach the views.
 */
package com.rendavex;

import static com.rendavex.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.firebase.Timestamp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rendavex.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** One test for each job the app offers (see ../shared/JOBS.md), run as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Test
    public void signInFromTheLauncherOpensTheDashboard() {
        // The intent comes from the manifest's launcher entry, so this also checks that
        // MainActivity is the screen the package opens with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rendavex");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity login = start(MainActivity.class, launch);

        // Only the user field is filled, so the empty-input branch must show its toast and start
        // nothing.
        type(login, R.id.username, "ana@rendavex.com");
        click(login, R.id.loginButton);
        assertEquals("Por favor, ingrese usuario y contraseña.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));

        // With both fields filled, the test expects sign-in to succeed, start HomeActivity and
        // finish the login screen.
        type(login, R.id.userpass, "clave");
        click(login, R.id.loginButton);
        assertEquals(HomeActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void dashboardCountsAssetsAndAlertsLiveAndNavigates() {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 30.0));
        entry("A2", 1700000000L, "Motor", "Planta 2", map("Corriente (A)", 5.0));
        report("A1", "Critico", new Timestamp(100, 0));
        // The controller is kept so this dashboard can be destroyed later in the test.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        // The total counts children of components, and the alert count comes from reports. A1's
        // single Critico report gives one alert.
        assertEquals("2", text(home, R.id.cantidadTotal));
        assertEquals("1", text(home, R.id.cantidadAlerta));

        entry("A3", 1700000000L, "Valvula", "Planta 3", map("Estado", "ok"));
        report("A2", "Advertencia", new Timestamp(100, 0));
        // The A3 entry and A2's Advertencia report are written after the screen is up. After
        // idle() the counts read 3 and 2, which shows the dashboard listens live instead of
        // reading once.
        idle();
        assertEquals("3", text(home, R.id.cantidadTotal));
        assertEquals("2", text(home, R.id.cantidadAlerta));

        // Each click queues one started intent and nextStarted pops it, so every assertion sees
        // only its own click's target.
        click(home, R.id.componentes);
        assertEquals(MostrarActivos.class.getName(), nextStarted(home));
        click(home, R.id.componentes2);
        assertEquals(ActivosAlerta.class.getName(), nextStarted(home));
        click(home, R.id.agregarActivo);
        assertEquals(AgregarActivo.class.getName(), nextStarted(home));
        click(home, R.id.btnLogout);
        assertEquals(MainActivity.class.getName(), nextStarted(home));
        assertTrue(home.isFinishing());
        // The dashboard is destroyed before A4 is written; if A4 were written first, the count
        // would rise whether or not the listener is removed.
        screen.pause().stop().destroy();
        entry("A4", 1700000000L, "Bomba", "Planta 4", map("Estado", "ok"));
        idle();
        assertEquals("3", text(home, R.id.cantidadTotal)); // a closed dashboard no longer listens
    }

    @Test
    public void addAssetStoresItUnderANewKeyWithOneEntry() {
        AgregarActivo form = Robolectric.buildActivity(AgregarActivo.class).setup().get();
        type(form, R.id.editTextAssetType, "Bomba");
        type(form, R.id.editTextCompany, "ACME");
        type(form, R.id.editTextLocation, "Planta 1");
        LinearLayout sensors = form.findViewById(R.id.linearLayoutSensorInputs);
        // Three rows are added and the third is removed through its own button, leaving indexes 0
        // and 1 for the code below.
        for (int i = 0; i < 3; i++) click(form, R.id.buttonAddSensor);
        sensors.getChildAt(2).findViewById(R.id.buttonRemoveSensor).performClick();
        assertEquals(2, sensors.getChildCount());
        ((EditText) sensors.getChildAt(0).findViewById(R.id.editTextSensorName)).setText("Temp. motor");
        ((EditText) sensors.getChildAt(0).findViewById(R.id.editTextSensorValue)).setText(" 21.5 ");
        click(form, R.id.buttonSaveActive); // '.' is not allowed in a key: refused, the form stays
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error al agregar activo: "));
        // The refusal stores nothing at all, not even the fields without the bad key.
        assertFalse(components().exists());
        assertFalse(form.isFinishing());
        ((EditText) sensors.getChildAt(0).findViewById(R.id.editTextSensorName)).setText("Temperatura (°C)");
        ((EditText) sensors.getChildAt(1).findViewById(R.id.editTextSensorName)).setText("Estado");
        ((EditText) sensors.getChildAt(1).findViewById(R.id.editTextSensorValue)).setText("ok");

        // Now the two rows hold "Temperatura (°C)" with " 21.5 " and "Estado" with "ok". The
        // padded number must come back as the Double 21.5, while the text stays a String.
        click(form, R.id.buttonSaveActive);

        // The test does not know the new asset's key, so it takes the only child of components.
        assertEquals(1, components().getChildrenCount());
        DataSnapshot asset = components().getChildren().iterator().next();
        assertEquals(1, asset.child("data").getChildrenCount());
        DataSnapshot entry = asset.child("data").getChildren().iterator().next();
        assertEquals("Bomba", entry.child("asset_type").getValue());
        assertEquals("ACME", entry.child("company").getValue());
        assertEquals("Planta 1", entry.child("sector_location").getValue());
        assertEquals(map("Temperatura (°C)", 21.5, "Estado", "ok"), entry.child("values").getValue());
        assertTrue(form.isFinishing());
    }

    @Test
    public void assetListShowsEachAssetsNewestEntryAndFilters() {
        // A1 has two entries 100 seconds apart. The row must come from the later one, seen in
        // "Planta 1 Norte" and 30.0.
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 20.0));
        entry("A1", 1700000100L, "Bomba", "Planta 1 Norte", map("Temperatura (°C)", 30.0));
        entry("A2", 1700000000L, "Motor", "Planta 2", map("Corriente (A)", 5.0));
        MostrarActivos list = Robolectric.buildActivity(MostrarActivos.class).setup().get();

        List<View> rows = rows(list, R.id.recyclerViewActivos);
        // The list has one row per asset, not per entry: three entries give two rows.
        assertEquals(2, rows.size());
        assertEquals("# Bomba (A1)", text(rows.get(0), R.id.textViewAssetTitle));
        assertEquals("- Planta 1 Norte", text(rows.get(0), R.id.textViewLocation));
        // "Temperatura (°C)" is shortened to "Temp", with the unit after the number.
        assertEquals("• Temp: 30.0°C", text(rows.get(0), R.id.textViewLatestValues));

        SearchView search = list.findViewById(R.id.buscador);
        // setQuery without submit must filter. Matching ignores case and covers the type ("MOT"
        // finds Motor) as well as the id ("a1" finds A1).
        search.setQuery("MOT", false);
        rows = rows(list, R.id.recyclerViewActivos);
        assertEquals(1, rows.size());
        assertEquals("# Motor (A2)", text(rows.get(0), R.id.textViewAssetTitle));
        search.setQuery("a1", false);
        rows = rows(list, R.id.recyclerViewActivos);
        assertEquals(1, rows.size());

        // The click must carry the id of the row shown after filtering, A1, not of what sat first
        // before the filter.
        rows.get(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Activos.class.getName(), next.getComponent().getClassName());
        assertEquals("A1", next.getStringExtra("asset_id"));
    }

    @Test
    public void alertListShowsAssetsWhoseNewestReportAlerts() {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 90.0));
        entry("A2", 1700000000L, "Motor", "Planta 2", map("Corriente (A)", 5.0));
        entry("A3", 1700000000L, "Valvula", "Planta 3", map("Estado", "ok"));
        report("A1", "Critico", new Timestamp(100, 0));
        report("A2", "Advertencia", new Timestamp(100, 0));
        report("A3", "Normal", new Timestamp(100, 0));
        ActivosAlerta alerts = Robolectric.buildActivity(ActivosAlerta.class).setup().get();

        // A3's newest report is Normal, so only A1 and A2 are listed. Titles go into a set because
        // row order is not fixed.
        Set<String> titles = new HashSet<>();
        for (View row : rows(alerts, R.id.recyclerViewAlerta)) titles.add(text(row, R.id.textViewAssetTitle));
        assertEquals(Set.of("# Bomba (A1)", "# Motor (A2)"), titles);

        ((SearchView) alerts.findViewById(R.id.searchView)).setQuery("motor", false);
        List<View> rows = rows(alerts, R.id.recyclerViewAlerta);
        assertEquals(1, rows.size());
        // After the "motor" search the single row is A2, and its click passes A2 on.
        rows.get(0).performClick();
        assertEquals("A2", shadowOf(alerts).getNextStartedActivity().getStringExtra("asset_id"));
    }

    @Test
    public void assetDetailShowsTheNewestEntry() {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 20.0));
        entry("A1", 1700000100L, "Bomba", "Planta 1 Norte", map("Temperatura (°C)", 30.0));
        // The assetTypes document keyed by the entry's asset_type supplies the name shown on the
        // type line.
        FirebaseFirestore.getInstance().collection("assetTypes").document("Bomba").set(map("name", "Bomba centrífuga"));
        ActivityController<Activos> screen = Robolectric.buildActivity(Activos.class, forAsset(Activos.class, "A1")).setup();
        Activos detail = screen.get();

        // The title keeps the raw type while the type line shows the looked-up name. With no
        // reports the state reads NORMAL.
        assertEquals("Bomba (A1)", text(detail, R.id.textViewAssetMainTitle));
        assertEquals("A1", text(detail, R.id.textViewAssetId));
        assertEquals("Planta 1 Norte", text(detail, R.id.textViewAssetLocation));
        assertEquals("Bomba centrífuga", text(detail, R.id.textViewAssetType));
        assertEquals("NORMAL", text(detail, R.id.textViewAssetState));
        LinearLayout readings = detail.findViewById(R.id.realtimeDataContainer);
        // There are two children: one line for the single reading plus the last-update line.
        assertEquals(2, readings.getChildCount());
        assertEquals("Temperatura (°C): 30.0", ((TextView) readings.getChildAt(0)).getText().toString());
        // The expected text is built from the entry seconds times 1000 in the default locale and
        // zone, so the check holds in any time zone.
        String updated = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date(1700000100000L));
        assertEquals("Última actualización: " + updated, ((TextView) readings.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textViewNoMaintenanceRecords).getVisibility());

        screen.pause().stop(); // a stopped screen keeps no readings listener
        // The first line still reads 30.0 after this 40.0 entry, which proves the stopped screen
        // ignored it.
        entry("A1", 1700000200L, "Bomba", "Planta 1 Norte", map("Temperatura (°C)", 40.0));
        idle();
        assertEquals("Temperatura (°C): 30.0", ((TextView) readings.getChildAt(0)).getText().toString());
    }

    @Test
    public void reportButtonsAddAReportAndTheStateFollows() throws InterruptedException {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 90.0));
        Activos detail = start(Activos.class, forAsset(Activos.class, "A1"));

        // A critical report sets the state at once. Its stored document copies the asset's
        // sector_location into alertaRelacionada.ubicacion.
        click(detail, R.id.buttonCriticalReport);
        assertEquals("CRÍTICO", text(detail, R.id.textViewAssetState));
        List<DocumentSnapshot> reports = documents("reports");
        assertEquals(1, reports.size());
        assertEquals("A1", reports.get(0).get("idActivo"));
        assertEquals("A1", reports.get(0).get("alertaRelacionada.idActivo"));
        assertEquals("Critico", reports.get(0).get("alertaRelacionada.tipo"));
        assertEquals("Planta 1", reports.get(0).get("alertaRelacionada.ubicacion"));
        // Both screens are opened after the first report and left open, so the later assertions
        // check that they follow new reports live.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivosAlerta alerts = Robolectric.buildActivity(ActivosAlerta.class).setup().get();
        assertEquals("1", text(home, R.id.cantidadAlerta));
        assertEquals(1, rows(alerts, R.id.recyclerViewAlerta).size());

        Thread.sleep(5); // a later report time
        click(detail, R.id.buttonWarningReport);
        assertEquals("ADVERTENCIA", text(detail, R.id.textViewAssetState));
        // Each sleep makes the next report strictly later, so the newest report is unambiguous.
        // The final Normal clears the alert, leaving a count of 0 and no rows.
        Thread.sleep(5);
        click(detail, R.id.buttonNormalReport);
        assertEquals("NORMAL", text(detail, R.id.textViewAssetState));
        // All three reports are kept; the state follows the newest, not how many exist.
        assertEquals(3, documents("reports").size());
        assertEquals("0", text(home, R.id.cantidadAlerta));
        assertEquals(0, rows(alerts, R.id.recyclerViewAlerta).size());
    }

    @Test
    public void manualReadingsWriteANewEntry() {
        // The entry holds two numbers and one text value. Because the asset has readings, the
        // manual-entry card is shown.
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 30.0, "Estado", "ok", "Humedad (%)", 40.0));
        Activos detail = start(Activos.class, forAsset(Activos.class, "A1"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cardViewManualEntry).getVisibility());
        LinearLayout form = detail.findViewById(R.id.manualEntryContainer);
        ((EditText) form.findViewWithTag("Temperatura (°C)")).setText("31.5");
        ((EditText) form.findViewWithTag("Estado")).setText("falla");

        click(detail, R.id.buttonSaveManualData);

        // Humedad (%) was not edited, and it is absent from the new entry's values; only the two
        // changed fields are written.
        DataSnapshot data = components().child("A1/data");
        assertEquals(2, data.getChildrenCount());
        DataSnapshot newest = null;
        // The loop keeps the last child, which the test takes as the newest entry.
        for (DataSnapshot entry : data.getChildren()) newest = entry;
        assertEquals(map("Temperatura (°C)", 31.5, "Estado", "falla"), newest.child("values").getValue());
        // asset_type in the new entry is copied from the existing one.
        assertEquals("Bomba", newest.child("asset_type").getValue());
        TextView firstReading = (TextView) ((LinearLayout) detail.findViewById(R.id.realtimeDataContainer)).getChildAt(0);
        // The regex accepts either reading first, since the order of values in the new entry is
        // not fixed.
        assertTrue(firstReading.getText().toString().matches("Temperatura \\(°C\\): 31.5|Estado: falla"));
    }

    @Test
    public void maintenanceHistoryListsNewestFirstAndOpensARecord() {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 30.0));
        FirebaseFirestore records = FirebaseFirestore.getInstance();
        // There are two records for A1 and one for A2. A2's record has the latest time, so its
        // absence shows the list filters by asset_id rather than only sorting.
        records.collection("maintenance_records").add(map("asset_id", "A1", "type", "Preventivo",
                "technician", "Ana", "date", new Date(1700000000000L), "observations", "Cambio de filtro"));
        records.collection("maintenance_records").add(map("asset_id", "A1", "type", "Correctivo",
                "technician", "Luis", "date", new Date(1700100000000L), "observations", "Cambio de rodamiento"));
        records.collection("maintenance_records").add(map("asset_id", "A2", "type", "Predictivo",
                "technician", "Eva", "date", new Date(1700200000000L), "observations", "Otro activo"));
        Activos detail = start(Activos.class, forAsset(Activos.class, "A1"));

        assertEquals(View.GONE, detail.findViewById(R.id.textViewNoMaintenanceRecords).getVisibility());
        List<View> rows = rows(detail, R.id.recyclerViewMaintenanceRecords);
        assertEquals(2, rows.size());
        // Correctivo has the later time, so it comes first.
        assertEquals("Correctivo", text(rows.get(0), R.id.textViewMaintenanceType));
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1700100000000L));
        assertEquals("Fecha: " + date, text(rows.get(0), R.id.textViewMaintenanceDate));
        assertEquals("Técnico: Luis", text(rows.get(0), R.id.textViewMaintenanceTechnician));
        assertEquals("Observaciones: Cambio de rodamiento", text(rows.get(0), R.id.textViewMaintenanceDescription));
        assertEquals("Preventivo", text(rows.get(1), R.id.textViewMaintenanceType));

        // Clicking a row opens a dialog whose message joins time, technician and observations with
        // the blank lines shown.
        rows.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fecha: " + date + "\nTécnico: Luis\n\nObservaciones:\nCambio de rodamiento\n\n",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void newMaintenanceRecordIsSavedFromTheAssetDetail() {
        entry("A1", 1700000000L, "Bomba", "Planta 1", map("Temperatura (°C)", 30.0));
        ActivityController<Activos> screen = Robolectric.buildActivity(Activos.class, forAsset(Activos.class, "A1")).setup();
        Activos detail = screen.get();
        click(detail, R.id.buttonNewMaintenanceRecord);
        screen.pause().stop(); // the form covers the detail screen
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RegistrosMantenimiento.class.getName(), next.getComponent().getClassName());
        // The form starts from the intent the detail screen sent, so the asset id travels with it.
        RegistrosMantenimiento form = start(RegistrosMantenimiento.class, next);

        ((Spinner) form.findViewById(R.id.spinnerMaintenanceType)).setSelection(1);
        type(form, R.id.editTextTechnician, "Ana");
        // The picked day fills the date field as dd/MM/yyyy. The picked time fills its field as
        // HH:mm, so 9 and 30 give 09:30.
        click(form, R.id.editTextDate);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, Calendar.DECEMBER, 17);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.editTextTime);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("17/12/2026", text(form, R.id.editTextDate));
        assertEquals("09:30", text(form, R.id.editTextTime));
        type(form, R.id.editTextObservations, "Cambio de rodamiento");

        click(form, R.id.buttonSaveRecord);

        List<DocumentSnapshot> records = documents("maintenance_records");
        assertEquals(1, records.size());
        assertEquals("A1", records.get(0).get("asset_id"));
        // Spinner position 1 is stored as Correctivo.
        assertEquals("Correctivo", records.get(0).get("type"));
        assertEquals("Ana", records.get(0).get("technician"));
        assertEquals("Cambio de rodamiento", records.get(0).get("observations"));
        // clear() zeroes seconds and milliseconds, so the stored date must equal the picked minute
        // exactly, in the default time zone.
        Calendar when = Calendar.getInstance();
        when.clear();
        when.set(2026, Calendar.DECEMBER, 17, 9, 30);
        assertEquals(when.getTime(), ((Timestamp) records.get(0).get("date")).toDate());
        assertTrue(form.isFinishing());

        // Bringing the detail screen back through restart, start and resume must reload its
        // records, so the new one shows without recreating the screen.
        screen.restart().start().resume();
        idle();
        assertEquals(View.GONE, detail.findViewById(R.id.textViewNoMaintenanceRecords).getVisibility());
        List<View> rows = rows(detail, R.id.recyclerViewMaintenanceRecords);
        assertEquals(1, rows.size());
        assertEquals("Técnico: Ana", text(rows.get(0), R.id.textViewMaintenanceTechnician));
    }

    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        // The inflater comes from a set-up activity, so layouts inflate with that activity's
        // theme.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).setup().get());
        Class<?>[] bindings = {ActivityActivosAlertasBinding.class, ActivityHomeBinding.class,
                ActivityMostrarActivosBinding.class, ActivoIndependienteBinding.class, AgregarActivoBinding.class,
                DialogMaintenanceDetailBinding.class, ListItemAlertBinding.class, ListItemAssetAlertaBinding.class,
                ListItemAssetBinding.class, ListItemMaintenanceRecordBinding.class, LoginBinding.class,
                MantenimientoVistaBinding.class, SensorInputPairBinding.class};
        for (Class<?> type : bindings) {
            // Each binding is inflated through its static inflate(LayoutInflater). Every public
            // field must be non-null, so a failure names the class and field.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getRoot());
            for (Field view : type.getFields()) assertNotNull(type.getSimpleName() + "." + view.getName(), view.get(binding));
        }
    }
}
