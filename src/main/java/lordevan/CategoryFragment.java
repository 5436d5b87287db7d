/*
 * Fragment showing a list built from the arguments that Companion.newInstance sets. The category
 * type picks between the game list and the lesson list, and both types are passed on to the
 * CategoryAdapter. The arguments bundle is kept with the fragment, so a recreated fragment
 * rebuilds the same list.
 */
package lordevan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordevan.learnlanguage.LearnLanguageApplication;
import com.lordevan.learnvietnamese.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * List of the lessons, or of the games for CATEGORY_GAME; the category and game types decide what
 * a tap opens.
 */
public final class CategoryFragment extends Fragment {
    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated with attachToRoot false; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        Bundle arguments = getArguments();
        // Both keys must have been set by newInstance; a fragment made without arguments fails
        // here on the null bundle.
        CategoryType categoryType = (CategoryType) arguments.getSerializable("category_type");
        GameType gameType = (GameType) arguments.getSerializable("game_type");
        LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
        // Any type other than CATEGORY_GAME shows the lessons.
        List<? extends Object> items = categoryType == CategoryType.CATEGORY_GAME ? application.getGameCategories() : application.getCategories();
        // The adapter opens screens through Navigator, which needs the activity as its context.
        CategoryAdapter adapter = new CategoryAdapter(items, getActivity());
        adapter.setCategoryType(categoryType);
        adapter.setGameType(gameType);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both types are required, so a screen that only lists lessons must still pass a game
         * type.
         */
        public final CategoryFragment newInstance(CategoryType categoryType, GameType gameType) {
            Intrinsics.checkParameterIsNotNull(categoryType, "categoryType");
            Intrinsics.checkParameterIsNotNull(gameType, "gameType");
            Bundle arguments = new Bundle();
            // Stored as Serializable under the same keys that onCreateView reads back.
            arguments.putSerializable("category_type", categoryType);
            arguments.putSerializable("game_type", gameType);
            CategoryFragment fragment = new CategoryFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
