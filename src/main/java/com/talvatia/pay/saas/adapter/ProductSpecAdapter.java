/*
 * Lists the spec groups of one product for selection. Each row shows the group name, a
 * ProductSpecView of choices and, for package products, chips for the picked items plus a
 * shortfall message. setProductModel must be called before rows bind, because update reads
 * productModel, and it loads the rows from that product's spec list. Selections and count changes
 * redraw the row through update and are passed on to OnProductSpecListener. Editing a picked item
 * opens ProductSpecDialog on a copy; on confirm, the item is put back into the product's
 * selected-items list and merged with an equal entry if one exists.
 */
package com.talvatia.pay.saas.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.views.ProductSpecView;
import com.talvatia.pay.saas.views.SpecSelectItemsView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 商品 规格选择
 */
public class ProductSpecAdapter extends RecyclerView.Adapter<ProductSpecAdapter.MyViewHolder> {

    List<ProductSpecModel> dataList;
    ProductModel productModel;
    private OnProductSpecListener onProductSpecListener;

    /**
     * Adds two callbacks to item clicks: a selection inside a group, and a change to the picked
     * items or their counts.
     */
    public interface OnProductSpecListener extends OnItemClickListener {
        void onProductSpecSelect(int specIndex, int itemIndex, int count);

        void onProductSpecChange();
    }

    int maxWidth = 0;

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setDataList(List<ProductSpecModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    /**
     * Sets the rows from the same product, so the row list and productModel stay in step.
     */
    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        setDataList(productModel.getSpecList());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_layout_product_spec, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.index = i;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView specNameTv;
        TextView errorTv;
        ProductSpecView specItemGroup;
        FlexboxLayout selectItemsFlexLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            specNameTv = itemView.findViewById(R.id.specNameTv);
            errorTv = itemView.findViewById(R.id.errorTv);
            specItemGroup = itemView.findViewById(R.id.specItemGroup);
            selectItemsFlexLayout = itemView.findViewById(R.id.selectItemsFlexLayout);
            // Installed once per holder; after forwarding, update redraws using whatever row index
            // the holder holds at that moment.
            specItemGroup.setOnProductSpecListener(new ProductSpecView.OnProductSpecListener() {
                @Override
                public void onProductSpecSelect(int type, int index, int count) {
                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecSelect(type, index, count);
                    }
                    update();
                }
            });
        }

        int index;
        ProductSpecModel model;

        void update() {
            // Only a null list is guarded here; the index is taken to be within range.
            if (dataList == null) {
                return;
            }
            model = dataList.get(index);
            specNameTv.setTextColor(itemView.getResources().getColor(
                    model.isMust() ? R.color.red : R.color.gray_80));
            // Required groups are red and show only the name. Optional groups are gray and add
            // "（可多选）" when several choices are allowed.
            if (model.isMust()) {
                specNameTv.setText(model.getSpecName());
            } else {
                specNameTv.setText(model.getSpecName() + (model.isMultiChoice() ? "（可多选）" : ""));
            }

            // The spec view is given the product and group index on each bind, because recycled
            // holders move between groups.
            specItemGroup.setProductModel(productModel);
            specItemGroup.setSpecIndex(index);
            loadSelectItems();

            // Only package products show a shortfall. With a required count of 3 and a current
            // count of 1, the text reads "（1/3 还缺少2个数量）"; matching counts clear it.
            if (productModel.isPackage() && model.currentCount != model.getSelectCount()) {
                errorTv.setText("（" + model.currentCount + "/" + model.getSelectCount() + " 还缺少"
                        + (model.getSelectCount() - model.currentCount) + "个数量）");
            } else {
                errorTv.setText("");
            }
        }

        private void loadSelectItems() {
            // Picked items are looked up by spec id in the product's map and can be null when
            // nothing is picked; the spec view receives them either way.
            List<SpecItemModel> selectItems = productModel.getSelectSpecItems().get(model.getSpecId());
            specItemGroup.updateSpecSelect(selectItems);
            // Chips appear only for optional groups of package products with at least one picked
            // item. They are removed and rebuilt on every update, so the order follows the list.
            if (selectItems != null && selectItems.size() > 0 &&
                    productModel.isPackage() && !model.isMust()) {
                this.selectItemsFlexLayout.setVisibility(View.VISIBLE);
                this.selectItemsFlexLayout.removeAllViews();
                for (int i = 0; i < selectItems.size(); i++) {
                    SpecItemModel m = selectItems.get(i);
                    SpecSelectItemsView specItemView = new SpecSelectItemsView(this.selectItemsFlexLayout.getContext());
                    specItemView.setData(i, productModel, model, m);
                    this.selectItemsFlexLayout.addView(specItemView);
                    specItemView.setOnSpecItemCountListener(new SpecSelectItemsView.OnSpecItemCountListener() {
                        @Override
                        public void onSpecCountChange(ProductModel productModel, ProductSpecModel specModel, SpecItemModel specItemModel) {
                            // A chip count change redraws this row, which rebuilds the chips and
                            // the shortfall text, then tells the listener.
                            update();
                            if (onProductSpecListener != null) {
                                onProductSpecListener.onProductSpecChange();
                            }
                        }

                        @Override
                        public void onSpecItemEdit(ProductModel productModel, ProductSpecModel specModel, SpecItemModel specItemModel) {
                            specItemEdit(productModel, specModel, specItemModel);
                        }
                    });
                }
            } else {
                this.selectItemsFlexLayout.setVisibility(View.GONE);
            }
        }

        private void specItemEdit(ProductModel dm, ProductSpecModel specModel, SpecItemModel specItemModel) {
            List<SpecItemModel> itemList = dm.getSelectSpecItems().get(specModel.getSpecId());
            /**
             * 此刻点击item 开始编辑
             * 如果修改成功，需从单品中删除此item，再重新添加到根商品中
             */
            int startIndex = itemList.indexOf(specItemModel);
            // The dialog edits a copy, so closing without confirming leaves the listed item
            // unchanged. The copy's product is given the original's selected spec items.
            SpecItemModel copyModel = specItemModel.copyNewItemModel();
            copyModel.productModel.setSelectSpecItems(specItemModel.productModel.getSelectSpecItems());
            ProductSpecDialog dialog = new ProductSpecDialog(itemView.getContext());
            dialog.setShowRemove(false);
            dialog.show();
            dialog.setModel(copyModel.productModel);
            dialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // On confirm, the old entry is removed and the copy takes its price and
                    // description from the edited product. The copy is then merged into an equal
                    // entry or inserted first. If an edited item with count 2 matches an entry
                    // with count 1, one entry with count 3 remains.
                    itemList.remove(startIndex);
                    copyModel.setPrice(copyModel.productModel.getGoodsSpecsPrice());
                    copyModel.setDetailDesc(copyModel.productModel.getGoodsName());
                    SpecItemModel findModel = ProductUtils.specItemsFindModel(itemList, copyModel);
                    if (findModel != null) {
                        findModel.count += copyModel.count;
                    } else {
                        itemList.add(0, copyModel);
                    }
                    update();
                    if (onProductSpecListener != null) {
                        onProductSpecListener.onProductSpecChange();
                    }
                }
            });
        }
    }
}
