/*
 * Feeds a ViewPager from a fragment list given to setFragments, which replaces the list and calls
 * notifyDataSetChanged; getCount treats a null list as empty.
 */
package com.talvatia.pay.saas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvatia.pay.saas.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 页面适配器，页面为传入的片段列表
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {

    private List<? extends BaseFragment> fragments = new ArrayList<>();

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends BaseFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from getCount, so they fall within the current list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
