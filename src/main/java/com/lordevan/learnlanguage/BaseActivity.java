package com.lordevan.learnlanguage;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lordevan.learnvietnamese.R;

import kotlin.jvm.internal.Intrinsics;
import lordevan.Navigator;

/**
 * Base of every screen: the action bar with its favorites and search items, and the up arrow for
 * screens that turn it on.
 */
public class BaseActivity extends AppCompatActivity {
    private MenuItem menuItem;

    public View getViewById(int id) {
        return findViewById(id);
    }

    public boolean isHomeAsUpEnabled() {
        return false;
    }

    /**
     * Puts the action bar in tab navigation mode; off unless a screen turns it on.
     */
    public boolean isTabNavigationEnabled() {
        return false;
    }

    /**
     * The favorites item of the options menu, or null before the menu is created.
     */
    public final MenuItem getMenuItem() {
        return this.menuItem;
    }

    public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
            actionBar.setNavigationMode(isTabNavigationEnabled() ? ActionBar.NAVIGATION_MODE_TABS : ActionBar.NAVIGATION_MODE_STANDARD);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menuItem = menu.findItem(R.id.action_favorite);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        int id = item.getItemId();
        if (id == R.id.action_favorite) {
            Navigator.INSTANCE.openFavorites(this);
            return true;
        } else if (id == R.id.action_search) {
            Navigator.INSTANCE.openSearch(this);
            return true;
        } else if (id == android.R.id.home) {
            // Up closes the screen and returns to the one that opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
