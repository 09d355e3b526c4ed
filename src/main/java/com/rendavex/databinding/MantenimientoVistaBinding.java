/*
 * Binds the maintenance-record form layout to typed view references. inflate builds the view tree
 * from R.layout.mantenimiento_vista and hands its root to bind, which finds the two buttons, four
 * text fields and the type spinner by id and keeps them in final fields next to the ScrollView
 * root. Callers either inflate through this class or pass an already inflated root to bind. Either
 * way, a binding is returned only when every required child was found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class MantenimientoVistaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is the concrete ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSaveRecord;

  @NonNull
  public final EditText editTextDate;

  @NonNull
  public final EditText editTextObservations;

  @NonNull
  public final EditText editTextTechnician;

  @NonNull
  public final EditText editTextTime;

  @NonNull
  public final Spinner spinnerMaintenanceType;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private MantenimientoVistaBinding(@NonNull ScrollView rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSaveRecord, @NonNull EditText editTextDate,
      @NonNull EditText editTextObservations, @NonNull EditText editTextTechnician,
      @NonNull EditText editTextTime, @NonNull Spinner spinnerMaintenanceType) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSaveRecord = buttonSaveRecord;
    this.editTextDate = editTextDate;
    this.editTextObservations = editTextObservations;
    this.editTextTechnician = editTextTechnician;
    this.editTextTime = editTextTime;
    this.spinnerMaintenanceType = spinnerMaintenanceType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MantenimientoVistaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MantenimientoVistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params and
    // inflate returns the layout's own root instead of parent; the view is added explicitly below.
    View root = inflater.inflate(R.layout.mantenimiento_vista, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a child is missing the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MantenimientoVistaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSaveRecord;
      Button buttonSaveRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveRecord == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      EditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.editTextObservations;
      EditText editTextObservations = ViewBindings.findChildViewById(rootView, id);
      if (editTextObservations == null) {
        break missingId;
      }

      id = R.id.editTextTechnician;
      EditText editTextTechnician = ViewBindings.findChildViewById(rootView, id);
      if (editTextTechnician == null) {
        break missingId;
      }

      id = R.id.editTextTime;
      EditText editTextTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextTime == null) {
        break missingId;
      }

      id = R.id.spinnerMaintenanceType;
      Spinner spinnerMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaintenanceType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ScrollView and throws ClassCastException for any other view type.
      return new MantenimientoVistaBinding((ScrollView) rootView, buttonCancel, buttonSaveRecord,
          editTextDate, editTextObservations, editTextTechnician, editTextTime,
          spinnerMaintenanceType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing time
    // field is reported as com.rendavex:id/editTextTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
