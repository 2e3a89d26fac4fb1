// Stand-in for EasyNavigationBar (com.next.easynavigation): a bottom row of tabs (icon + title)
// above a content frame whose fragments it switches through the FragmentManager. Builder names as MainAct calls them.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** Return true to consume the click (no switch). */
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private String[] titles;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int[] selectIcons, normalIcons;
    private int tabTextSize = 12;
    private float iconSize = 24f;
    private OnTabClickListener listener;
    private int lineColor = Color.LTGRAY, lineHeight = 1;
    private int selectTextColor = Color.BLACK, normalTextColor = Color.GRAY;
    private int navigationBackground = Color.WHITE;
    private final FrameLayout content;
    private final LinearLayout tabs;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // a fixed id (below the resource ids), so fragments restored after a recreation find their frame again
        content.setId(0x00fe0001);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) { titles = titleItems; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) { fragments = fragmentList; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager manager) { fragmentManager = manager; return this; }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) { selectIcons = selectIconItems; return this; }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) { normalIcons = normalIconItems; return this; }

    /** canScroll, then msgPoint left / top / textSize / size / color: no scrolling or message points here. */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }

    public EasyNavigationBar msgPointLeft(int left) { return this; }

    public EasyNavigationBar msgPointTop(int top) { return this; }

    public EasyNavigationBar msgPointTextSize(int textSize) { return this; }

    public EasyNavigationBar msgPointSize(float size) { return this; }

    public EasyNavigationBar msgPointColor(int color) { return this; }

    public EasyNavigationBar tabTextSize(int textSizeSp) { tabTextSize = textSizeSp; return this; }

    public EasyNavigationBar iconSize(float iconSizeDp) { iconSize = iconSizeDp; return this; }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) { listener = onTabClickListener; return this; }

    public EasyNavigationBar lineColor(int color) { lineColor = color; return this; }

    public EasyNavigationBar lineHeight(int heightDp) { lineHeight = heightDp; return this; }

    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }

    public EasyNavigationBar navigationBackground(int color) { navigationBackground = color; return this; }

    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }

    public EasyNavigationBar build() {
        removeAllViews();
        tabs.removeAllViews();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        tabs.setBackgroundColor(navigationBackground);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        current = -1;
        select(0);
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == current) {
            if (listener != null) listener.onTabReSelectEvent(view, position);
            return;
        }
        if (listener != null && listener.onTabSelectEvent(view, position)) return;
        select(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            boolean selected = i == position;
            int[] icons = selected ? selectIcons : normalIcons;
            ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
            tab.setSelected(selected);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // a fragment the manager restored after the activity was recreated takes its tab's place
            Fragment f = fragmentManager.findFragmentByTag("tab" + i);
            if (f == null) f = fragments.get(i);
            if (i == position) {
                if (f.isAdded()) ft.show(f); else ft.add(content.getId(), f, "tab" + i);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
        current = position;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
