/*
 * Binds one sensor row, a LinearLayout holding a remove button and name and value text fields, to
 * typed references. inflate builds the row from R.layout.sensor_input_pair, optionally adds it to
 * a parent, and passes the root to bind, which finds the three children by id. A binding is
 * returned only when all three exist; otherwise a NullPointerException reports the first missing
 * id.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class SensorInputPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRemoveSensor;

  @NonNull
  public final EditText editTextSensorName;

  @NonNull
  public final EditText editTextSensorValue;

  /**
   * Private, so rows are bound only through bind, which passes a non-null view for every argument.
   */
  private SensorInputPairBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRemoveSensor, @NonNull EditText editTextSensorName,
      @NonNull EditText editTextSensorValue) {
    this.rootView = rootView;
    this.buttonRemoveSensor = buttonRemoveSensor;
    this.editTextSensorName = editTextSensorName;
    this.editTextSensorValue = editTextSensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorInputPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the row detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorInputPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToRoot stays false so the row's own root
    // is returned, and it is added to parent explicitly below.
    View root = inflater.inflate(R.layout.sensor_input_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorInputPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    missingId: {
      id = R.id.buttonRemoveSensor;
      Button buttonRemoveSensor = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveSensor == null) {
        break missingId;
      }

      id = R.id.editTextSensorName;
      EditText editTextSensorName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSensorName == null) {
        break missingId;
      }

      id = R.id.editTextSensorValue;
      EditText editTextSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextSensorValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new SensorInputPairBinding((LinearLayout) rootView, buttonRemoveSensor,
          editTextSensorName, editTextSensorValue);
    }
    // The message carries the full resource name, for example com.rendavex:id/editTextSensorValue
    // when the value field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
