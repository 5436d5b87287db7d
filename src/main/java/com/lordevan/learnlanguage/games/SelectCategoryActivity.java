package com.lordevan.learnlanguage.games;

import android.os.Bundle;

import com.lordevan.learnlanguage.BaseActivity;
import com.lordevan.learnvietnamese.R;

import lordevan.CategoryFragment;
import lordevan.CategoryType;
import lordevan.GameType;

/**
 * Lists the lessons to quiz on with the game type that Navigator hands on.
 */
public final class SelectCategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_category);
        // A restored activity gets its fragment back from the fragment manager.
        if (bundle == null) {
            GameType gameType = (GameType) getIntent().getSerializableExtra("game_type");
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, CategoryFragment.Companion.newInstance(CategoryType.CATEGORY_SELECT_LESSION_TO_QUIZ, gameType)).commit();
        }
        setupActionBar();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
