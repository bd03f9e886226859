/*
 * Shared base for order list screens: it wires an optional reconnect bar and a search icon, and
 * subscribes to EventBus. The search icon opens SearchOrderActivity with the current queryShop
 * flag, which is updated through setQueryShop or onShopQueryChange. Registration happens in
 * initView and the matching unregister in onDestroy.
 */
package com.talvatia.pay.saas.fragment.order;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SearchOrderActivity;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class OrderBaseFragment extends BaseFragment {
    View reconnectLayout;
    ImageView searchIv;
    TextView connetTv;
    protected boolean queryShop = true;

    @Override
    protected void initView() {
        reconnectLayout = findViewById(R.id.reconnectLayout);
        // Layouts without a reconnect bar are allowed; when one is present, it starts hidden and
        // its link text is underlined.
        if (reconnectLayout != null) {
            reconnectLayout.setVisibility(View.GONE);
            connetTv = (TextView) findViewById(R.id.connectTv);
            connetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            reconnectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Unlike the reconnect bar, the search icon is required: a layout without searchIv fails
        // here.
        searchIv = (ImageView) findViewById(R.id.searchIv);
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SearchOrderActivity.class);
                // The flag is read at tap time, so a later setQueryShop or onShopQueryChange
                // affects the next search opened.
                intent.putExtra("queryShop", queryShop);
                startActivity(intent);
            }
        });
        // Subscribing here means events arrive only after initView has run; onDestroy removes the
        // subscription.
        EventBus.getDefault().register(this);
    }

    public void setQueryShop(boolean queryShop) {
        this.queryShop = queryShop;
    }

    @Override
    public void onResumeCommon(){
        super.onResumeCommon();
    }


    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
    }

    /**
     * 当前模式状态刷新
     */
    public void onShopQueryChange(boolean queryShop) {
        this.queryShop = queryShop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
