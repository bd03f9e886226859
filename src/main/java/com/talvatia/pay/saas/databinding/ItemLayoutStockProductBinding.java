/*
 * Holds direct references to the seven child views of a stock-product list row, found by id once
 * so callers need not search again. Both inflate overloads lead into bind. bind looks up each id
 * in turn and builds the holder only if all of them are present; otherwise it throws, naming the
 * first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

@SuppressWarnings("all")
public final class ItemLayoutStockProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView selectCountTv;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemLayoutStockProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull RelativeLayout itemRl, @NonNull View line,
      @NonNull TextView nameTv, @NonNull ImageView noStockIv, @NonNull ImageView picIv,
      @NonNull TextView selectCountTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.itemRl = itemRl;
    this.line = line;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.picIv = picIv;
    this.selectCountTv = selectCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the flag below, so the
    // returned root is always the item view rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_stock_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStockProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are tried in a fixed order: if both nameTv and picIv are absent, the exception names
      // nameTv, the one checked first.
      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.itemRl;
      RelativeLayout itemRl = rootView.findViewById(id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = rootView.findViewById(id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      return new ItemLayoutStockProductBinding((RelativeLayout) rootView, countTv, itemRl, line,
          nameTv, noStockIv, picIv, selectCountTv);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
