/*
 * Binds the seven text views of the dialog_maintenance_detail layout, whose root is a ScrollView,
 * to typed fields. inflate builds the tree and passes its root to bind. bind resolves the seven
 * ids in order and either returns an instance with every field set or throws, naming the first id
 * it could not find. Instances share no state, and the calls need no order beyond inflate or bind
 * coming first.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class DialogMaintenanceDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to ScrollView before it is stored
   * here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogMaintenanceCost;

  @NonNull
  public final TextView dialogMaintenanceDate;

  @NonNull
  public final TextView dialogMaintenanceObservations;

  @NonNull
  public final TextView dialogMaintenanceTasks;

  /**
   * A separate view from dialogMaintenanceTasks with its own id, and bind requires both of them to
   * be present.
   */
  @NonNull
  public final TextView dialogMaintenanceTasksList;

  @NonNull
  public final TextView dialogMaintenanceTechnician;

  @NonNull
  public final TextView dialogMaintenanceType;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private DialogMaintenanceDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogMaintenanceCost, @NonNull TextView dialogMaintenanceDate,
      @NonNull TextView dialogMaintenanceObservations, @NonNull TextView dialogMaintenanceTasks,
      @NonNull TextView dialogMaintenanceTasksList, @NonNull TextView dialogMaintenanceTechnician,
      @NonNull TextView dialogMaintenanceType) {
    this.rootView = rootView;
    this.dialogMaintenanceCost = dialogMaintenanceCost;
    this.dialogMaintenanceDate = dialogMaintenanceDate;
    this.dialogMaintenanceObservations = dialogMaintenanceObservations;
    this.dialogMaintenanceTasks = dialogMaintenanceTasks;
    this.dialogMaintenanceTasksList = dialogMaintenanceTasksList;
    this.dialogMaintenanceTechnician = dialogMaintenanceTechnician;
    this.dialogMaintenanceType = dialogMaintenanceType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id left at the failed id. If
    // dialogMaintenanceCost is the missing one, id stays R.id.dialogMaintenanceCost and none of
    // the other six lookups run.
    missingId: {
      id = R.id.dialogMaintenanceCost;
      TextView dialogMaintenanceCost = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceCost == null) {
        break missingId;
      }

      id = R.id.dialogMaintenanceDate;
      TextView dialogMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.dialogMaintenanceObservations;
      TextView dialogMaintenanceObservations = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceObservations == null) {
        break missingId;
      }

      id = R.id.dialogMaintenanceTasks;
      TextView dialogMaintenanceTasks = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceTasks == null) {
        break missingId;
      }

      id = R.id.dialogMaintenanceTasksList;
      TextView dialogMaintenanceTasksList = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceTasksList == null) {
        break missingId;
      }

      id = R.id.dialogMaintenanceTechnician;
      TextView dialogMaintenanceTechnician = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceTechnician == null) {
        break missingId;
      }

      id = R.id.dialogMaintenanceType;
      TextView dialogMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceType == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogMaintenanceDetailBinding((ScrollView) rootView, dialogMaintenanceCost,
          dialogMaintenanceDate, dialogMaintenanceObservations, dialogMaintenanceTasks,
          dialogMaintenanceTasksList, dialogMaintenanceTechnician, dialogMaintenanceType);
    }
    // Converts the failed int id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
