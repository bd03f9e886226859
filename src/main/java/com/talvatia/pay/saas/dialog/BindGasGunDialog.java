/*
 * Picks which gas products are bound as gas guns. It loads the gas products from the local product
 * store and shows them in a grid. It restores the previous selection from a comma-separated id
 * list in shared preferences. Taps on the grid change the adapter's selection, and submit writes
 * the selected ids back in the same format.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.GasProductAdapter;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BindGasGunDialog extends BaseDialog {
    /**
     * Preferences key whose value is a comma-separated list of goods ids, for example "12,34".
     */
    public static final String SH_BIND_GAS_GUN = "bind_gas_gun";

    GridView gasGv;
    View emptyRl;
    GasProductAdapter gasProductAdapter;
    List<ProductModel> productModelList = new ArrayList<>();
    /**
     * This field hides BaseDialog.mContext. The (Context, int) constructor used here does not set
     * the base field, so this class keeps its own copy.
     */
    Context mContext;

    public BindGasGunDialog(Context context) {
        super(context, R.style.fullDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_gas_gun);
        initView();
    }

    private void initView() {
        gasGv = findViewById(R.id.gasGv);
        emptyRl = findViewById(R.id.emptyRl);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        initData();
    }

    private void initData() {
        gasGv.setAdapter(gasProductAdapter = new GasProductAdapter(mContext));
        // An empty default means no guns have been bound yet, and the restore step below is
        // skipped.
        String strGasGun = SharedPreferencesUtil.get(SH_BIND_GAS_GUN, "");

        productModelList = SqliteProductManager.getInstance().findGasProducts();
        // INVISIBLE keeps the grid's layout space while the empty view is shown in its place.
        if (productModelList.isEmpty()) {
            emptyRl.setVisibility(View.VISIBLE);
            gasGv.setVisibility(View.INVISIBLE);
        } else {
            emptyRl.setVisibility(View.GONE);
            gasGv.setVisibility(View.VISIBLE);
        }

        gasProductAdapter.setList(productModelList);

        // 恢复已保存的油枪选中状态（逗号分隔的商品id）
        if (!TextUtils.isEmpty(strGasGun)) {
            // Example: "12,34" gives "12" and "34", and each one is matched against the loaded
            // goods ids as text. Stored ids with no matching gas product are ignored.
            String[] gunList = strGasGun.split(",");
            for (String str : gunList) {
                for (ProductModel model : productModelList) {
                    if (str.equals(model.getGoodsId() + "")) {
                        gasProductAdapter.setSelectIndex(model.getGoodsId());
                        break;
                    }
                }
            }
        }

        gasGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped item's goods id, not its grid position, to the adapter.
                gasProductAdapter.setSelectIndex(gasProductAdapter.getItem(position).getGoodsId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores a second tap that comes too fast, so a double tap cannot save or dismiss twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.submit) {
            // Example: a selection of 12 and 34 gives "[12, 34]", and stripping the brackets and
            // spaces leaves "12,34", the format split at load. An empty selection stores "".
            SharedPreferencesUtil.put(SH_BIND_GAS_GUN, Arrays.toString(gasProductAdapter.getSelectSet()
                    .toArray()).replace("[", "").replace("]", "").replace(" ", ""));
            dismiss();
        }
    }
}
