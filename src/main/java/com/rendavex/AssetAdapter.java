/*
 * Shows a list of Asset objects in a RecyclerView, one row per asset, with a title, a location
 * line and a bulleted summary of its latest sensor values. onCreateViewHolder inflates a row, and
 * the holder caches its three TextViews. onBindViewHolder fills those views from the asset at that
 * position and sets the row's click handler. The adapter reads and changes the very list passed to
 * its constructor, so the owner and updateData work on that one list.
 */
package com.rendavex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.AssetViewHolder> {

    /**
     * Held by reference, so getItemCount and onBindViewHolder see whatever the owner has put in
     * it; after changing it the owner has to call a notify method.
     */
    private List<Asset> assetList;
    private OnItemClickListener listener;

    // Interface para manejar clics en los ítems
    public interface OnItemClickListener {
        /**
         * Receives the asset that was bound to the row when it was last shown.
         */
        void onItemClick(Asset asset);
    }

    // Constructor
    public AssetAdapter(List<Asset> assetList, OnItemClickListener listener) {
        this.assetList = assetList;
        this.listener = listener;
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Infla el layout para cada ítem
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_asset, parent, false);
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are resolved against it.
        return new AssetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        // Obtiene el activo en la posición actual
        final Asset currentAsset = assetList.get(position);

        // Establece el título con el tipo y el ID, y la ubicación
        holder.textViewAssetTitle.setText("# " + currentAsset.getAssetType() + " (" + currentAsset.getId() + ")");
        holder.textViewLocation.setText("- " + currentAsset.getSectorLocation());

        // Construye el mensaje de valores dinámicos
        if (currentAsset.getLatestValues() != null && !currentAsset.getLatestValues().isEmpty()) {
            StringBuilder message = new StringBuilder();
            
            for (Map.Entry<String, Object> entry : currentAsset.getLatestValues().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                
                // Personalizar el formato según el tipo de dato
                switch (key) {
                    case "Temperatura (°C)":
                        message.append("• Temp: ").append(value).append("°C\n");
                        break;
                    case "Corriente (A)":
                        message.append("• Corr: ").append(value).append("A\n");
                        break;
                    case "Consumo (kWh)":
                        message.append("• Cons: ").append(value).append("kWh\n");
                        break;
                    case "Humedad (%)":
                        message.append("• Hum: ").append(value).append("%\n");
                        break;
                    case "Vibracion (mm/s)":
                        message.append("• Vib: ").append(value).append(" mm/s\n");
                        break;
                    case "Estado":
                        message.append("• Estado: ").append(value).append("\n");
                        break;
                    case "Nivel Batería (%)":
                        message.append("• Batt: ").append(value).append("%\n");
                        break;
                    default:
                        message.append("• ").append(key).append(": ").append(value).append("\n");
                }
            }
            
            // Elimina el último salto de línea
            if (message.length() > 0) {
                // Every bullet ends in a newline, so the last one is cut. Temp 25 and Estado OK,
                // in the map's iteration order, give "• Temp: 25°C\n• Estado: OK".
                message.setLength(message.length() - 1);
            }
            
            holder.textViewLatestValues.setText(message.toString());
        } else {
            holder.textViewLatestValues.setText("Valores: Sin datos");
        }

        // Configura el listener para clics en el ítem
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is set again on every bind because rows are reused. It captures the
                // asset bound at that moment, and a null listener makes a click do nothing.
                if (listener != null) {
                    listener.onItemClick(currentAsset);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetList.size();
    }

    // Método para actualizar los datos del adaptador
    public void updateData(List<Asset> newAssetList) {
        // Empties the held list and copies the new items into it, so the list the owner passed in
        // stays the one displayed. A full refresh follows because no per-item changes are tracked.
        assetList.clear();
        assetList.addAll(newAssetList);
        notifyDataSetChanged();
    }

    // ViewHolder para los ítems
    static class AssetViewHolder extends RecyclerView.ViewHolder {
        TextView textViewAssetTitle, textViewLocation, textViewLatestValues;

        /**
         * The three view lookups run once per created row, not on every bind.
         */
        public AssetViewHolder(View itemView) {
            super(itemView);
            textViewAssetTitle = itemView.findViewById(R.id.textViewAssetTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewLatestValues = itemView.findViewById(R.id.textViewLatestValues);
        }
    }
}
