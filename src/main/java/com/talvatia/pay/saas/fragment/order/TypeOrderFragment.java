/*
 * Order-list page that puts a titled header with a back arrow on top of OrderBaseFragment.
 * getInstance sets the queryShop flag on the new fragment before it is attached.
 */
package com.talvatia.pay.saas.fragment.order;

import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.OdFragmentOrderTypeBinding;

/**
 * 订单流水页：标题栏（返回、搜索）
 */
public class TypeOrderFragment extends OrderBaseFragment {

    private OdFragmentOrderTypeBinding binding;

    public static TypeOrderFragment getInstance(boolean queryShop) {
        TypeOrderFragment fragment = new TypeOrderFragment();
        fragment.setQueryShop(queryShop);
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.od_fragment_order_type;
    }

    @Override
    protected void initView() {
        // The base class sets up first, and this class then binds only the header views.
        super.initView();
        binding = OdFragmentOrderTypeBinding.bind(mRootView);
        binding.centerTv.setText("订单流水");
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity. getActivity is null once the fragment is
                // detached, and the check skips the call then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
