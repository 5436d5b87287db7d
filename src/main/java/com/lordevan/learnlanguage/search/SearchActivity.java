/*
 * Searches every lesson as the user types. Each text change calls search, which clears the list
 * for empty text or starts a worker thread that matches words, marks favorites and posts the
 * result back. A result is shown only if the box still holds the text it was built for, so only
 * the newest search reaches the list.
 */
package com.lordevan.learnlanguage.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lordevan.learnlanguage.BaseActivity;
import com.lordevan.learnlanguage.LearnLanguageApplication;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import lordevan.Category;
import lordevan.CategoryDetail;
import lordevan.FavoriteListAdapter;

/**
 * Lists the words of all lessons whose native word, foreign word or spelling holds the typed text.
 */
public final class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        setupActionBar();
        ((RecyclerView) getViewById(R.id.recyclerViewListSearch)).setLayoutManager(new LinearLayoutManager(this));
        ((EditText) getViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                SearchActivity.this.search(text.toString());
            }
        });
    }

    public final void search(final String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Empty text shows an empty list and hides the progress bar at once, without a thread.
        if (query.length() == 0) {
            showResult(new ArrayList<CategoryDetail>());
            return;
        }
        getViewById(R.id.progressbarSearch).setVisibility(View.VISIBLE);
        // The words are read and matched off the main thread, as the favorites come from Room.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
                // Both sides are lowercased with the default locale, which changeLanguage sets, so
                // matching ignores case: "HELLO" finds "hello".
                String text = query.toLowerCase(Locale.getDefault());
                final ArrayList<CategoryDetail> result = new ArrayList<>();
                for (Category category : application.getCategories()) {
                    // Words are rebuilt from resources for each search, so their favorite flags
                    // all start false until markFavorites below.
                    for (CategoryDetail detail : application.getCategoryDetails(category)) {
                        if (detail.getNativeName().toLowerCase(Locale.getDefault()).contains(text) || detail.getForeignName().toLowerCase(Locale.getDefault()).contains(text) || detail.getSpellName().toLowerCase(Locale.getDefault()).contains(text)) {
                            result.add(detail);
                        }
                    }
                }
                application.markFavorites(result);
                SearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // A search whose text was changed meanwhile is dropped; the newer one shows.
                        if (query.equals(((EditText) SearchActivity.this.getViewById(R.id.edtSearch)).getText().toString())) {
                            // Example: typing "ab" and then deleting a letter leaves a late "ab"
                            // result unshown, since the box then holds "a".
                            SearchActivity.this.showResult(result);
                        }
                    }
                });
            }
        }).start();
    }

    private final void showResult(ArrayList<CategoryDetail> result) {
        // Hides the progress bar both for the empty case and for finished searches; a new adapter
        // replaces the old list each time.
        getViewById(R.id.progressbarSearch).setVisibility(View.GONE);
        ((RecyclerView) getViewById(R.id.recyclerViewListSearch)).setAdapter(new FavoriteListAdapter(result, this));
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
