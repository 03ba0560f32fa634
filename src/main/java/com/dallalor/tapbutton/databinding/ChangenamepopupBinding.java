/*
 * Binds the changenamepopup layout, whose root must be a ConstraintLayout, to a binding holding
 * that root and one TextView with id tV2S. inflate builds the layout and hands its root to bind.
 * bind finds tV2S and throws NullPointerException naming the id if it is absent.
 */
package com.dallalor.tapbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.tapbutton.R;

public final class ChangenamepopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tV2S;

    private ChangenamepopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tV2S) {
        this.rootView = rootView;
        this.tV2S = tV2S;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull 
    public static ChangenamepopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true. The view is attached with addView
     * after inflating, so bind always gets the layout root rather than parent.
     */
    @NonNull 
    public static ChangenamepopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.changenamepopup, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull 
    public static ChangenamepopupBinding bind(@NonNull View rootView) {
        // Assigned before the lookup so the throw below can name the id that was not found.
        int id;
        missingId: {
            id = R.id.tV2S;
            final TextView tV2S = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tV2S == null) break missingId;

            // The root cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new ChangenamepopupBinding((ConstraintLayout) rootView, tV2S);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
