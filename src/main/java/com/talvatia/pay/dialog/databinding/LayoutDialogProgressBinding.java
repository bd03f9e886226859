/*
 * Binds the layout_dialog_progress tree, whose root must be a LinearLayout, to three required
 * views: two text views and a progress bar. inflate produces the tree and hands it to bind, which
 * either returns a fully populated instance or throws, naming the first missing ID.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * 统一加载框界面绑定类
 * 该类对应 layout_dialog_progress.xml 布局文件，实现了 ViewBinding 接口
 * 用于在代码中通过 ID 引用 XML 布局中的 View
 */
public final class LayoutDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  private LayoutDialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTv,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then search the wrong tree. Passing false and calling addView
    // afterwards keeps the root as the value returned here.
    View root = inflater.inflate(R.layout.layout_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order msgTv, progressBar, titleTv. A missing view exits the labeled
      // block with id still set to its ID, and the later IDs are not searched.
      id = R.id.msgTv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutDialogProgressBinding((LinearLayout) rootView, msgTv, progressBar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
