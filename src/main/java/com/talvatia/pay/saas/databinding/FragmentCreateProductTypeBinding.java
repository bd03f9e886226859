/*
 * Binds the fragment_create_product_type layout to twenty-seven public typed fields plus a private
 * root. The views include text views, two RadioButtons, a RadioGroup, a Switch, a
 * NestedScrollView, a RecyclerView and the custom SelectImageView, TitleBarView, MyEditText and
 * UploadPicView. inflate produces the tree and passes it to bind, which looks up each child ID in
 * a fixed order and breaks out on the first one that is absent. When every lookup succeeds, bind
 * passes all references to the private constructor. The root is held twice: privately for getRoot
 * and in the public rootView field, both pointing at the same RelativeLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class FragmentCreateProductTypeBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field below. Both refer to
   * the same view, and getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final SelectImageView addSubTypeIv;

  @NonNull
  public final RadioButton bixuanRb;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView noTlTv;

  @NonNull
  public final RadioButton normalRB;

  @NonNull
  public final TextView picHintTv;

  @NonNull
  public final TextView productCountTitleTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView red;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so it is the same object as
   * getRoot() and needs no null check.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView subTypeRw;

  @NonNull
  public final TextView subTypeTv;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final MyEditText typeNameEt;

  @NonNull
  public final TextView typeNameTlTV;

  @NonNull
  public final TextView typePicTv;

  @NonNull
  public final RelativeLayout typeProductCountRl;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final RelativeLayout typeShowRl;

  @NonNull
  public final Switch typeShowSw;

  @NonNull
  public final TextView typeShowTv;

  @NonNull
  public final MyEditText typeSortEt;

  @NonNull
  public final TextView typeTileTv;

  @NonNull
  public final UploadPicView uploadPicV;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbours share the
   * type TextView or RelativeLayout, so a swap still compiles but binds the wrong view.
   */
  private FragmentCreateProductTypeBinding(@NonNull RelativeLayout rootView_,
      @NonNull SelectImageView addSubTypeIv, @NonNull RadioButton bixuanRb,
      @NonNull LinearLayout bottomLy, @NonNull TextView deleteTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView noTlTv,
      @NonNull RadioButton normalRB, @NonNull TextView picHintTv,
      @NonNull TextView productCountTitleTv, @NonNull TextView productCountTv, @NonNull TextView red,
      @NonNull RelativeLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView subTypeRw, @NonNull TextView subTypeTv, @NonNull TextView sumbitBtn,
      @NonNull MyEditText typeNameEt, @NonNull TextView typeNameTlTV, @NonNull TextView typePicTv,
      @NonNull RelativeLayout typeProductCountRl, @NonNull RadioGroup typeRg,
      @NonNull RelativeLayout typeShowRl, @NonNull Switch typeShowSw, @NonNull TextView typeShowTv,
      @NonNull MyEditText typeSortEt, @NonNull TextView typeTileTv,
      @NonNull UploadPicView uploadPicV) {
    this.rootView_ = rootView_;
    this.addSubTypeIv = addSubTypeIv;
    this.bixuanRb = bixuanRb;
    this.bottomLy = bottomLy;
    this.deleteTv = deleteTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noTlTv = noTlTv;
    this.normalRB = normalRB;
    this.picHintTv = picHintTv;
    this.productCountTitleTv = productCountTitleTv;
    this.productCountTv = productCountTv;
    this.red = red;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.subTypeRw = subTypeRw;
    this.subTypeTv = subTypeTv;
    this.sumbitBtn = sumbitBtn;
    this.typeNameEt = typeNameEt;
    this.typeNameTlTV = typeNameTlTV;
    this.typePicTv = typePicTv;
    this.typeProductCountRl = typeProductCountRl;
    this.typeRg = typeRg;
    this.typeShowRl = typeShowRl;
    this.typeShowSw = typeShowSw;
    this.typeShowTv = typeShowTv;
    this.typeSortEt = typeSortEt;
    this.typeTileTv = typeTileTv;
    this.uploadPicV = uploadPicV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentCreateProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. Inflating with attach set to true would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_create_product_type, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProductTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the ID just tried. The code after the block turns
    // that ID into the exception message, and the constructor is never reached.
    missingId: {
      id = R.id.addSubTypeIv;
      SelectImageView addSubTypeIv = rootView.findViewById(id);
      if (addSubTypeIv == null) {
        break missingId;
      }

      id = R.id.bixuanRb;
      RadioButton bixuanRb = rootView.findViewById(id);
      if (bixuanRb == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      // The field name includeTitleBarLayout comes from the ID include_title_bar_layout. The found
      // view must be a TitleBarView, because the generic findViewById result is cast on assignment
      // and a different class throws ClassCastException.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noTlTv;
      TextView noTlTv = rootView.findViewById(id);
      if (noTlTv == null) {
        break missingId;
      }

      id = R.id.normalRB;
      RadioButton normalRB = rootView.findViewById(id);
      if (normalRB == null) {
        break missingId;
      }

      id = R.id.picHintTv;
      TextView picHintTv = rootView.findViewById(id);
      if (picHintTv == null) {
        break missingId;
      }

      id = R.id.productCountTitleTv;
      TextView productCountTitleTv = rootView.findViewById(id);
      if (productCountTitleTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.red;
      TextView red = rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout throws
      // ClassCastException before the remaining lookups run, so a later missing view would not be
      // reported.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTypeRw;
      RecyclerView subTypeRw = rootView.findViewById(id);
      if (subTypeRw == null) {
        break missingId;
      }

      id = R.id.subTypeTv;
      TextView subTypeTv = rootView.findViewById(id);
      if (subTypeTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.typeNameEt;
      MyEditText typeNameEt = rootView.findViewById(id);
      if (typeNameEt == null) {
        break missingId;
      }

      id = R.id.typeNameTlTV;
      TextView typeNameTlTV = rootView.findViewById(id);
      if (typeNameTlTV == null) {
        break missingId;
      }

      id = R.id.typePicTv;
      TextView typePicTv = rootView.findViewById(id);
      if (typePicTv == null) {
        break missingId;
      }

      id = R.id.typeProductCountRl;
      RelativeLayout typeProductCountRl = rootView.findViewById(id);
      if (typeProductCountRl == null) {
        break missingId;
      }

      id = R.id.typeRg;
      RadioGroup typeRg = rootView.findViewById(id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.typeShowRl;
      RelativeLayout typeShowRl = rootView.findViewById(id);
      if (typeShowRl == null) {
        break missingId;
      }

      // Switch here is android.widget.Switch, so the view under this ID must be that class or a
      // subclass.
      id = R.id.typeShowSw;
      Switch typeShowSw = rootView.findViewById(id);
      if (typeShowSw == null) {
        break missingId;
      }

      id = R.id.typeShowTv;
      TextView typeShowTv = rootView.findViewById(id);
      if (typeShowTv == null) {
        break missingId;
      }

      id = R.id.typeSortEt;
      MyEditText typeSortEt = rootView.findViewById(id);
      if (typeSortEt == null) {
        break missingId;
      }

      id = R.id.typeTileTv;
      TextView typeTileTv = rootView.findViewById(id);
      if (typeTileTv == null) {
        break missingId;
      }

      id = R.id.uploadPicV;
      UploadPicView uploadPicV = rootView.findViewById(id);
      if (uploadPicV == null) {
        break missingId;
      }

      // The root goes in twice: first cast again as the private root, then as rootView1 for the
      // public rootView field. Both refer to the same object.
      return new FragmentCreateProductTypeBinding((RelativeLayout) rootView, addSubTypeIv, bixuanRb,
          bottomLy, deleteTv, includeTitleBarLayout, noTlTv, normalRB, picHintTv,
          productCountTitleTv, productCountTv, red, rootView1, scrollView, subTypeRw, subTypeTv,
          sumbitBtn, typeNameEt, typeNameTlTV, typePicTv, typeProductCountRl, typeRg, typeShowRl,
          typeShowSw, typeShowTv, typeSortEt, typeTileTv, uploadPicV);
    }
    // Example: if only typeShowSw is absent, the twenty-one earlier lookups succeed and id is left
    // at R.id.typeShowSw, so the message ends in id/typeShowSw. The three lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
