/*
 * Base Fragment whose subclasses supply their content through contentViewId, as either a layout
 * resource id or a ready View. onCreateView builds the root only once and hands back the same
 * mRootView whenever the view is recreated. Inflation uses the Context saved in onAttach. onDetach
 * unregisters the fragment from the default EventBus.
 */
package com.talvatia.pay.baselibrary.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FyBaseFragment extends Fragment {
    public View mRootView;
    public Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called on every onCreateView, but its result is used only while mRootView is still null.
        Object layoutView = contentViewId();
        if (mRootView == null) {
            if (layoutView instanceof Integer) {
                int layoutResID = (int) layoutView;
                if (0 == layoutResID) {
                    // An id of 0 throws; any value that is neither an Integer nor a View, null
                    // included, throws below.
                    throw new RuntimeException("layoutResID==-1 have u create your layout?");
                }
                mRootView = LayoutInflater.from(mContext).inflate(layoutResID, container, false);
            } else if (layoutView instanceof View) {
                mRootView = (View) layoutView;
            } else {
                throw new RuntimeException("layoutView == Null have u create your layout?");
            }
        }
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        Log.v("fragment", this.getClass().getSimpleName() + " onAttach ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.v("fragment", this.getClass().getSimpleName() + " onDetach ");
        // Unregisters from the default bus when the fragment detaches.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断当Fragment 当前的 状态
     */
    public boolean isAlive() {
        // True only while the fragment is attached to an Activity and not being removed.
        return !isRemoving() && !isDetached() && getActivity() != null;
    }

    /**
     * 设置 RootView
     */
    protected abstract Object contentViewId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
    }
}
