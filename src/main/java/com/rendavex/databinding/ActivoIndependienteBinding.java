/*
 * Gives typed access to the views of the activo_independiente layout, whose root is a ScrollView
 * holding five Buttons, three CardViews, two LinearLayouts, a RecyclerView and sixteen TextViews.
 * inflate creates the tree and passes its root to bind, or bind runs on a tree the caller already
 * has. bind resolves all twenty-six ids in a fixed order and constructs the object only when every
 * one is found, so each public field of a returned binding refers to a real view. The class stores
 * references only; filling text, wiring the buttons and supplying the RecyclerView's adapter
 * happen in calling code.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ActivoIndependienteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonCriticalReport;

  @NonNull
  public final Button buttonNewMaintenanceRecord;

  @NonNull
  public final Button buttonNormalReport;

  @NonNull
  public final Button buttonSaveManualData;

  @NonNull
  public final Button buttonWarningReport;

  @NonNull
  public final CardView cardViewCriticalAlertData;

  @NonNull
  public final CardView cardViewDatosCriticos;

  @NonNull
  public final CardView cardViewManualEntry;

  /**
   * bind only checks that this container and realtimeDataContainer exist; it neither reads nor
   * changes their children.
   */
  @NonNull
  public final LinearLayout manualEntryContainer;

  @NonNull
  public final LinearLayout realtimeDataContainer;

  /**
   * Stored without an adapter or layout manager being set here, so calling code must configure it
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerViewMaintenanceRecords;

  @NonNull
  public final TextView textViewAlertAsunto;

  @NonNull
  public final TextView textViewAlertDescription;

  @NonNull
  public final TextView textViewAlertFecha;

  @NonNull
  public final TextView textViewAlertTipo;

  @NonNull
  public final TextView textViewAlertUbicacion;

  @NonNull
  public final TextView textViewAlertValorActual;

  @NonNull
  public final TextView textViewAssetId;

  @NonNull
  public final TextView textViewAssetLocation;

  @NonNull
  public final TextView textViewAssetMainTitle;

  @NonNull
  public final TextView textViewAssetState;

  @NonNull
  public final TextView textViewAssetType;

  @NonNull
  public final TextView textViewCriticValue;

  @NonNull
  public final TextView textViewLastCriticUpdate;

  @NonNull
  public final TextView textViewNoMaintenanceRecords;

  @NonNull
  public final TextView textViewScreenTitle;

  /**
   * Private, so bind is the only way to build an instance. Sixteen parameters are TextViews and
   * five are Buttons, so bind's constructor call must pass arguments in exactly this order:
   * swapping two of the same type still compiles but binds each field to the wrong view.
   */
  private ActivoIndependienteBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonCriticalReport, @NonNull Button buttonNewMaintenanceRecord,
      @NonNull Button buttonNormalReport, @NonNull Button buttonSaveManualData,
      @NonNull Button buttonWarningReport, @NonNull CardView cardViewCriticalAlertData,
      @NonNull CardView cardViewDatosCriticos, @NonNull CardView cardViewManualEntry,
      @NonNull LinearLayout manualEntryContainer, @NonNull LinearLayout realtimeDataContainer,
      @NonNull RecyclerView recyclerViewMaintenanceRecords, @NonNull TextView textViewAlertAsunto,
      @NonNull TextView textViewAlertDescription, @NonNull TextView textViewAlertFecha,
      @NonNull TextView textViewAlertTipo, @NonNull TextView textViewAlertUbicacion,
      @NonNull TextView textViewAlertValorActual, @NonNull TextView textViewAssetId,
      @NonNull TextView textViewAssetLocation, @NonNull TextView textViewAssetMainTitle,
      @NonNull TextView textViewAssetState, @NonNull TextView textViewAssetType,
      @NonNull TextView textViewCriticValue, @NonNull TextView textViewLastCriticUpdate,
      @NonNull TextView textViewNoMaintenanceRecords, @NonNull TextView textViewScreenTitle) {
    this.rootView = rootView;
    this.buttonCriticalReport = buttonCriticalReport;
    this.buttonNewMaintenanceRecord = buttonNewMaintenanceRecord;
    this.buttonNormalReport = buttonNormalReport;
    this.buttonSaveManualData = buttonSaveManualData;
    this.buttonWarningReport = buttonWarningReport;
    this.cardViewCriticalAlertData = cardViewCriticalAlertData;
    this.cardViewDatosCriticos = cardViewDatosCriticos;
    this.cardViewManualEntry = cardViewManualEntry;
    this.manualEntryContainer = manualEntryContainer;
    this.realtimeDataContainer = realtimeDataContainer;
    this.recyclerViewMaintenanceRecords = recyclerViewMaintenanceRecords;
    this.textViewAlertAsunto = textViewAlertAsunto;
    this.textViewAlertDescription = textViewAlertDescription;
    this.textViewAlertFecha = textViewAlertFecha;
    this.textViewAlertTipo = textViewAlertTipo;
    this.textViewAlertUbicacion = textViewAlertUbicacion;
    this.textViewAlertValorActual = textViewAlertValorActual;
    this.textViewAssetId = textViewAssetId;
    this.textViewAssetLocation = textViewAssetLocation;
    this.textViewAssetMainTitle = textViewAssetMainTitle;
    this.textViewAssetState = textViewAssetState;
    this.textViewAssetType = textViewAssetType;
    this.textViewCriticValue = textViewCriticValue;
    this.textViewLastCriticUpdate = textViewLastCriticUpdate;
    this.textViewNoMaintenanceRecords = textViewNoMaintenanceRecords;
    this.textViewScreenTitle = textViewScreenTitle;
  }

  /**
   * The return type is narrowed to ScrollView, so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivoIndependienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() into the window
    // or a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivoIndependienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can create layout parameters that fit it, while attachToRoot
    // false keeps the return value as the ScrollView root that bind expects instead of parent.
    View root = inflater.inflate(R.layout.activo_independiente, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the inflated layout; a null parent with attachToParent
      // true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivoIndependienteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which goes into the error message.
    int id;
    // Ids are checked in alphabetical order of their names, so when several views are absent the
    // exception names the first in that order; for example, with both cardViewManualEntry and
    // textViewAssetId missing, the message reports cardViewManualEntry.
    missingId: {
      id = R.id.buttonCriticalReport;
      // If a view with this id exists but is not a Button, the assignment throws
      // ClassCastException rather than reaching the missing-view exception; every typed lookup in
      // this block behaves the same way.
      Button buttonCriticalReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonCriticalReport == null) {
        break missingId;
      }

      id = R.id.buttonNewMaintenanceRecord;
      Button buttonNewMaintenanceRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewMaintenanceRecord == null) {
        break missingId;
      }

      id = R.id.buttonNormalReport;
      Button buttonNormalReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormalReport == null) {
        break missingId;
      }

      id = R.id.buttonSaveManualData;
      Button buttonSaveManualData = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveManualData == null) {
        break missingId;
      }

      id = R.id.buttonWarningReport;
      Button buttonWarningReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonWarningReport == null) {
        break missingId;
      }

      // The three CardViews are checked before the LinearLayouts, as alphabetical order puts them
      // there.
      id = R.id.cardViewCriticalAlertData;
      CardView cardViewCriticalAlertData = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCriticalAlertData == null) {
        break missingId;
      }

      id = R.id.cardViewDatosCriticos;
      CardView cardViewDatosCriticos = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDatosCriticos == null) {
        break missingId;
      }

      id = R.id.cardViewManualEntry;
      CardView cardViewManualEntry = ViewBindings.findChildViewById(rootView, id);
      if (cardViewManualEntry == null) {
        break missingId;
      }

      id = R.id.manualEntryContainer;
      LinearLayout manualEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryContainer == null) {
        break missingId;
      }

      id = R.id.realtimeDataContainer;
      LinearLayout realtimeDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (realtimeDataContainer == null) {
        break missingId;
      }

      // Found here like any other view; attaching an adapter is left to the code that uses the
      // binding.
      id = R.id.recyclerViewMaintenanceRecords;
      RecyclerView recyclerViewMaintenanceRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaintenanceRecords == null) {
        break missingId;
      }

      // The next six lookups cover the TextViews whose ids start with textViewAlert; each must be
      // present or binding stops at the first one missing.
      id = R.id.textViewAlertAsunto;
      TextView textViewAlertAsunto = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertAsunto == null) {
        break missingId;
      }

      id = R.id.textViewAlertDescription;
      TextView textViewAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertDescription == null) {
        break missingId;
      }

      id = R.id.textViewAlertFecha;
      TextView textViewAlertFecha = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertFecha == null) {
        break missingId;
      }

      id = R.id.textViewAlertTipo;
      TextView textViewAlertTipo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertTipo == null) {
        break missingId;
      }

      id = R.id.textViewAlertUbicacion;
      TextView textViewAlertUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertUbicacion == null) {
        break missingId;
      }

      id = R.id.textViewAlertValorActual;
      TextView textViewAlertValorActual = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertValorActual == null) {
        break missingId;
      }

      // The textViewAsset ids follow, again in alphabetical order of their names.
      id = R.id.textViewAssetId;
      TextView textViewAssetId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssetId == null) {
        break missingId;
      }

      id = R.id.textViewAssetLocation;
      TextView textViewAssetLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssetLocation == null) {
        break missingId;
      }

      id = R.id.textViewAssetMainTitle;
      TextView textViewAssetMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssetMainTitle == null) {
        break missingId;
      }

      id = R.id.textViewAssetState;
      TextView textViewAssetState = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssetState == null) {
        break missingId;
      }

      id = R.id.textViewAssetType;
      TextView textViewAssetType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssetType == null) {
        break missingId;
      }

      id = R.id.textViewCriticValue;
      TextView textViewCriticValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriticValue == null) {
        break missingId;
      }

      id = R.id.textViewLastCriticUpdate;
      TextView textViewLastCriticUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastCriticUpdate == null) {
        break missingId;
      }

      id = R.id.textViewNoMaintenanceRecords;
      TextView textViewNoMaintenanceRecords = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMaintenanceRecords == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-six views were found with their declared
      // classes.
      id = R.id.textViewScreenTitle;
      TextView textViewScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewScreenTitle == null) {
        break missingId;
      }

      // The only construction path; rootView is cast to ScrollView here, so a tree whose root is
      // another class fails with ClassCastException even when every child view is present.
      return new ActivoIndependienteBinding((ScrollView) rootView, buttonCriticalReport,
          buttonNewMaintenanceRecord, buttonNormalReport, buttonSaveManualData, buttonWarningReport,
          cardViewCriticalAlertData, cardViewDatosCriticos, cardViewManualEntry, manualEntryContainer,
          realtimeDataContainer, recyclerViewMaintenanceRecords, textViewAlertAsunto,
          textViewAlertDescription, textViewAlertFecha, textViewAlertTipo, textViewAlertUbicacion,
          textViewAlertValorActual, textViewAssetId, textViewAssetLocation, textViewAssetMainTitle,
          textViewAssetState, textViewAssetType, textViewCriticValue, textViewLastCriticUpdate,
          textViewNoMaintenanceRecords, textViewScreenTitle);
    }
    // getResourceName turns the numeric id kept from the failed step into its package:type/entry
    // name, so the NullPointerException message identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
