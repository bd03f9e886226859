/*
 * Hosts a wine-storage product list fragment and mirrors the shared cart in two header controls.
 * onResume marks the cart with scene type 21, and each cart event for that scene switches the
 * clear button and the position-selection button by the cart's total count. Barcodes come either
 * from a scanner listener, which is registered only while the window has focus and is throttled to
 * one scan per 500 ms, or from a result with request code 1. Both paths pass the code to the
 * fragment's barcode lookup. Destroying the activity empties the cart.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.KeepWineFragment;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.ShopCartMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeepWineActivity extends BaseActivity {

	private KeepWineFragment productListFragment;
	protected TextView selectPositionTv;
	protected TextView clearProductTv;
	private FragmentManager fragmentManager;
	private View rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keep_wine);
	}

	@Override
	protected void initViews() {
		useScannerKey = true;
		isSupportA8Scan = true;
		fragmentManager = getSupportFragmentManager();

		FragmentTransaction tran = fragmentManager.beginTransaction();
		productListFragment = new KeepWineFragment();
		// The fragment is tagged with its simple class name, and commitAllowingStateLoss lets the
		// transaction run even if state was already saved.
		tran.replace(R.id.contentFl, productListFragment, productListFragment.getClass().getSimpleName());
		tran.commitAllowingStateLoss();

		rootView = findViewById(R.id.rootView);
		selectPositionTv = findViewById(R.id.selectPositionTv);
		clearProductTv = findViewById(R.id.clearProductTv);

		selectPositionTv.setOnClickListener(this);
		clearProductTv.setOnClickListener(this);
		// The start state matches an empty cart: clear is hidden but keeps its space, and
		// selection stays disabled until a cart event reports items.
		clearProductTv.setVisibility(View.INVISIBLE);
		selectPositionTv.setEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 存酒场景
		ShopCartManager.getInstance().setSceneType(21);

		// The fragment's shared resume work runs on every return to this screen, after the scene
		// type has been set.
		if (productListFragment != null) {
			productListFragment.onResumeCommon();
		}
	}

	@Override
	protected void onDestroy() {

		//界面展示，销毁操作，清空已选商品，进去自动显示已选商品
		ShopCartManager.getInstance().clearProducts();

		// The cart is emptied first, then the fragment reference is dropped so later callbacks
		// find null.
		productListFragment.onDestroy();
		productListFragment = null;
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the fragment returns false, this returns false without calling the base handler;
		// otherwise the base class decides.
		if (productListFragment != null && !productListFragment.onKeyDown(keyCode, event)) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.selectPositionTv) {
			SelectWinePosActivitiy.toThere(this, true);
		} else if (v.getId() == R.id.clearProductTv) {
			// With nothing to clear, no confirmation dialog is shown.
			if (ShopCartManager.getInstance().getProductList().isEmpty())
				return;

			CommomDialog cd = new CommomDialog(this, "确认清空已选商品？");
			cd.setNegativeButton("取消");
			cd.setPositiveButton("确定");
			cd.setListener(new CommomDialog.OnCloseListener() {
				@Override
				public void onClick(Dialog dialog, boolean confirm) {
					// A failed dismiss is only logged, so the confirm branch still runs.
					try {
						dialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (confirm) {
						ShopCartManager.getInstance().clearProducts();
						clearProductTv.setVisibility(View.GONE);
					}
				}
			});
			cd.show();
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BaseMessage message) {
		super.onEventMainThread(message);

		switch (message.what) {
		case MessageType.SHOP_CART:
			// Events from other cart scenes are ignored so they cannot change this screen's
			// buttons.
			if (((ShopCartMessage) message).sceneType != 21)
				return;
			if (ShopCartManager.getInstance().getTotalCount() <= 0) {
				clearProductTv.setVisibility(View.INVISIBLE);
				selectPositionTv.setEnabled(false);
			} else {
				clearProductTv.setVisibility(View.VISIBLE);
				selectPositionTv.setEnabled(true);
				// The total is cast to int for the label, so a total of 3.0 reads as 3.
				clearProductTv.setText("清空（" + (int) ShopCartManager.getInstance().getTotalCount() + ")");
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			// Request code 1 carries the barcode in the SCAN_RESULT extra; a null intent is
			// ignored.
			case 1:
				if (data == null)
					return;

				String barCode = data.getStringExtra("SCAN_RESULT");
				productListFragment.findProductWithBarCode(barCode);

				break;
			default:
				break;
			}
		}
	}

	private static final long SCAN_SPACE_SCOIND = 500;
	private long scanTime;

	@Override
	public void onScannerResult(String result) {
		if (!TextUtils.isEmpty(result)) {

			// Scans within 500 ms of the last accepted one are dropped: if a scan is accepted at
			// t=1000, one at 1400 is ignored and one at 1500 passes. The time is updated only for
			// accepted scans.
			if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND)
				return;

			scanTime = System.currentTimeMillis();

			productListFragment.findProductWithBarCode(result);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only the focused window gets scanner input; on focus loss the listener is cleared.
		if (hasFocus) {
			// 获取到了窗口焦点，监听
			InputScannerManager.getInstance().setOnScannerListener(this);
		} else {
			InputScannerManager.getInstance().setOnScannerListener(null);
		}
	}
}
