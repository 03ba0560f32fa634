/*
 * Gives typed access to the views of the activity_acc_details layout. Either inflate overload
 * inflates that layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up all eight required children and fails on the first one that is missing.
 * Otherwise it hands them to the private constructor, whose final fields then stay fixed for the
 * binding's life.
 */
package com.dallalor.tapbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.tapbutton.R;

public final class ActivityAccDetailsBinding implements ViewBinding {
  /**
   * Returned through getRoot; it is the same object given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Top1;

  @NonNull
  public final TextView TopTitTv;

  @NonNull
  public final TextView dataurEt;

  @NonNull
  public final Button delAccBtn;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView top3;

  @NonNull
  public final TextView top4;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityAccDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Top1,
      @NonNull TextView TopTitTv, @NonNull TextView dataurEt, @NonNull Button delAccBtn,
      @NonNull EditText emailEt, @NonNull EditText nameEt, @NonNull TextView top3,
      @NonNull TextView top4) {
    this.rootView = rootView;
    this.Top1 = Top1;
    this.TopTitTv = TopTitTv;
    this.dataurEt = dataurEt;
    this.delAccBtn = delAccBtn;
    this.emailEt = emailEt;
    this.nameEt = nameEt;
    this.top3 = top3;
    this.top4 = top4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root rather than the
    // parent; the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_acc_details, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so id still holds the id that
    // was not found; if email_et is absent, the four lookups before it succeed and the message
    // names email_et.
    missingId: {
      id = R.id.Top1;
      TextView Top1 = ViewBindings.findChildViewById(rootView, id);
      if (Top1 == null) {
        break missingId;
      }

      id = R.id.TopTit_tv;
      TextView TopTitTv = ViewBindings.findChildViewById(rootView, id);
      if (TopTitTv == null) {
        break missingId;
      }

      id = R.id.dataur_et;
      TextView dataurEt = ViewBindings.findChildViewById(rootView, id);
      if (dataurEt == null) {
        break missingId;
      }

      id = R.id.del_acc_btn;
      Button delAccBtn = ViewBindings.findChildViewById(rootView, id);
      if (delAccBtn == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.top3;
      TextView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top4;
      TextView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAccDetailsBinding((ConstraintLayout) rootView, Top1, TopTitTv, dataurEt,
          delAccBtn, emailEt, nameEt, top3, top4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
