/*
 * A bottom popup that lists the shopping cart lines from the ShopCartManager singleton. It sizes
 * the list from one measured row height, capped at half the screen height, and dismisses itself
 * when the cart is empty or the user taps above the list. Tapping a row opens the editor that
 * matches the product kind. The clear action empties the cart, drops the desk's saved preference
 * entry, and dismisses the popup.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.List;

public class ProductListBottomDialog extends PopupWindow {
  private View view;
  private ListView listView;
  private List<CartProductModel> list;
  private Context mContext;
  private LinearLayout clearTv;
  private View topLayout;
  private ShopCartAdapter shopCartAdapter;
  private int scenesType;
  /**
   * Height of one row, measured once in the constructor and used by updateData to size the list.
   */
  private int itemHegiht;
  private int maxHeight;
  private long deskInfoId = -1;


  public ProductListBottomDialog(Context context, int scenesType, long deskId) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view = inflater.inflate(R.layout.layout_bottom_cart_list, null);
    mContext = context;
    clearTv = view.findViewById(R.id.clearTv);
    listView = view.findViewById(R.id.productListView);
    topLayout = view.findViewById(R.id.topLayout);
    this.scenesType = scenesType;
    this.deskInfoId = deskId;
    shopCartAdapter = new ShopCartAdapter(context, scenesType);
    listView.setAdapter(shopCartAdapter);
    shopCartAdapter.setShowAdd(true);

    list = ShopCartManager.getInstance().getProductList();
    shopCartAdapter.setDataList(list);
    View convertView = shopCartAdapter.getView(0, null, listView);
    // measure(0, 0) passes UNSPECIFIED for both dimensions, so the row reports its natural height.
    convertView.measure(0, 0);
    itemHegiht = convertView.getMeasuredHeight();
    maxHeight = ViewHelps.heightPs / 2;
    setPopWindows();
    initEvent();

  }

  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    // The popup stretches from y to the bottom of the screen. It is then shifted down by the
    // navigation bar height before being shown.
    setHeight(ViewHelps.heightPs - y);
    updateData();
    super.showAtLocation(parent, gravity, x,
        y + ViewHelps.getCurrentNavigationBarHeight((Activity) mContext));
  }


  private void setPopWindows() {
    // 实例化一个ColorDrawable颜色为半透明
    ColorDrawable dw = new ColorDrawable(-1342177280);
    // 设置弹出窗体的背景
    this.setBackgroundDrawable(dw);
    this.setContentView(view);
    this.setClippingEnabled(false);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

    // 点击列表上方区域时关闭
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // On ACTION_UP above the top edge of bottomLy, the popup dismisses. The listener returns
        // true, so every touch on the root view is consumed.
        int y = (int) event.getY();
        View pop_layout = view.findViewById(R.id.bottomLy);
        int bottom = pop_layout.getTop();
        if (event.getAction() == MotionEvent.ACTION_UP) {
          if (y < bottom) {
            dismiss();
          }
        }
        return true;
      }
    });
  }

  /**
   * Rereads the cart and dismisses when it is empty. Otherwise the list height is the row count
   * times itemHegiht, capped at maxHeight. Example: rows of 120 with a cap of 800 give 360 for 3
   * items and 800 for 10 items.
   */
  public void updateData() {
    list = ShopCartManager.getInstance().getProductList();
    if (list.size() <= 0) {
      dismiss();
      return;
    }
    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    if (itemHegiht * list.size() > maxHeight) {
      layoutParams.height = maxHeight;
    } else {
      layoutParams.height = itemHegiht * list.size();
    }
    listView.setLayoutParams(layoutParams);
    shopCartAdapter.notifyDataSetChanged();
  }


  private void initEvent() {
    clearTv.setOnClickListener(onClickListener);
    listView.setOnItemClickListener(onItemClickListener);
  }

  AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      // The bounds check guards against a stale index. Lines with a preset amount (isPreAmt)
      // ignore taps.
      if (list != null && i < list.size()) {
        CartProductModel m = list.get(i);
        if (m.getProductModel().isPreAmt()) {
          return;
        }
        // Stores the tapped line in ShopCartManager before any editor opens. Changed-price items,
        // temporary goods and all other products each open a different editor, which receives the
        // row index.
        ShopCartManager.getInstance().cartProductModel = m;
        if (m.getProductModel().isChangePriceProduct()) {
          DialogUtils.showTimeProductDialog((Activity) mContext, m, i);
        } else if (m.getProductModel().isTempGood()) { // 临时商品
          DialogUtils.showTempProductDialog((Activity) mContext, m, i);
        } else {
          ProductInfoActivity.toThere(mContext, i);
        }
      }
    }
  };

  View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (view.getId() == R.id.clearTv) {
        ShopCartManager.getInstance().clearProducts();
        // The preference removed is the one keyed by the desk id as a string.
        SharedPreferencesUtil.remove(deskInfoId + "");
        dismiss();
      }
    }
  };
}
