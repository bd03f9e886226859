/*
 * Binds the fragment_ticket_config layout: a RelativeLayout root and seven required children,
 * including a ListViewForScrollView, a RecyclerView and two RelativeLayouts. inflate creates the
 * tree and passes it to bind. bind checks every id in declaration order and returns a fully
 * populated instance, or it throws with the name of the first id it could not resolve. Apart from
 * these final fields, the binding holds no state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class FragmentTicketConfigBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Declared as plain View, so any view class under the line id is accepted.
     */
    @NonNull
    public final View line;
    /**
     * Receives whatever findViewById returns under otherRw, cast to ListViewForScrollView. A view
     * of another class there makes bind throw ClassCastException.
     */
    @NonNull
    public final ListViewForScrollView otherRw;
    @NonNull
    public final RelativeLayout otherSetRl;
    @NonNull
    public final TextView otherTitleTv;
    @NonNull
    public final TextView printContentTv;
    @NonNull
    public final RelativeLayout printSizeRl;
    @NonNull
    public final RecyclerView printSizeRw;

    private FragmentTicketConfigBinding(@NonNull RelativeLayout rootView, @NonNull View line,
                                        @NonNull ListViewForScrollView otherRw, @NonNull RelativeLayout otherSetRl,
                                        @NonNull TextView otherTitleTv, @NonNull TextView printContentTv,
                                        @NonNull RelativeLayout printSizeRl, @NonNull RecyclerView printSizeRw) {
        this.rootView = rootView;
        this.line = line;
        this.otherRw = otherRw;
        this.otherSetRl = otherSetRl;
        this.otherTitleTv = otherTitleTv;
        this.printContentTv = printContentTv;
        this.printSizeRl = printSizeRl;
        this.printSizeRw = printSizeRw;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no layout params from a parent and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentTicketConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_ticket_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a break leaves id at the unresolved view. If printSizeRl is
     * missing, the message names that id and printSizeRw is never looked up.
     */
    public static FragmentTicketConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.otherRw;
            ListViewForScrollView otherRw = rootView.findViewById(id);
            if (otherRw == null) {
                break missingId;
            }

            id = R.id.otherSetRl;
            RelativeLayout otherSetRl = rootView.findViewById(id);
            if (otherSetRl == null) {
                break missingId;
            }

            id = R.id.otherTitleTv;
            TextView otherTitleTv = rootView.findViewById(id);
            if (otherTitleTv == null) {
                break missingId;
            }

            id = R.id.printContentTv;
            TextView printContentTv = rootView.findViewById(id);
            if (printContentTv == null) {
                break missingId;
            }

            id = R.id.printSizeRl;
            RelativeLayout printSizeRl = rootView.findViewById(id);
            if (printSizeRl == null) {
                break missingId;
            }

            id = R.id.printSizeRw;
            RecyclerView printSizeRw = rootView.findViewById(id);
            if (printSizeRw == null) {
                break missingId;
            }

            // Runs only when all seven views were found, and the RelativeLayout cast of the root
            // is the final check.
            return new FragmentTicketConfigBinding((RelativeLayout) rootView, line, otherRw,
                    otherSetRl, otherTitleTv, printContentTv, printSizeRl, printSizeRw);
        }
        // Reached only through a break. getResourceName converts the id into its full resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
