/*
 * A data holder for one asset as ActivosAlerta lists it: id, type, company, location and the
 * sensor values from its latest data entry. It can be built all at once through the full
 * constructor, or empty and then filled through its setters.
 */
package com.rendavex;

import java.util.Map;

public class Asset {
    private String id;
    private String assetType;
    private String company;
    private String sectorLocation;
    private Map<String, Object> latestValues; // Solo los últimos valores

    public Asset() {
    }

    /**
     * The values map is kept as the reference given, not copied, so later changes to that map show
     * through getLatestValues.
     */
    public Asset(String id, String assetType, String company, String sectorLocation, Map<String, Object> latestValues) {
        this.id = id;
        this.assetType = assetType;
        this.company = company;
        this.sectorLocation = sectorLocation;
        this.latestValues = latestValues;
    }

    public String getId() {
        return id;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getCompany() {
        return company;
    }

    public String getSectorLocation() {
        return sectorLocation;
    }

    public Map<String, Object> getLatestValues() {
        return latestValues;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSectorLocation(String sectorLocation) {
        this.sectorLocation = sectorLocation;
    }

    public void setLatestValues(Map<String, Object> latestValues) {
        this.latestValues = latestValues;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ID: ").append(id).append("\n");
        sb.append("Tipo: ").append(assetType).append("\n");
        sb.append("Empresa: ").append(company).append("\n");
        sb.append("Ubicación: ").append(sectorLocation).append("\n");
        sb.append("Últimos Valores: ");
        // For example, values {a=1, b=2} print as "Últimos Valores: a: 1, b: 2". The trailing ", "
        // is trimmed only when an entry was written, an empty map prints nothing after the label,
        // and a null map prints N/A.
        if (latestValues != null) {
            for (Map.Entry<String, Object> entry : latestValues.entrySet()) {
                sb.append(entry.getKey()).append(": ").append(entry.getValue()).append(", ");
            }
            if (!latestValues.isEmpty()) {
                sb.setLength(sb.length() - 2); // Eliminar la última coma y espacio
            }
        } else {
            sb.append("N/A");
        }
        return sb.toString();
    }
}
