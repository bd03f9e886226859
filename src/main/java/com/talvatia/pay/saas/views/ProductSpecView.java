package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.talvatia.pay.saas.databinding.ItemLayoutProductSpecItemBinding;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;

import java.util.List;

/**
 * 商品一个规格组的全部规格项，每项一个勾选框，点选后回传（规格组序号, 规格项序号, 数量）
 */
public class ProductSpecView extends FlexboxLayout {

    private ProductModel productModel;
    private int specIndex;
    private OnProductSpecListener onProductSpecListener;

    public ProductSpecView(Context context) {
        this(context, null);
    }

    public ProductSpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    /**
     * 在 setProductModel 之后调用，按该组的规格项重建勾选框
     */
    public void setSpecIndex(int specIndex) {
        this.specIndex = specIndex;
        removeAllViews();
        final ProductSpecModel specModel = productModel.getSpecList().get(specIndex);
        List<SpecItemModel> items = specModel.getSpecItemList();
        for (int i = 0; i < items.size(); i++) {
            final SpecItemModel item = items.get(i);
            final int itemIndex = i;
            CheckBox checkBox = ItemLayoutProductSpecItemBinding.inflate(LayoutInflater.from(getContext()), this, true).checkBox;
            checkBox.setText(item.getDetailDesc());
            checkBox.setEnabled(item.isCanSelect());
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecSelect(ProductSpecView.this.specIndex, itemIndex, (int) item.count);
                    }
                }
            });
        }
    }

    /**
     * 勾选已选中的规格项
     */
    public void updateSpecSelect(List<SpecItemModel> selectItems) {
        List<SpecItemModel> items = productModel.getSpecList().get(specIndex).getSpecItemList();
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            CheckBox checkBox = getChildAt(i).findViewById(com.talvatia.pay.saas.R.id.checkBox);
            checkBox.setChecked(selectItems != null && selectItems.contains(items.get(i)));
        }
    }

    public interface OnProductSpecListener {
        void onProductSpecSelect(int type, int index, int count);
    }
}
