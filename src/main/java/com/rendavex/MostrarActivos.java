package com.rendavex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists all components live from Realtime Database and filters them by id or type as the user
 * types.
 */
public class MostrarActivos extends AppCompatActivity implements AssetAdapter.OnItemClickListener, SearchView.OnQueryTextListener {

    private static final String TAG = "MostrarActivos";

    private RecyclerView recyclerView;
    private SearchView searchView;
    private AssetAdapter assetAdapter;
    /**
     * Rebuilt in full on every snapshot; the filter always reads from here.
     */
    private List<Asset> assetList;         // Lista maestra con todos los activos
    /**
     * This exact list object is held by the adapter. It must be changed in place and never
     * reassigned, or the view stops updating.
     */
    private List<Asset> filteredAssetList; // Lista que se mostrará en el RecyclerView (filtrada)

    private DatabaseReference databaseReference;
    private ValueEventListener assetsValueEventListener; // Guardar referencia al listener principal

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar_activos);

        // Bloquear modo oscuro: forzar tema claro
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Inicializar RecyclerView
        recyclerView = findViewById(R.id.recyclerViewActivos);
        // Adapter changes are assumed not to change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inicializar listas
        assetList = new ArrayList<>();
        filteredAssetList = new ArrayList<>(); // Inicialmente vacía, se llenará con todos los datos

        // Inicializar adaptador y conectarlo al RecyclerView
        assetAdapter = new AssetAdapter(filteredAssetList, this);
        recyclerView.setAdapter(assetAdapter);

        // Inicializar SearchView
        searchView = findViewById(R.id.buscador);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Buscar componente por ID o Tipo...");

        // Inicializar Firebase Realtime Database
        databaseReference = FirebaseDatabase.getInstance().getReference("components");

        // Configurar el listener para actualizaciones en tiempo real de Firebase
        setupRealtimeListener();
    }

    /**
     * Configura el listener de Firebase para actualizaciones en tiempo real.
     */
    private void setupRealtimeListener() {
        assetsValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Limpiar ambas listas antes de añadir los nuevos datos
                assetList.clear();
                filteredAssetList.clear();

                if (snapshot.exists()) {
                    // Iterar sobre los nodos principales
                    for (DataSnapshot assetNode : snapshot.getChildren()) {
                        String assetId = assetNode.getKey(); // ID del activo

                        // Acceder al nodo 'data' dentro de cada activo
                        DataSnapshot dataNode = assetNode.child("data");

                        // Assets with no data node, or one without children, still appear, with
                        // placeholder text and an Estado entry.
                        if (dataNode.exists() && dataNode.hasChildren()) {
                            // Obtener lista de todos los nodos de datos
                            List<DataSnapshot> dataNodes = new ArrayList<>();
                            for (DataSnapshot dataChild : dataNode.getChildren()) {
                                dataNodes.add(dataChild);
                            }

                            // Seleccionar el último nodo (más reciente)
                            DataSnapshot lastDataNode = dataNodes.isEmpty() ? null : dataNodes.get(dataNodes.size() - 1);

                            if (lastDataNode != null) {
                                // Extraer datos del último nodo
                                String assetType = lastDataNode.child("asset_type").getValue(String.class);
                                String company = lastDataNode.child("company").getValue(String.class);
                                String sectorLocation = lastDataNode.child("sector_location").getValue(String.class);

                                // Procesar los últimos valores de sensores
                                Map<String, Object> latestValues = processSensorValues(lastDataNode.child("values"));

                                // Missing fields get placeholder text, so the filter never sees a
                                // null type.
                                Asset asset = new Asset(
                                        assetId,
                                        assetType != null ? assetType : "Tipo no especificado",
                                        company != null ? company : "Empresa no especificada",
                                        sectorLocation != null ? sectorLocation : "Ubicación no especificada",
                                        latestValues
                                );

                                assetList.add(asset);
                            } else {
                                // El nodo data existe pero está vacío
                                Asset asset = new Asset(
                                        assetId,
                                        "Datos incompletos",
                                        "N/A",
                                        "N/A",
                                        Collections.singletonMap("Estado", "Datos incompletos")
                                );
                                assetList.add(asset);
                                Log.w(TAG, "Nodo data vacío para asset ID: " + assetId);
                            }
                        } else {
                            // No existe nodo 'data' o no tiene hijos
                            Asset asset = new Asset(
                                    assetId,
                                    "Sin datos",
                                    "N/A",
                                    "N/A",
                                    Collections.singletonMap("Estado", "Sin datos registrados")
                            );
                            assetList.add(asset);
                            Log.d(TAG, "No existe nodo data para asset ID: " + assetId);
                        }
                    }

                    // Aplicar el filtro actual si hay una consulta activa, o mostrar todo si el SearchView está vacío
                    filterAssets(searchView.getQuery().toString());

                    Log.d(TAG, "Datos actualizados desde Firebase. Total activos cargados: " + assetList.size());
                } else {
                    // Limpiar la lista si no hay datos en Firebase
                    assetAdapter.updateData(new ArrayList<>());
                    Toast.makeText(MostrarActivos.this, "No hay activos registrados", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "No se encontraron activos en la base de datos");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Manejo de errores de base de datos
                Log.e(TAG, "Error en la lectura de datos: " + databaseError.getMessage());
                Toast.makeText(MostrarActivos.this, "Error al cargar datos: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        // Añadir el listener a la referencia de la base de datos
        databaseReference.addValueEventListener(assetsValueEventListener);
    }

    /**
     * Procesa los valores de los sensores desde un DataSnapshot
     */
    private Map<String, Object> processSensorValues(DataSnapshot valuesNode) {
        if (valuesNode.exists()) {
            try {
                // The cast fails for a scalar. A node with sequential integer keys comes back as a
                // List and fails too. Both cases land in the catch.
                Map<String, Object> values = (Map<String, Object>) valuesNode.getValue();
                return values != null ? values : Collections.emptyMap();
            } catch (Exception e) {
                Log.e(TAG, "Error al procesar valores de sensores: " + e.getMessage());
                // Rendered by the adapter's default branch as "• Error: Formato inválido".
                return Collections.singletonMap("Error", "Formato inválido");
            }
        }
        return Collections.emptyMap();
    }

    // --- Métodos para el SearchView ---
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Este método se llama cuando el usuario presiona el botón de búsqueda en el teclado.
        filterAssets(query);
        // Hides the keyboard after submit. Filtering has already run on each text change.
        searchView.clearFocus(); // Ocultar el teclado
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Este método se llama cada vez que el texto en el SearchView cambia.
        filterAssets(newText);
        return true;
    }

    /**
     * Filtra la lista de activos en función de la consulta de búsqueda.
     * @param query El texto de búsqueda.
     */
    private void filterAssets(String query) {
        filteredAssetList.clear(); // Limpiar la lista filtrada actual

        // An empty query shows everything. Clearing the box arrives here with "".
        if (query.isEmpty()) {
            // Si la consulta está vacía, mostrar todos los activos
            filteredAssetList.addAll(assetList);
        } else {
            // Case-insensitive substring match on id or type, both lowered with the same locale;
            // e.g. "bom" matches type "Bomba".
            String lowerCaseQuery = query.toLowerCase(Locale.getDefault());
            // Filtrar los activos que coincidan con el ID o el tipo
            for (Asset asset : assetList) {
                boolean matchesId = asset.getId().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery);
                // Never null here, since placeholders replace missing types.
                boolean matchesType = asset.getAssetType().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery);

                if (matchesId || matchesType) {
                    filteredAssetList.add(asset);
                }
            }
        }
        // Notificar al adaptador que los datos han cambiado
        assetAdapter.notifyDataSetChanged();
        Log.d(TAG, "Filtro aplicado. Query: '" + query + "', Activos filtrados: " + filteredAssetList.size());
    }


    // --- Manejo del Clic en el Item del RecyclerView ---
    @Override
    public void onItemClick(Asset asset) {
        // Cuando se hace clic en un activo, vamos a la actividad Activos.java
        Intent intent = new Intent(MostrarActivos.this, Activos.class);
        // Passes the component's key under "components" as asset_id.
        intent.putExtra("asset_id", asset.getId());
        startActivity(intent);
    }

    // --- Manejo del Ciclo de Vida de la Actividad ---
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseReference != null && assetsValueEventListener != null) {
            // Detaches the listener so snapshots stop arriving after the screen is gone.
            databaseReference.removeEventListener(assetsValueEventListener);
            Log.d(TAG, "Listener de Firebase removido en onDestroy.");
        }
    }
}
