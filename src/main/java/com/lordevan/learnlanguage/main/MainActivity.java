/*
 * Main screen: a view pager with three pages (the category fragment for lessons, the same fragment
 * for games, and a settings page) linked to a tab strip that shows one icon per page. onCreate
 * sets the layout, fills the pager, links the tabs to the pager and only then sets the tab icons,
 * because the tabs come from the pager's pages. Views are found through a per-activity cache.
 */
package com.lordevan.learnlanguage.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.lordevan.learnlanguage.BaseActivity;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;
import java.util.HashMap;

import lordevan.CategoryFragment;
import lordevan.CategoryType;
import lordevan.FragmentListAdapter;
import lordevan.GameType;
import kotlin.jvm.internal.Intrinsics;
import lordevan.ResourceIds;
import lordevan.SettingsFragment;

public final class MainActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The adapter is set before the tabs are linked below, so the tabs they build already
        // match the three pages.
        setupFragments();
        ((TabLayout) getViewById(ResourceIds.Id.tabs)).setupWithViewPager((ViewPager) getViewById(ResourceIds.Id.viewpager));
        setupTabIcons();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Zero elevation removes the action bar's shadow.
            actionBar.setElevation(0.0f);
        }
    }

    private final void setupFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order of adding fixes the page positions 0, 1 and 2, and setupTabIcons relies on
        // these positions to place each icon.
        fragments.add(CategoryFragment.Companion.newInstance(CategoryType.CATEGORY_LESSION, GameType.NONE));
        fragments.add(CategoryFragment.Companion.newInstance(CategoryType.CATEGORY_GAME, GameType.NONE));
        fragments.add(new SettingsFragment());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(supportFragmentManager, fragments);
        ViewPager viewPager = (ViewPager) getViewById(ResourceIds.Id.viewpager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
        viewPager.setAdapter(fragmentListAdapter);
    }

    private final void setupTabIcons() {
        TabLayout.Tab tab = ((TabLayout) getViewById(ResourceIds.Id.tabs)).getTabAt(0);
        // getTabAt returns null for a position with no tab, so each icon is set only when its tab
        // exists.
        if (tab != null) {
            tab.setIcon(R.drawable.ic_tab_book);
        }
        TabLayout.Tab tab2 = ((TabLayout) getViewById(ResourceIds.Id.tabs)).getTabAt(1);
        if (tab2 != null) {
            tab2.setIcon(R.drawable.ic_tab_timer);
        }
        TabLayout.Tab tab3 = ((TabLayout) getViewById(ResourceIds.Id.tabs)).getTabAt(2);
        if (tab3 != null) {
            tab3.setIcon(R.drawable.ic_tab_settings);
        }
    }

    // Looks up a view by id once and caches it.
    @Override
    public View getViewById(int id) {
        // Same lazy per-activity cache as on the other screens; an id that findViewById cannot
        // find is stored as null and looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public boolean isTabNavigationEnabled() {
        return false;
    }
}
