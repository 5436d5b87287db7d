package lordevan;

import com.lordevan.learnlanguage.favoritedatabase.LearnLanguageDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoImplTest {

    @After
    public void closeDatabase() {
        LearnLanguageDatabase.getInstance().close();
        LearnLanguageDatabase.setInstance(null);
    }

    private static Set<String> natives(ItemStore store) {
        Set<String> natives = new HashSet<>();
        for (Favorite favorite : store.getItems()) {
            natives.add(favorite.getNativeLang());
        }
        assertEquals(natives.size(), store.getItems().size());
        return natives;
    }

    @Test
    public void aRowIsKeyedByIdAndSound() throws Exception {
        // Room refuses the main thread, so the store is used from a worker thread as the app does.
        Executors.newSingleThreadExecutor().submit(() -> {
            LearnLanguageDatabase database = LearnLanguageDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
            ItemStore store = database.getFavoriteDao();
            store.add(new Favorite(0, "Numbers", "one", "một", "moht", "một", true));
            store.add(new Favorite(0, "Colors", "red", "đỏ", "daw", "đỏ", true));
            // The same id and sound again replaces the row rather than adding one.
            store.add(new Favorite(0, "Numbers", "un", "một", "moht", "một", true));
            assertEquals(Set.of("un", "red"), natives(store));

            // Removing matches both key columns: the same id with another sound removes nothing.
            store.remove(new Favorite(0, "Numbers", "one", "một", "moht", "hai", true));
            assertEquals(Set.of("un", "red"), natives(store));
            store.remove(new Favorite(0, "Colors", "red", "đỏ", "daw", "đỏ", false));
            assertEquals(Set.of("un"), natives(store));

            database.clearAllTables();
            assertTrue(store.getItems().isEmpty());
            return null;
        }).get();
    }
}
