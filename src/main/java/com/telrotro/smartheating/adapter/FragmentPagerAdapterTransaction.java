/*
 * Feeds a ViewPager a fixed list of fragments and optional tab titles, matched by index; a null
 * fragment list shows no pages.
 */
package com.telrotro.smartheating.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerAdapterTransaction extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public FragmentPagerAdapterTransaction(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return  fragments != null ?fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With a null or empty titles array the title falls back to the base class; otherwise
        // titles must be at least as long as fragments or indexing throws.
        return  (titles != null && titles.length > 0) ? titles[position] : super.getPageTitle(position);
    }
}
