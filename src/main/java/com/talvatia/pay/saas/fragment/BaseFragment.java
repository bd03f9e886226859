/*
 * Abstract fragment base: onViewCreated sets isStoreLogin from the logged-in user, finds an
 * optional title bar, wires its back arrow to onBackAction, and then calls initView.
 * onResumeCommon runs on resume while not hidden and each time the fragment is unhidden, giving
 * subclasses one hook for both ways of becoming visible. The helpers look up views in mRootView,
 * show toasts, set the title, and start activities with KEY_MODEL or KEY_INDEX extras, which
 * getModel reads back from the host intent.
 */
package com.talvatia.pay.saas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.ui.FyBaseFragment;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.TitleBarView;

import java.io.Serializable;

/**
 * 页面片段基类：布局创建后查找标题栏并调用 initView，可见时（恢复或由隐藏转为显示）调用 onResumeCommon
 */
public abstract class BaseFragment extends FyBaseFragment implements View.OnClickListener {

    /**
     * Evaluated per instance, so each subclass gets its own simple class name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * 片段标识，主界面按它查找页签
     */
    public String flag = "";

    /**
     * Null when the layout has no include_title_bar_layout; setTitle checks for this.
     */
    public TitleBarView titleBarLayout;

    /**
     * 当前是否被隐藏
     */
    protected boolean isFragmentHide = false;

    /**
     * 当前登录的是否为仓库（库存单据按成本价或进货价计算）
     */
    protected boolean isStoreLogin = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // A missing user model counts as not a warehouse login.
        isStoreLogin = userModel != null && userModel.isStoreHouse();
        titleBarLayout = findViewById(R.id.include_title_bar_layout);
        if (titleBarLayout != null) {
            titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host finishes only when onBackAction returns true and the fragment is
                    // still attached.
                    if (onBackAction() && getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        // Runs after isStoreLogin and the title bar are set, so subclasses can use both inside
        // initView.
        initView();
    }

    /**
     * 初始化Views
     */
    protected abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the hook here; onHiddenChanged(false) calls it when the fragment
        // is shown.
        if (!isHidden()) {
            onResumeCommon();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updated only here, so it keeps its false default until the first hide or show change.
        isFragmentHide = hidden;
        if (!hidden) {
            onResumeCommon();
        }
    }

    /**
     * 片段显示时调用（onResume 与 onHiddenChanged(false)）
     */
    public void onResumeCommon() {
    }

    /**
     * 返回处理：返回 false 表示片段已处理（如退出搜索），所在页面不再返回
     */
    public boolean onBackAction() {
        // The default lets the title bar's back arrow finish the host activity.
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    public <T extends View> T findViewById(int id) {
        // Returns null before the root view exists instead of throwing.
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(id);
    }

    public BaseActivity getMainActivity() {
        // The cast throws ClassCastException if the host is not a BaseActivity, and yields null
        // when the fragment is detached.
        return (BaseActivity) getActivity();
    }

    public void toast(String msg) {
        AppInfoUtils.toast(msg);
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void setTitle(String title) {
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(title);
        }
    }

    /**
     * 所在页面带来的 model
     */
    public Serializable getModel() {
        // Returns null when detached instead of throwing.
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getIntent().getSerializableExtra(FyBaseActivity.KEY_MODEL);
    }

    public void startActivity(Class cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class cls, Serializable serializable) {
        Intent intent = new Intent(getActivity(), cls);
        // A null model adds no KEY_MODEL extra, so getModel on the opened page returns null.
        if (serializable != null) {
            intent.putExtra(FyBaseActivity.KEY_MODEL, serializable);
        }
        startActivity(intent);
    }

    public void startActivity(Class cls, String index) {
        Intent intent = new Intent(getActivity(), cls);
        // A null index adds no extra.
        if (index != null) {
            intent.putExtra(FyBaseActivity.KEY_INDEX, index);
        }
        startActivity(intent);
    }

    /**
     * 带列表位置打开，如购物车行进入商品详情（读 int 型 _index）
     */
    public void startActivity(Class cls, int index) {
        Intent intent = new Intent(getActivity(), cls);
        // Shares KEY_INDEX with the String overload; the argument type decides whether an int or a
        // String extra is written, and the receiver must read it with the matching getter.
        intent.putExtra(FyBaseActivity.KEY_INDEX, index);
        startActivity(intent);
    }
}
