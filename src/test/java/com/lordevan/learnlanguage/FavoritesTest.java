/*
 * Robolectric tests of starring words in a lesson and listing them on the favorites screen, where
 * the stars are kept in the Room database behind LearnLanguageDatabase. Every test starts and ends
 * with TestSupport.resetDatabase, so no stored favorite carries over between tests. openLesson
 * builds the lesson screen from the application's category list. shownList waits until a screen's
 * list has rows before they are read. stored reads the saved words back on a worker thread, so a
 * test can wait for each asynchronous write to land.
 */
package com.lordevan.learnlanguage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevan.learnlanguage.categorydetail.CategoryDetailActivity;
import com.lordevan.learnlanguage.favoritedatabase.LearnLanguageDatabase;
import com.lordevan.learnlanguage.listfavorite.ListFavoriteActivity;
import com.lordevan.learnvietnamese.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import lordevan.CategoryKeys;
import lordevan.Favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Resetting both before and after means a test never sees rows left by another test, even one
     * that failed halfway.
     */
    @Before
    @After
    public void freshDatabase() {
        TestSupport.resetDatabase();
    }

    /**
     * Lists fill asynchronously, so rows are read only after an adapter is set and at least one
     * child is laid out; a list that stays empty never meets this condition.
     */
    private static RecyclerView shownList(android.app.Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Compares resource ids rather than drawables: Robolectric's shadow reports the id the star's
     * drawable was created from, which the test checks against R.drawable.ic_favorite_on or
     * ic_favorite_off.
     */
    private static int star(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivFavorite)).getDrawable()).getCreatedFromResId();
    }

    /** The stored favorites, read off the main thread as Room wants. */
    private static List<String> stored() throws Exception {
        // Maps each Favorite to its native-language word in the order the DAO returns, so
        // assertions compare plain strings.
        Callable<List<String>> read = () -> {
            List<String> words = new ArrayList<>();
            for (Favorite favorite : LearnLanguageDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getFavoriteDao().getItems()) {
                words.add(favorite.getNativeLang());
            }
            return words;
        };
        // Each call uses a new single-thread executor; get() blocks until the query ends and
        // rethrows its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static CategoryDetailActivity openLesson(int position) {
        // The position indexes the application's category list: 0 is expected to be "Greetings",
        // and 1 a lesson whose rows 0 and 2 read "one" and "three".
        Intent intent = new Intent().putExtra(CategoryKeys.getCategoryKey(), LearnLanguageApplication.Companion.getInstance().getCategories().get(position));
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().visible().get();
    }

    @Test
    public void aLessonListsItsWordsAndATapSaysTheVietnameseWord() throws Exception {
        CategoryDetailActivity activity = openLesson(0);
        assertEquals("Greetings", activity.getTitle());
        RecyclerView words = shownList(activity, R.id.recyclerViewCategoryDetail);
        assertEquals(5, words.getAdapter().getItemCount());
        View hello = words.getChildAt(0);
        assertEquals("hello", text(hello, R.id.tvNative));
        assertEquals("xin chào", text(hello, R.id.tvForeign));
        assertEquals("sin chow", text(hello, R.id.tvSpell));

        words.getChildAt(1).performClick();
        TestSupport.startSpeechEngine();
        assertEquals("cảm ơn", TestSupport.lastSpoken());
    }

    @Test
    public void starredWordsAreListedAsFavoritesUntilUnstarred() throws Exception {
        RecyclerView words = shownList(openLesson(1), R.id.recyclerViewCategoryDetail);
        // Each star is written by its own thread: the second tap waits for the first row, as a user's would.
        for (int row : new int[] {0, 2}) {
            // The expected size is taken afresh on each pass: 0 + 1 = 1 after row 0, then 1 + 1 =
            // 2 after row 2.
            int count = stored().size() + 1;
            words.getChildAt(row).findViewById(R.id.ivFavorite).performClick();
            // The lambda may not throw checked exceptions, so a failed read is rethrown as an
            // AssertionError and fails the test instead of being lost.
            TestSupport.waitUntil(() -> {
                try {
                    return stored().size() == count;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }

        RecyclerView favorites = shownList(Robolectric.buildActivity(ListFavoriteActivity.class).setup().visible().get(), R.id.recyclerViewListFavorite);
        // Exactly the two starred words are listed, "one" before "three", the order in which they
        // were starred.
        assertEquals(2, favorites.getChildCount());
        assertEquals("one", text(favorites.getChildAt(0), R.id.tvNative));
        assertEquals("three", text(favorites.getChildAt(1), R.id.tvNative));

        // Opened again, the lesson shows the two stars on; unstarring one leaves the other stored.
        words = shownList(openLesson(1), R.id.recyclerViewCategoryDetail);
        // Row 0 was starred on the first visit and row 1 never was, so their star icons must
        // differ.
        assertEquals(R.drawable.ic_favorite_on, star(words.getChildAt(0)));
        assertEquals(R.drawable.ic_favorite_off, star(words.getChildAt(1)));
        words.getChildAt(2).findViewById(R.id.ivFavorite).performClick();
        // Passes only once the stored list is exactly ["one"]: the unstarred "three" is gone and
        // nothing else was written.
        TestSupport.waitUntil(() -> {
            try {
                return stored().equals(List.of("one"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void withNoFavoritesTheScreenSaysSo() throws Exception {
        ListFavoriteActivity activity = Robolectric.buildActivity(ListFavoriteActivity.class).setup().visible().get();
        TextView none = activity.findViewById(R.id.tvNoFavorite);
        // With the database empty, the empty-state text must become visible; it is compared with
        // the no_favorite string resource, so the check holds in any locale.
        TestSupport.waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_favorite), none.getText().toString());
    }
}
