/*
 * Abstract contract for product list pages. Subclasses give the scene type, build the query from a
 * type id and search text, and handle taps. The input-number and long-click hooks are empty here,
 * so subclasses override only the ones they need.
 */
package com.talvatia.pay.saas.fragment.product;

import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.model.ProductModel;

/**
 * 商品列表页基类：子类给出场景类型、查询条件和点击商品的处理
 */
public abstract class BaseProductFragment extends BaseFragment {

    /**
     * 场景类型
     */
    public abstract int getScenesType();

    protected abstract ProductQueryParams getProductQueryParams(long typeId, String queryTxt);

    protected abstract void onClickModel(ProductModel model);

    protected abstract void onClickModel(ProductModel model, boolean isDelete);

    /**
     * 键盘输入数量后加入
     */
    protected void onClickModelForInputNum(ProductModel model, double inputNum) {
    }

    protected void onLongClickModel(ProductModel model, int index) {
    }
}
