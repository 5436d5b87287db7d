/*
 * Robolectric tests of the navigation that starts on the main screen: its three tabs, the lesson
 * and game lists, the screen that picks a lesson for a game, and the action bar. A tap is checked
 * through the Intent the activity started, read from shadowOf(activity).getNextStartedActivity(),
 * rather than by running the target screen. Where a later screen is exercised, it is built from
 * that same Intent. The category and the game type travel as serializable extras, under
 * CategoryKeys.getCategoryKey() and "game_type".
 */
package com.lordevan.learnlanguage;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.lordevan.learnlanguage.categorydetail.CategoryDetailActivity;
import com.lordevan.learnlanguage.games.ListeningQuizActivity;
import com.lordevan.learnlanguage.games.MultiQuizActivity;
import com.lordevan.learnlanguage.games.SelectCategoryActivity;
import com.lordevan.learnlanguage.listfavorite.ListFavoriteActivity;
import com.lordevan.learnlanguage.main.MainActivity;
import com.lordevan.learnlanguage.search.SearchActivity;
import com.lordevan.learnvietnamese.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import lordevan.Category;
import lordevan.CategoryKeys;
import lordevan.GameType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads only rows that are laid out, so the names reflect what is on screen rather than the
     * adapter's item count.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvCategoryName)).getText().toString());
        }
        return names;
    }

    /**
     * Idling the main looper after switching pages lets the pager attach the fragment, whose view
     * is read right after; in these tests page 0 holds the lessons and page 1 the games.
     */
    private static RecyclerView page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((lordevan.FragmentListAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerViewCategory);
    }

    @Test
    public void startsOnThreeTabsAndATapOnALessonOpensItsWords() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Each of the three tabs must carry an icon.
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        RecyclerView lessons = page(activity, 0);
        assertEquals(List.of("Greetings", "Numbers", "Colors"), names(lessons));

        // Row 1 is "Numbers"; the started intent must carry that Category, whose foreign names
        // point to R.array.numbers_foreign.
        lessons.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        Category category = (Category) intent.getSerializableExtra(CategoryKeys.getCategoryKey());
        assertEquals("Numbers", category.getTitle());
        assertEquals(R.array.numbers_foreign, category.getForeignName());
    }

    @Test
    public void aGameOpensTheLessonsToQuizOnAndALessonOpensThatQuiz() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView games = page(activity, 1);
        // The games page shows six rows, and the first is the listening quiz whose answers are
        // native words, matching LISTENING_QUIZ1_ANSWER_IS_NATIVE.
        assertEquals(6, games.getChildCount());
        assertEquals("Listening quiz 1: pick the meaning", names(games).get(0));

        games.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GameType.LISTENING_QUIZ1_ANSWER_IS_NATIVE, intent.getSerializableExtra("game_type"));

        // The select screen is built from the very intent the games page started, so the game type
        // it forwards must come from that extra.
        SelectCategoryActivity select = Robolectric.buildActivity(SelectCategoryActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lessons = select.findViewById(R.id.recyclerViewCategory);
        assertEquals(List.of("Greetings", "Numbers", "Colors"), names(lessons));
        // Row 2 is "Colors"; the quiz intent must carry both that category and the unchanged game
        // type.
        lessons.getChildAt(2).performClick();
        Intent quiz = shadowOf(select).getNextStartedActivity();
        assertEquals(ListeningQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Colors", ((Category) quiz.getSerializableExtra(CategoryKeys.getCategoryKey())).getTitle());
        assertEquals(GameType.LISTENING_QUIZ1_ANSWER_IS_NATIVE, quiz.getSerializableExtra("game_type"));
    }

    @Test
    public void aMultipleChoiceGameOpensTheMultipleChoiceQuiz() {
        // Started directly with a MULTI_QUIZ type, the select screen must route to
        // MultiQuizActivity rather than to the listening quiz.
        Intent intent = new Intent().putExtra("game_type", GameType.MULTI_QUIZ3_QUESTION_SPELL_ANSWER_IS_NATIVE);
        SelectCategoryActivity select = Robolectric.buildActivity(SelectCategoryActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) select.findViewById(R.id.recyclerViewCategory)).getChildAt(0).performClick();
        Intent quiz = shadowOf(select).getNextStartedActivity();
        assertEquals(MultiQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(GameType.MULTI_QUIZ3_QUESTION_SPELL_ANSWER_IS_NATIVE, quiz.getSerializableExtra("game_type"));
    }

    @Test
    public void theActionBarOpensFavoritesAndSearchAndUpClosesTheFavorites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The favorites action is visible on the main screen, and it and the search action each
        // start their own screen.
        assertTrue(activity.getMenuItem().isVisible());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_favorite));
        assertEquals(ListFavoriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // ListFavoriteActivity reads the favorites database, so it is reset before the screen
        // opens and again afterwards, since this class has no @Before or @After to do it.
        TestSupport.resetDatabase();
        ActivityController<ListFavoriteActivity> favorites = Robolectric.buildActivity(ListFavoriteActivity.class).setup().visible();
        MenuItem favoriteItem = favorites.get().getMenuItem();
        // On the favorites screen the same action is hidden, so favorites cannot be opened from
        // inside favorites.
        assertFalse(favoriteItem.isVisible());
        // android.R.id.home is the Up button; handling it must finish the favorites screen.
        favorites.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(favorites.get().isFinishing());
        TestSupport.resetDatabase();
    }
}
