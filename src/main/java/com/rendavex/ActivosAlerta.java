/*
 * Shows a searchable list of the assets whose newest alert is of type "Critico" or "Advertencia".
 * A Firestore snapshot listener on "reports" keeps, for each asset id, only its newest alert and
 * collects the ids that qualify. Each time it does this, it reattaches a Realtime Database
 * listener on "components". That listener turns the last entry under each qualifying asset's
 * "data" node into an Asset. filterAssets then copies those Assets into the list the adapter
 * shows, narrowed by the search text, and a tap opens Activos with the asset id. onDestroy removes
 * both listeners.
 */
package com.rendavex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ActivosAlerta extends AppCompatActivity
        implements AssetAdapter.OnItemClickListener, SearchView.OnQueryTextListener {

    private static final String TAG = "ActivosAlerta";

    private RecyclerView recyclerView;
    private AssetAdapter assetAdapter;
    private List<Asset> assetList;
    private List<Asset> filteredAssetList;
    private SearchView searchView;

    private DatabaseReference realtimeDb;
    private ValueEventListener realtimeListener;

    private FirebaseFirestore firestore;
    private ListenerRegistration reportsListener;

    /**
     * Maps each asset id to the type and time of its newest alert. The reports listener rebuilds
     * it from scratch on every snapshot.
     */
    private final Map<String, Pair<String, Long>> ultimaAlertaPorActivo = new HashMap<>();
    /**
     * Holds the ids whose newest alert type matches Critico or Advertencia, ignoring case. The
     * realtime listener reads only these children of "components".
     */
    private final Set<String> activosConAlerta = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activos_alertas);

        firestore = FirebaseFirestore.getInstance();
        realtimeDb = FirebaseDatabase.getInstance().getReference("components");

        recyclerView = findViewById(R.id.recyclerViewAlerta);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        assetList = new ArrayList<>();
        filteredAssetList = new ArrayList<>();
        // The adapter is handed filteredAssetList itself, so filterAssets must change that list in
        // place and never replace it.
        assetAdapter = new AssetAdapter(filteredAssetList, this);
        recyclerView.setAdapter(assetAdapter);

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);

        // Only the reports listener starts here; the realtime listener is attached from inside it,
        // once a set of alerted ids exists.
        subscribeReportsListener();
    }

    private void subscribeReportsListener() {
        reportsListener = firestore.collection("reports")
                .addSnapshotListener((snapshot, e) -> {
                    if (e != null) {
                        Log.e(TAG, "Error al escuchar reports: " + e.getMessage(), e);
                        Toast.makeText(this, "Error cargando alertas.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (snapshot == null) return;

                    // Clearing both collections first drops assets whose reports are gone. A
                    // snapshot with no usable reports leaves the screen empty.
                    ultimaAlertaPorActivo.clear();
                    activosConAlerta.clear();

                    for (DocumentSnapshot doc : snapshot.getDocuments()) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> alerta = (Map<String, Object>) doc.get("alertaRelacionada");
                        if (alerta == null) continue;

                        String idActivo = Objects.toString(alerta.get("idActivo"), null);
                        String tipo = Objects.toString(alerta.get("tipo"), null);
                        Object tsObj = alerta.get("fecha");
                        Long ts = null;

                        // fecha may arrive as a Firestore Timestamp, converted to epoch
                        // milliseconds, or as a Long, used as stored. Any other type, including a
                        // missing fecha, skips the report.
                        if (tsObj instanceof Timestamp) {
                            ts = ((Timestamp) tsObj).toDate().getTime();
                        } else if (tsObj instanceof Long) {
                            ts = (Long) tsObj;
                        } else {
                            continue;
                        }

                        if (idActivo == null || tipo == null || ts == null) continue;

                        Pair<String, Long> previa = ultimaAlertaPorActivo.get(idActivo);
                        // The strict greater-than keeps the first report seen when two share a
                        // time. For example, (Advertencia, 100) followed by (Normal, 200) for
                        // asset "A" leaves (Normal, 200), so "A" is not listed.
                        if (previa == null || ts > previa.second) {
                            ultimaAlertaPorActivo.put(idActivo, new Pair<>(tipo, ts));
                        }
                    }

                    for (Map.Entry<String, Pair<String, Long>> entry : ultimaAlertaPorActivo.entrySet()) {
                        String idActivo = entry.getKey();
                        Pair<String, Long> info = entry.getValue();
                        String tipoAlerta = info.first;

                        if ("Critico".equalsIgnoreCase(tipoAlerta) ||
                                "Advertencia".equalsIgnoreCase(tipoAlerta)) {
                            activosConAlerta.add(idActivo);
                        }
                    }

                    Log.d(TAG, "Activos con alerta activa: " + activosConAlerta);

                    // Runs on every reports snapshot, so the Realtime Database is read again
                    // whenever the set of alerted ids changes.
                    subscribeRealtimeListener();
                });
    }

    private void subscribeRealtimeListener() {
        // Without this removal, each reports update would stack one more listener, and every one
        // of them would rewrite assetList.
        if (realtimeListener != null) realtimeDb.removeEventListener(realtimeListener);

        realtimeListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The listener receives the whole "components" tree on any change beneath it, so
                // the list is rebuilt from nothing each time.
                assetList.clear();

                for (String assetId : activosConAlerta) {
                    DataSnapshot assetNode = snapshot.child(assetId).child("data");
                    if (!assetNode.exists()) continue;

                    // Se queda con la última entrada registrada del activo
                    DataSnapshot lastEntry = null;
                    // Children come in key order. AgregarActivo writes keys as epoch seconds, so
                    // the final child is the newest entry.
                    for (DataSnapshot entry : assetNode.getChildren()) {
                        lastEntry = entry;
                    }
                    if (lastEntry == null) continue;

                    String assetType = lastEntry.child("asset_type").getValue(String.class);
                    String company = lastEntry.child("company").getValue(String.class);
                    String sectorLocation = lastEntry.child("sector_location").getValue(String.class);

                    @SuppressWarnings("unchecked")
                    Map<String, Object> values =
                            (Map<String, Object>) lastEntry.child("values").getValue();

                    // The placeholders keep assetType non-null, so filterAssets can call
                    // toLowerCase on it without a check. The id comes from activosConAlerta and is
                    // never null.
                    Asset activo = new Asset(
                            assetId,
                            assetType != null ? assetType : "Tipo N/D",
                            company != null ? company : "Empresa N/D",
                            sectorLocation != null ? sectorLocation : "Ubicación N/D",
                            values != null ? values : Collections.emptyMap()
                    );
                    assetList.add(activo);
                }

                // Reapplying the text already in the search box keeps the visible list in line
                // with the query after each data change.
                filterAssets(searchView.getQuery().toString());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Error Realtime DB: " + error.getMessage(), error.toException());
                Toast.makeText(ActivosAlerta.this, "Error cargando datos en tiempo real.",
                        Toast.LENGTH_SHORT).show();
            }
        };
        realtimeDb.addValueEventListener(realtimeListener);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterAssets(query);
        // Clearing focus takes the cursor out of the search box. Returning true marks the submit
        // as handled.
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filterAssets(newText);
        return true;
    }

    private void filterAssets(String query) {
        filteredAssetList.clear();
        // Matching is a case-insensitive substring test on id or type; for example, "bom" matches
        // a type of "Bomba". An empty or blank query shows everything.
        String filter = query.trim().toLowerCase();
        if (filter.isEmpty()) {
            filteredAssetList.addAll(assetList);
        } else {
            for (Asset a : assetList) {
                if (a.getId().toLowerCase().contains(filter) ||
                        a.getAssetType().toLowerCase().contains(filter)) {
                    filteredAssetList.add(a);
                }
            }
        }
        // The list is rebuilt wholesale, so the whole adapter is refreshed rather than single
        // items.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Asset asset) {
        Intent intent = new Intent(this, Activos.class);
        // Only the id travels, in the extra "asset_id".
        intent.putExtra("asset_id", asset.getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is null until it is first attached, which is why both are checked before
        // removal.
        if (reportsListener != null) reportsListener.remove();
        if (realtimeListener != null) realtimeDb.removeEventListener(realtimeListener);
    }

    /**
     * A two-value holder whose fields cannot be reassigned, used here for an alert's type and
     * time.
     */
    private static class Pair<F, S> {
        final F first; final S second;
        Pair(F first, S second) { this.first = first; this.second = second; }
    }
}
