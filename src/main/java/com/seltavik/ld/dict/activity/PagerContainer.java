/*
 * Exposes the ViewPager that must be its first child. A different first child makes getViewPager
 * throw, and a container with no children gives null.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds the screen's ViewPager, its one child.
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager getViewPager() {
        return (ViewPager) getChildAt(0);
    }
}
