/*
 * Binds the item_layout_cart_stock layout, holding the root LinearLayout and eighteen child views:
 * TextViews, EditTexts, two EditItemView custom views, nested layouts and four plain View fields.
 * inflate creates the view, optionally adds it to a parent, and passes it to bind. bind looks up
 * every id in a fixed order and builds the binding only when all of them are present. Because
 * every check happens before construction, each public field is non-null for the life of the
 * instance, and a layout missing any id fails immediately with the name of that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class ItemLayoutCartStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * The binding keeps only view references, so any text typed into inPriceEt or inStockEt has to
   * be read from these widgets; nothing here caches it.
   */
  @NonNull
  public final EditText inPriceEt;

  @NonNull
  public final TextView inPriceTv;

  /**
   * EditItemView is a custom type; the lookups for inStockDateEi and inStockUntiTe succeed only
   * when the view under that id is an EditItemView or a subclass, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditItemView inStockDateEi;

  @NonNull
  public final EditText inStockEt;

  @NonNull
  public final TextView inStockMTv;

  @NonNull
  public final EditItemView inStockUntiTe;

  @NonNull
  public final TextView indexTv;

  /**
   * line1, line2, line3 and lineView are plain View fields, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final RelativeLayout priceRl;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productTxtTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Private; bind is its only caller and passes the arguments in the same order it looked them up.
   */
  private ItemLayoutCartStockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull EditText inPriceEt, @NonNull TextView inPriceTv,
      @NonNull EditItemView inStockDateEi, @NonNull EditText inStockEt,
      @NonNull TextView inStockMTv, @NonNull EditItemView inStockUntiTe,
      @NonNull TextView indexTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View lineView, @NonNull LinearLayout midLayout, @NonNull RelativeLayout priceRl,
      @NonNull TextView productNameTv, @NonNull TextView productTxtTv,
      @NonNull TextView stockLimitTv, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.inPriceEt = inPriceEt;
    this.inPriceTv = inPriceTv;
    this.inStockDateEi = inStockDateEi;
    this.inStockEt = inStockEt;
    this.inStockMTv = inStockMTv;
    this.inStockUntiTe = inStockUntiTe;
    this.indexTv = indexTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineView = lineView;
    this.midLayout = midLayout;
    this.priceRl = priceRl;
    this.productNameTv = productNameTv;
    this.productTxtTv = productTxtTv;
    this.stockLimitTv = stockLimitTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to resolve the root's layout params; the inflater never attaches,
    // so the item root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_layout_cart_stock, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block ends in a return, so the statements after it run only after a break, with
    // id set to the lookup that found nothing.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.inPriceEt;
      EditText inPriceEt = rootView.findViewById(id);
      if (inPriceEt == null) {
        break missingId;
      }

      id = R.id.inPriceTv;
      TextView inPriceTv = rootView.findViewById(id);
      if (inPriceTv == null) {
        break missingId;
      }

      id = R.id.inStockDateEi;
      EditItemView inStockDateEi = rootView.findViewById(id);
      if (inStockDateEi == null) {
        break missingId;
      }

      id = R.id.inStockEt;
      EditText inStockEt = rootView.findViewById(id);
      if (inStockEt == null) {
        break missingId;
      }

      id = R.id.inStockMTv;
      TextView inStockMTv = rootView.findViewById(id);
      if (inStockMTv == null) {
        break missingId;
      }

      id = R.id.inStockUntiTe;
      EditItemView inStockUntiTe = rootView.findViewById(id);
      if (inStockUntiTe == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.midLayout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.priceRl;
      RelativeLayout priceRl = rootView.findViewById(id);
      if (priceRl == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productTxtTv;
      TextView productTxtTv = rootView.findViewById(id);
      if (productTxtTv == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = rootView.findViewById(id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; binding a view whose top element is another type throws
      // ClassCastException even after all eighteen lookups pass.
      return new ItemLayoutCartStockBinding((LinearLayout) rootView, deleteIv, inPriceEt, inPriceTv,
          inStockDateEi, inStockEt, inStockMTv, inStockUntiTe, indexTv, line1, line2, line3,
          lineView, midLayout, priceRl, productNameTv, productTxtTv, stockLimitTv, totalAmtTv);
    }
    // Example: if inStockEt and totalAmtTv are both absent, the check stops at the fifth lookup
    // and the message carries only inStockEt's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
