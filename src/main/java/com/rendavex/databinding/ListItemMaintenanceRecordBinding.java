/*
 * Binds the list_item_maintenance_record layout, whose root is an androidx CardView holding four
 * text views for date, description, technician and type. inflate builds the tree and passes its
 * root to bind. bind resolves the four ids in order and returns an instance only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ListItemMaintenanceRecordBinding implements ViewBinding {
  /**
   * Kept as a CardView because bind casts the root to that class; it is exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewMaintenanceDate;

  @NonNull
  public final TextView textViewMaintenanceDescription;

  @NonNull
  public final TextView textViewMaintenanceTechnician;

  @NonNull
  public final TextView textViewMaintenanceType;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ListItemMaintenanceRecordBinding(@NonNull CardView rootView,
      @NonNull TextView textViewMaintenanceDate,
      @NonNull TextView textViewMaintenanceDescription,
      @NonNull TextView textViewMaintenanceTechnician, @NonNull TextView textViewMaintenanceType) {
    this.rootView = rootView;
    this.textViewMaintenanceDate = textViewMaintenanceDate;
    this.textViewMaintenanceDescription = textViewMaintenanceDescription;
    this.textViewMaintenanceTechnician = textViewMaintenanceTechnician;
    this.textViewMaintenanceType = textViewMaintenanceType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_maintenance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMaintenanceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failed id. If
    // textViewMaintenanceTechnician is absent, date and description are found, and id remains
    // R.id.textViewMaintenanceTechnician for the message while the type lookup never runs.
    missingId: {
      id = R.id.textViewMaintenanceDate;
      TextView textViewMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.textViewMaintenanceDescription;
      TextView textViewMaintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaintenanceDescription == null) {
        break missingId;
      }

      id = R.id.textViewMaintenanceTechnician;
      TextView textViewMaintenanceTechnician = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaintenanceTechnician == null) {
        break missingId;
      }

      id = R.id.textViewMaintenanceType;
      TextView textViewMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaintenanceType == null) {
        break missingId;
      }

      // The cast needs the root to be an androidx CardView; another root type throws
      // ClassCastException even with every child found.
      return new ListItemMaintenanceRecordBinding((CardView) rootView, textViewMaintenanceDate,
          textViewMaintenanceDescription, textViewMaintenanceTechnician, textViewMaintenanceType);
    }
    // The failed id is converted to its package:type/entry name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
