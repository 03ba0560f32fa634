/*
 * Binds the dial_layout layout to typed fields: two Buttons with ids no_btn and yes_btn, a
 * TextView with id text_tv, and the root ConstraintLayout. The root is returned by getRoot and is
 * also exposed as the public field linearLayout. inflate builds the layout and passes its root to
 * bind. bind resolves the three child ids in order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.dallalor.tapbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.tapbutton.R;

public final class DialLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind passes one reference for both, so this field needs no lookup
     * and can never be missing.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final Button noBtn;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final Button yesBtn;

    private DialLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout, @NonNull Button noBtn, @NonNull TextView textTv,
            @NonNull Button yesBtn) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.noBtn = noBtn;
        this.textTv = textTv;
        this.yesBtn = yesBtn;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull 
    public static DialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull 
    public static DialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dial_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
     * ClassCastException even when all three ids are present.
     */
    @NonNull 
    public static DialLayoutBinding bind(@NonNull View rootView) {
        // The root layout itself is the linearLayout view
        final ConstraintLayout linearLayout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.no_btn;
            final Button noBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (noBtn == null) break missingId;

            id = R.id.text_tv;
            final TextView textTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) break missingId;

            id = R.id.yes_btn;
            final Button yesBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) break missingId;

            // linearLayout is passed twice: once as the root returned by getRoot and once as the
            // public field.
            return new DialLayoutBinding(linearLayout, linearLayout, noBtn, textTv, yesBtn
                    );
        }
        // Reachable only through a break, with id still holding the child id whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
