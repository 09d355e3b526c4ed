/*
 * Holds typed references to the views of the agregar_activo layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the layout tree and pass its root to bind. bind
 * resolves twelve child views by id in a fixed order and stops at the first one that is absent.
 * The constructor is private and bind calls it only after every lookup succeeds, so each public
 * field of a returned instance refers to a live view in that one tree.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class AgregarActivoBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed as ScrollView because bind casts the root to that
   * class; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as a plain View because bind only requires it to exist and asks for no widget type.
   */
  @NonNull
  public final View backgroundHeader;

  @NonNull
  public final Button buttonAddSensor;

  @NonNull
  public final Button buttonSaveActive;

  @NonNull
  public final EditText editTextAssetType;

  @NonNull
  public final EditText editTextCompany;

  @NonNull
  public final EditText editTextLocation;

  @NonNull
  public final TextView labelAssetType;

  @NonNull
  public final TextView labelCompany;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView labelSensorValues;

  /**
   * Only the container itself is bound; views placed inside it later are not tracked by this
   * class.
   */
  @NonNull
  public final LinearLayout linearLayoutSensorInputs;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Being private, this is reachable only through bind, which guarantees every argument is
   * non-null; the references are stored as given.
   */
  private AgregarActivoBinding(@NonNull ScrollView rootView, @NonNull View backgroundHeader,
      @NonNull Button buttonAddSensor, @NonNull Button buttonSaveActive,
      @NonNull EditText editTextAssetType, @NonNull EditText editTextCompany,
      @NonNull EditText editTextLocation, @NonNull TextView labelAssetType,
      @NonNull TextView labelCompany, @NonNull TextView labelLocation,
      @NonNull TextView labelSensorValues, @NonNull LinearLayout linearLayoutSensorInputs,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.buttonAddSensor = buttonAddSensor;
    this.buttonSaveActive = buttonSaveActive;
    this.editTextAssetType = editTextAssetType;
    this.editTextCompany = editTextCompany;
    this.editTextLocation = editTextLocation;
    this.labelAssetType = labelAssetType;
    this.labelCompany = labelCompany;
    this.labelLocation = labelLocation;
    this.labelSensorValues = labelSensorValues;
    this.linearLayoutSensorInputs = linearLayoutSensorInputs;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgregarActivoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgregarActivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // leaving attachment to the explicit addView below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.agregar_activo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgregarActivoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the error path with id still holding the failed id. For example, if
    // buttonSaveActive is absent, the first two lookups succeed, id becomes R.id.buttonSaveActive,
    // and the break leads to an exception naming that id.
    missingId: {
      id = R.id.backgroundHeader;
      View backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.buttonAddSensor;
      Button buttonAddSensor = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSensor == null) {
        break missingId;
      }

      id = R.id.buttonSaveActive;
      Button buttonSaveActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveActive == null) {
        break missingId;
      }

      id = R.id.editTextAssetType;
      EditText editTextAssetType = ViewBindings.findChildViewById(rootView, id);
      if (editTextAssetType == null) {
        break missingId;
      }

      id = R.id.editTextCompany;
      EditText editTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompany == null) {
        break missingId;
      }

      id = R.id.editTextLocation;
      EditText editTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = R.id.labelAssetType;
      TextView labelAssetType = ViewBindings.findChildViewById(rootView, id);
      if (labelAssetType == null) {
        break missingId;
      }

      id = R.id.labelCompany;
      TextView labelCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelCompany == null) {
        break missingId;
      }

      id = R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.labelSensorValues;
      TextView labelSensorValues = ViewBindings.findChildViewById(rootView, id);
      if (labelSensorValues == null) {
        break missingId;
      }

      id = R.id.linearLayoutSensorInputs;
      LinearLayout linearLayoutSensorInputs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSensorInputs == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ScrollView; it runs only after all twelve
      // children are found, so a wrong root type shows up as a ClassCastException rather than a
      // missing-view message.
      return new AgregarActivoBinding((ScrollView) rootView, backgroundHeader, buttonAddSensor,
          buttonSaveActive, editTextAssetType, editTextCompany, editTextLocation, labelAssetType,
          labelCompany, labelLocation, labelSensorValues, linearLayoutSensorInputs, textViewTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message;
    // reaching this line means one lookup failed, so a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
