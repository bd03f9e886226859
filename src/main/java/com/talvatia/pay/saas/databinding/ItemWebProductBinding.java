/*
 * Binds the item_web_product layout, whose root is a RelativeLayout, to typed fields for an image,
 * a price-and-unit text, a product name and a selection icon. Both inflate paths end in bind. bind
 * finds the four children in a fixed order and throws on the first one that is missing, so an
 * instance always has all fields set.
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

public final class ItemWebProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView priceAndUnitTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemWebProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIv,
      @NonNull TextView priceAndUnitTv, @NonNull TextView productNameTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.priceAndUnitTv = priceAndUnitTv;
    this.productNameTv = productNameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_web_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked for, so breaking out leaves it pointing
    // at the view that could not be found.
    missingId: {
      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.priceAndUnitTv;
      TextView priceAndUnitTv = rootView.findViewById(id);
      if (priceAndUnitTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // The selection icon is looked up under the ID select_iv rather than selectIv. The layout
      // must declare that exact ID, or bind throws here.
      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemWebProductBinding((RelativeLayout) rootView, imgIv, priceAndUnitTv,
          productNameTv, selectIv);
    }
    // The resource name of the missing ID is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
