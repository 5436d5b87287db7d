/*
 * Shows one lesson's words. The lesson comes in the intent and its words are built on the main
 * thread; they are then marked with stored favorites on a worker thread and handed to a
 * FavoriteListAdapter back on the main thread.
 */
package com.lordevan.learnlanguage.categorydetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lordevan.learnlanguage.BaseActivity;
import com.lordevan.learnlanguage.LearnLanguageApplication;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;

import lordevan.Category;
import lordevan.CategoryDetail;
import lordevan.CategoryKeys;
import lordevan.FavoriteListAdapter;

/**
 * Lists the words of one lesson, each marked favorite when the database holds it.
 */
public final class CategoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category_detail);
        // Fails with a NullPointerException at getTitle when the intent carries no lesson under
        // the category key.
        Category category = (Category) getIntent().getSerializableExtra(CategoryKeys.getCategoryKey());
        setTitle(category.getTitle());
        setupActionBar();
        // The same list goes to the worker and then to the adapter; the worker has finished with
        // it before runOnUiThread posts the adapter step.
        final ArrayList<CategoryDetail> details = LearnLanguageApplication.Companion.getInstance().getCategoryDetails(category);
        // The favorites are read off the main thread; the list is shown once they are marked.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LearnLanguageApplication.Companion.getInstance().markFavorites(details);
                CategoryDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        RecyclerView recyclerView = (RecyclerView) CategoryDetailActivity.this.getViewById(R.id.recyclerViewCategoryDetail);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CategoryDetailActivity.this));
                        recyclerView.setAdapter(new FavoriteListAdapter(details, CategoryDetailActivity.this));
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        // Shows the up arrow, which BaseActivity handles by finishing this screen.
        return true;
    }
}
