/*
 * One row in a product's spec picker, showing a single spec item of a spec group. setData stores
 * the product, the spec group and the item, then draws the row; it must run before any click,
 * because every handler reads these models. When the group allows more than one selection, a plus
 * and minus stepper changes the item's count, capped between 0 and the group's select count. Each
 * change goes through ProductUtils.specItemCountUpdate, notifies the listener, and redraws the
 * row. Tapping the underlined name asks the listener to edit the item.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class SpecSelectItemsView extends LinearLayout implements View.OnClickListener {
    private int index;
    private View rootView;
    private View countLayout;
    private ImageView addIv, removeIv;
    private TextView nameTv, countTv, selectedTagTv;
    private OnSpecItemCountListener onSpecItemCountListener;
    private ProductModel productModel;
    private ProductSpecModel productSpecModel;
    private SpecItemModel specItemModel;

    public SpecSelectItemsView(Context context) {
        this(context, null);
    }

    public SpecSelectItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout directly, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_select_item_view, this);
        countLayout = rootView.findViewById(R.id.countLayout);
        selectedTagTv = rootView.findViewById(R.id.selectedTagTv);
        addIv = rootView.findViewById(R.id.addIv);
        removeIv = rootView.findViewById(R.id.removeIv);
        nameTv = rootView.findViewById(R.id.nameTv);
        countTv = rootView.findViewById(R.id.countTv);
        addIv.setOnClickListener(this);
        removeIv.setOnClickListener(this);
        nameTv.setOnClickListener(this);
        nameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        nameTv.getPaint().setAntiAlias(true);
    }

    /**
     * Exposes the stepper container so callers can adjust it; updateInfo still resets its
     * visibility on each redraw.
     */
    public View getCountLayout() {
        return countLayout;
    }

    public void setData(int index, ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel specItemModel) {
        this.index = index;
        this.productModel = productModel;
        this.productSpecModel = productSpecModel;
        this.specItemModel = specItemModel;
        updateInfo();
    }

    public void setOnSpecItemCountListener(OnSpecItemCountListener onSpecItemCountListener) {
        this.onSpecItemCountListener = onSpecItemCountListener;
    }

    private void updateInfo() {
        // Only the first row shows the selected tag. INVISIBLE keeps its space so later rows stay
        // aligned.
        selectedTagTv.setVisibility(index == 0 ? VISIBLE : INVISIBLE);
        countTv.setText(StringHelp.formatDoubleCount(specItemModel.count));
        if (productSpecModel.getSelectCount() > 1) {//多选 规格
            countLayout.setVisibility(VISIBLE);
            nameTv.setText(specItemModel.productModel.getProductSpecName());
            // The plus icon turns grey once the count reaches the group's select count. For
            // example, with a limit of 3 and a count of 3, further presses are capped in onClick.
            addIv.setImageResource(productSpecModel.getSelectCount() == specItemModel.count ? R.mipmap.round_add_gray : R.mipmap.icon_add_type);
        } else {
            countLayout.setVisibility(GONE);
            // Single-select groups hide the stepper and append the goods number to the name when
            // it is positive, for example "Large x 2".
            if(specItemModel.getGoodsNumber()>0){
                nameTv.setText(specItemModel.productModel.getProductSpecName()+" x "+StringHelp.formatDoubleCount(specItemModel.getGoodsNumber()));
            }else {
                nameTv.setText(specItemModel.productModel.getProductSpecName());
            }
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nameTv) {
            if (onSpecItemCountListener != null) {
                onSpecItemCountListener.onSpecItemEdit(productModel, productSpecModel, specItemModel);
            }
        } else if (id == R.id.addIv) {
            // Increments, then clamps to the group's select count, so a count of 3 with a limit of
            // 3 goes to 4 and back to 3.
            specItemModel.count += 1;
            if (specItemModel.count >= productSpecModel.getSelectCount()) {
                specItemModel.count = productSpecModel.getSelectCount();
            }
            updateCount();
        } else if (id == R.id.removeIv) {
            specItemModel.count -= 1;
            // Never goes below zero, so pressing minus at 0 leaves it at 0.
            if (specItemModel.count <= 0) {
                specItemModel.count = 0;
            }
            updateCount();
        }
    }

    private void updateCount() {
        // Runs first, so that specItemCountUpdate, the listener and the redraw all see the updated
        // state. The selected items passed in are looked up by this group's spec id.
        specItemModel.productModel.refreshUUID(0);
        ProductUtils.specItemCountUpdate(productSpecModel, productModel.getSelectSpecItems().get(productSpecModel.getSpecId()), specItemModel);

        if (onSpecItemCountListener != null) {
            onSpecItemCountListener.onSpecCountChange(productModel, productSpecModel, specItemModel);
        }
        updateInfo();
    }


    public interface OnSpecItemCountListener {
        /**
         * Fired after each stepper press, once the models are updated.
         */
        void onSpecCountChange(ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel specItemModel);

        /**
         * Fired when the item's name is tapped; the models are passed through unchanged.
         */
        void onSpecItemEdit(ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel specItemModel);
    }

}
