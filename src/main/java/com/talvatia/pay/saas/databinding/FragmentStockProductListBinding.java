/*
 * Wraps the fragment_stock_product_list layout: a RelativeLayout root plus eleven required
 * children, among them a ListView, a RadioGroup, two RadioButtons and a Button. Either inflate
 * overload creates the tree and hands it to bind. bind resolves each id in turn and returns a
 * populated instance only when all eleven are present. Otherwise it throws with the name of the
 * first absent id. The fields are final and set once in the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentStockProductListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout amtLayout;
    @NonNull
    public final RadioButton applyStorageRb;
    @NonNull
    public final ListView cartListView;
    @NonNull
    public final TextView chooseTradeTv;
    @NonNull
    public final Button clearBtn;
    @NonNull
    public final RadioButton inStorageRb;
    /**
     * Typed as plain View, so any widget class carrying this id satisfies the lookup without a
     * cast failure.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final LinearLayout nextStep;
    @NonNull
    public final TextView number;
    @NonNull
    public final RadioGroup storageRg;
    @NonNull
    public final LinearLayout title;

    private FragmentStockProductListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amtLayout,
                                            @NonNull RadioButton applyStorageRb, @NonNull ListView cartListView,
                                            @NonNull TextView chooseTradeTv, @NonNull Button clearBtn,
                                            @NonNull RadioButton inStorageRb, @NonNull View lineView,
                                            @NonNull LinearLayout nextStep, @NonNull TextView number,
                                            @NonNull RadioGroup storageRg, @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.amtLayout = amtLayout;
        this.applyStorageRb = applyStorageRb;
        this.cartListView = cartListView;
        this.chooseTradeTv = chooseTradeTv;
        this.clearBtn = clearBtn;
        this.inStorageRb = inStorageRb;
        this.lineView = lineView;
        this.nextStep = nextStep;
        this.number = number;
        this.storageRg = storageRg;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers without a container, equal to passing a null parent and
        // false.
        return inflate(inflater, null, false);
    }

    public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attachment, when requested, is a separate
        // addView call, and that call requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_stock_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path serves both the attached and the detached result, so both return an
        // equivalent binding.
        return bind(root);
    }

    /**
     * The block's normal exit is the return inside it, and each break skips ahead to the error
     * lines with id holding the lookup that failed. A layout missing both clearBtn and title
     * reports clearBtn, because clearBtn is checked fifth and title last.
     */
    public static FragmentStockProductListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amtLayout;
            LinearLayout amtLayout = rootView.findViewById(id);
            if (amtLayout == null) {
                break missingId;
            }

            id = R.id.applyStorageRb;
            RadioButton applyStorageRb = rootView.findViewById(id);
            if (applyStorageRb == null) {
                break missingId;
            }

            id = R.id.cartListView;
            // The generic findViewById casts to ListView on assignment, so a different view class
            // under cartListView throws ClassCastException rather than reaching the null check.
            ListView cartListView = rootView.findViewById(id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.chooseTradeTv;
            TextView chooseTradeTv = rootView.findViewById(id);
            if (chooseTradeTv == null) {
                break missingId;
            }

            id = R.id.clearBtn;
            Button clearBtn = rootView.findViewById(id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.inStorageRb;
            RadioButton inStorageRb = rootView.findViewById(id);
            if (inStorageRb == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.next_step;
            LinearLayout nextStep = rootView.findViewById(id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.storageRg;
            RadioGroup storageRg = rootView.findViewById(id);
            if (storageRg == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eleven checks pass. The RelativeLayout cast comes last and
            // fails with ClassCastException if the root is of another type.
            return new FragmentStockProductListBinding((RelativeLayout) rootView, amtLayout,
                    applyStorageRb, cartListView, chooseTradeTv, clearBtn, inStorageRb, lineView,
                    nextStep, number, storageRg, title);
        }
        // Builds the message from the resource name of the id that failed, which names the layout
        // entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
