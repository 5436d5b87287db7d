/*
 * Shows the saved favorites as a list, or an empty-state text when there are none. onCreate
 * obtains the shared database before calling loadFavorites. loadFavorites reads every item on a
 * background thread, turns each Favorite into a CategoryDetail, and then switches to the UI thread
 * to attach an adapter to the recycler view or to show the empty text. Views are found through a
 * per-activity cache, and the base class's menu item is hidden on this screen.
 */
package com.lordevan.learnlanguage.listfavorite;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lordevan.learnlanguage.BaseActivity;
import com.lordevan.learnlanguage.favoritedatabase.LearnLanguageDatabase;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lordevan.CategoryDetail;
import lordevan.Favorite;
import lordevan.FavoriteListAdapter;
import kotlin.jvm.internal.Intrinsics;
import lordevan.ItemStore;
import lordevan.ResourceIds;

public final class ListFavoriteActivity extends BaseActivity {
    /**
     * Assigned in onCreate and read from the loader thread through the static accessor below.
     */
    private LearnLanguageDatabase database;
    private HashMap viewCache;

    public static final LearnLanguageDatabase getDatabase(ListFavoriteActivity listFavoriteActivity) {
        return listFavoriteActivity.database;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list_favorite);
        // This has to be assigned before loadFavorites starts its thread, which reads the field.
        this.database = LearnLanguageDatabase.Companion.getDatabase(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.favorites));
        }
        loadFavorites();
        setupActionBar();
    }

    public final void loadFavorites() {
        // Filled only on the background thread and handed to the adapter on the UI thread once
        // filling is finished.
        final ArrayList details = new ArrayList();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LearnLanguageDatabase database = ListFavoriteActivity.getDatabase(ListFavoriteActivity.this);
                ItemStore itemStore;
                List<Favorite> list;
                // A null database or item store is handled like an empty result, so the empty text
                // is shown.
                if (database != null && (itemStore = database.getFavoriteDao()) != null) {
                    list = itemStore.getItems();
                } else {
                    list = null;
                }
                // Both outcomes post their view changes through runOnUiThread, because views may
                // only be changed on the UI thread.
                if (list != null && !list.isEmpty()) {
                    for (Favorite favorite : list) {
                        details.add(new CategoryDetail(favorite.getId(), favorite.getCategory(), favorite.getNativeLang(), favorite.getForeignLang(), favorite.getSpellLang(), favorite.getSound(), favorite.isFavorite()));
                        Log.d("abc", "native =" + favorite.getNativeLang());
                    }
                    ListFavoriteActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            FavoriteListAdapter favoriteListAdapter = new FavoriteListAdapter(details, ListFavoriteActivity.this);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ListFavoriteActivity.this);
                            RecyclerView recyclerView = (RecyclerView) ListFavoriteActivity.this.getViewById(ResourceIds.Id.recyclerViewListFavorite);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerViewListFavorite");
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(favoriteListAdapter);
                            TextView textView = (TextView) ListFavoriteActivity.this.getViewById(ResourceIds.Id.tvNoFavorite);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "tvNoFavorite");
                            // Hides the empty text in case it was visible from the layout or from
                            // an earlier call to this public method.
                            textView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ListFavoriteActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            TextView textView = (TextView) ListFavoriteActivity.this.getViewById(ResourceIds.Id.tvNoFavorite);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "tvNoFavorite");
                            textView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The base class supplies this item; it is hidden here, and returning true still lets the
        // rest of the menu show.
        MenuItem menuItem = getMenuItem();
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        return true;
    }

    // Looks up a view by id once and caches it.
    @Override
    public View getViewById(int id) {
        // The cache is created on the first lookup. A null from findViewById is stored too, but
        // the next get also returns null, so the lookup repeats: an id absent from this layout
        // calls findViewById on every request.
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
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
