/*
 * Feeds a ViewPager one page per ParserOption, titled by that option's getName(context). Each page
 * is an empty View that is added to the container when the pager asks for it and removed when the
 * pager destroys it.
 */
package com.microblink.ui.flow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.microblink.entities.parsers.result.ParserOption;

/**
 * Pager adapter providing a title and an empty page for each parser tab
 */
class ParserTabAdapter extends PagerAdapter {

    private ParserOption[] tabs;
    private Context context;

    ParserTabAdapter(Context context, ParserOption[] tabs) {
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The array is used as given, so a null array throws here, and getPageTitle expects
        // positions below this count.
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position].getName(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(context);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the added View itself as the
        // page key.
        return object == view;
    }
}
