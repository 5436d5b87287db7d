/*
 * Starts the app's screens from a given Context. Each open method builds an explicit Intent for
 * one activity, attaches any Category and GameType extras, starts it, and then applies the
 * slide_up/slide_down transition. The stateless INSTANCE is the only instance, as the constructor
 * is private. Every method casts the Context to AppCompatActivity after starting the activity, so
 * callers must pass an activity; any other Context fails that cast.
 */
package lordevan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.lordevan.learnlanguage.categorydetail.CategoryDetailActivity;
import com.lordevan.learnlanguage.games.ListeningQuizActivity;
import com.lordevan.learnlanguage.games.MultiQuizActivity;
import com.lordevan.learnlanguage.games.SelectCategoryActivity;
import com.lordevan.learnlanguage.listfavorite.ListFavoriteActivity;
import com.lordevan.learnlanguage.search.SearchActivity;
import com.lordevan.learnvietnamese.R;

import kotlin.jvm.internal.Intrinsics;

public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();

    private Navigator() {
    }

    public final void openCategoryDetail(Context context, Category category) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        // The receiving activity must read the category back under the same CategoryKeys key.
        intent.putExtra(CategoryKeys.getCategoryKey(), category);
        // The transition is applied after startActivity, which is when overridePendingTransition
        // takes effect for this launch.
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    public final void openFavorites(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(new Intent(context, ListFavoriteActivity.class));
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    public final void openSearch(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(new Intent(context, SearchActivity.class));
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    public final void openCategorySelection(Context context, GameType gameType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gameType, "gameType");
        Intent intent = new Intent(context, SelectCategoryActivity.class);
        // The game type travels under the literal key "game_type", and the receiving screen must
        // read the same key.
        intent.putExtra("game_type", gameType);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Sends both the category and the game type, under the same keys as the other open methods.
     */
    public final void openListeningQuiz(Context context, Category category, GameType gameType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(gameType, "gameType");
        Intent intent = new Intent(context, ListeningQuizActivity.class);
        intent.putExtra(CategoryKeys.getCategoryKey(), category);
        intent.putExtra("game_type", gameType);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Same extras as openListeningQuiz, but the target is MultiQuizActivity.
     */
    public final void openMultiQuiz(Context context, Category category, GameType gameType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(gameType, "gameType");
        Intent intent = new Intent(context, MultiQuizActivity.class);
        intent.putExtra(CategoryKeys.getCategoryKey(), category);
        intent.putExtra("game_type", gameType);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}
