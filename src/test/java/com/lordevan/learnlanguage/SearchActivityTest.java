/*
 * A Robolectric test of searching across all lessons, with the database reset before and after.
 * search() types the query, waits for the list to receive a new adapter and finish layout, and
 * checks that the progress bar is gone. It then returns the foreign words shown in the rows.
 */
package com.lordevan.learnlanguage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordevan.learnlanguage.search.SearchActivity;
import com.lordevan.learnvietnamese.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    @After
    public void freshDatabase() {
        TestSupport.resetDatabase();
    }

    /** Types the text and returns the foreign words listed once the search is done. */
    private static List<String> search(SearchActivity activity, String text) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerViewListSearch);
        RecyclerView.Adapter before = list.getAdapter();
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(text);
        // Comparing with the previous adapter tells a finished search from the last result, so
        // each search must set a new adapter or the wait never ends.
        TestSupport.waitUntil(() -> list.getAdapter() != before && !list.isLayoutRequested());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbarSearch).getVisibility());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.tvForeign)).getText().toString());
        }
        return words;
    }

    @Test
    public void typedTextListsTheMatchingWordsOfAllLessonsAndAnEmptyFieldNone() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        // Matching ignores case ("XIN") and also finds words by their native text ("four") and
        // spelling ("vahng"); an empty field lists nothing.
        assertEquals(List.of("xin chào", "xin lỗi"), search(activity, "XIN"));
        assertEquals(List.of("bốn"), search(activity, "four"));
        assertEquals(List.of("vàng"), search(activity, "vahng"));
        assertEquals(List.of(), search(activity, ""));
    }
}
