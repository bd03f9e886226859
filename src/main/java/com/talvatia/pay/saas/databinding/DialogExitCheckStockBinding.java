/*
 * Holds the three Button views of the exit check stock dialog together with its LinearLayout root.
 * inflate builds R.layout.dialog_exit_check_stock and passes the root to bind, which looks up
 * noExitTv, noStorgeAndExitTv and storgeAndExitTv in that order and throws if any is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogExitCheckStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noExitTv;

  @NonNull
  public final Button noStorgeAndExitTv;

  @NonNull
  public final Button storgeAndExitTv;

  private DialogExitCheckStockBinding(@NonNull LinearLayout rootView, @NonNull Button noExitTv,
      @NonNull Button noStorgeAndExitTv, @NonNull Button storgeAndExitTv) {
    this.rootView = rootView;
    this.noExitTv = noExitTv;
    this.noStorgeAndExitTv = noStorgeAndExitTv;
    this.storgeAndExitTv = storgeAndExitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitCheckStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitCheckStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated root as the value
    // handed to bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_check_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCheckStockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If noExitTv is present but noStorgeAndExitTv is not, the block breaks with id still set to
    // the second id, and that id is then named in the exception.
    missingId: {
      id = R.id.noExitTv;
      Button noExitTv = rootView.findViewById(id);
      if (noExitTv == null) {
        break missingId;
      }

      id = R.id.noStorgeAndExitTv;
      Button noStorgeAndExitTv = rootView.findViewById(id);
      if (noStorgeAndExitTv == null) {
        break missingId;
      }

      id = R.id.storgeAndExitTv;
      Button storgeAndExitTv = rootView.findViewById(id);
      if (storgeAndExitTv == null) {
        break missingId;
      }

      // Each field of the result is one of the three Buttons found above, and being final it keeps
      // that reference for the life of the binding.
      return new DialogExitCheckStockBinding((LinearLayout) rootView, noExitTv, noStorgeAndExitTv,
          storgeAndExitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
