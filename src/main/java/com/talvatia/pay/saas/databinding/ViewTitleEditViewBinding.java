/*
 * Binds the view_title_edit_view tree: a RelativeLayout root holding a MyEditText and two
 * TextViews. inflate creates the tree and passes it to bind. bind checks the three children in a
 * fixed order and then builds the binding. If any child is missing, bind throws a
 * NullPointerException that names the resource of the first child not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;

public final class ViewTitleEditViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyEditText editText;

    @NonNull
    public final TextView symbolTv;

    @NonNull
    public final TextView titleTv;

    private ViewTitleEditViewBinding(@NonNull RelativeLayout rootView, @NonNull MyEditText editText,
            @NonNull TextView symbolTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.editText = editText;
        this.symbolTv = symbolTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only the parent's layout parameters are used during inflation. Attaching happens in the
        // next step, so attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.view_title_edit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleEditViewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.editText;
            // The value is cast to MyEditText. A view with this id of another class throws
            // ClassCastException, not the missing-view error.
            MyEditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.symbolTv;
            TextView symbolTv = rootView.findViewById(id);
            if (symbolTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast happens only after all three lookups succeed. A root of the wrong type
            // is therefore reported only when every child is present.
            return new ViewTitleEditViewBinding((RelativeLayout) rootView, editText, symbolTv, titleTv);
        }
        // For example, if editText and symbolTv are found but titleTv is not, id is R.id.titleTv
        // and the message contains its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
