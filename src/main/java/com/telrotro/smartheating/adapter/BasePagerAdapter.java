/*
 * Pages through a fixed list of prebuilt views: a page is added to the pager's container when
 * instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package com.telrotro.smartheating.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 翻页适配器
 */

public class BasePagerAdapter extends PagerAdapter {
    public ArrayList<View> pages ;

    public BasePagerAdapter(ArrayList<View> pages){
        this.pages = pages ;
    }

    @Override
    public int getCount() {
        return pages.size() ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view==object ;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 删除页卡
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    { // 这个方法用来实例化页卡
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
