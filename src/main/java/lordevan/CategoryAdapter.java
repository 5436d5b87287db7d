/*
 * Fills a RecyclerView from a mixed list of Category and GameCategory items, each shown in the
 * same item_category row with its icon and title. The two setters store mode fields that the click
 * listener reads at tap time, so they decide whether tapping a Category opens its detail or a
 * listening or multiple-choice quiz. A tap on a GameCategory always opens category selection for
 * that entry's type. A row whose item is neither type keeps whatever icon and text it already had
 * and does nothing on tap.
 */
package lordevan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevan.learnvietnamese.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; entries are matched by instanceof in bindItem and in the
     * click listener.
     */
    private List<? extends Object> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Both mode fields start null; while categoryType is null, a tap on a Category matches no
     * branch and does nothing.
     */
    private CategoryType categoryType;
    private GameType gameType;

    public final void setCategoryType(CategoryType categoryType) {
        Intrinsics.checkParameterIsNotNull(categoryType, "categoryType");
        this.categoryType = categoryType;
    }

    public final void setGameType(GameType gameType) {
        Intrinsics.checkParameterIsNotNull(gameType, "gameType");
        this.gameType = gameType;
    }

    /**
     * viewType is ignored, so every row is built the same way.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CategoryAdapter.CategoryViewHolder) holder, position);
    }

    public CategoryAdapter(List<? extends Object> listCategory, Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(listCategory, "listCategory");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.items = listCategory;
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
    }

    public CategoryAdapter.CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout's params resolve against it.
        View view = this.inflater.inflate(R.layout.item_category, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "mInflater.inflate(R.layo\u2026_category, parent, false)");
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    public void bindItem(CategoryAdapter.CategoryViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position comes from RecyclerView and must stay below getItemCount().
        Object item = this.items.get(position);
        if (item instanceof Category) {
            ImageView imageView = holder.getImageView();
            // Null checks cover a holder whose layout lacks ivCategory or tvCategoryName, where
            // findViewById gives null.
            if (imageView != null) {
                imageView.setImageResource(((Category) item).getIcon());
            }
            TextView nameView = holder.getNameView();
            if (nameView != null) {
                nameView.setText(((Category) item).getTitle());
            }
        } else if (item instanceof GameCategory) {
            ImageView imageView = holder.getImageView();
            if (imageView != null) {
                imageView.setImageResource(((GameCategory) item).getIcon());
            }
            TextView nameView = holder.getNameView();
            if (nameView != null) {
                nameView.setText(((GameCategory) item).getTitle());
            }
        }

        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row never acts on a stale item. The item is captured here, but the mode
        // fields are read when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (item instanceof Category) {
                    // CATEGORY_GAME is not handled, so in that mode a Category tap does nothing.
                    if (CategoryType.CATEGORY_LESSION == CategoryAdapter.this.categoryType) {
                        Navigator.INSTANCE.openCategoryDetail(CategoryAdapter.this.context, (Category) item);
                    } else if (CategoryType.CATEGORY_SELECT_LESSION_TO_QUIZ == CategoryAdapter.this.categoryType) {
                        // The two LISTENING types open the listening quiz, and the four MULTI
                        // types open the multiple-choice quiz; any other value, including null,
                        // does nothing.
                        if (GameType.LISTENING_QUIZ1_ANSWER_IS_NATIVE == CategoryAdapter.this.gameType || GameType.LISTENING_QUIZ2_ANSWER_IS_FOREIGN == CategoryAdapter.this.gameType) {
                            GameType selectedType = CategoryAdapter.this.gameType;
                            if (selectedType == null) {
                                // Intrinsics.throwNpe raises a NullPointerException if the re-read
                                // field is null.
                                Intrinsics.throwNpe();
                            }
                            Navigator.INSTANCE.openListeningQuiz(CategoryAdapter.this.context, (Category) item, selectedType);
                        } else if (GameType.MULTI_QUIZ1_QUESTION_NATIVE_ANSWER_IS_FOREIGN == CategoryAdapter.this.gameType || GameType.MULTI_QUIZ2_QUESTION_FOREIGN_ANSWER_IS_NATIVE == CategoryAdapter.this.gameType || GameType.MULTI_QUIZ3_QUESTION_SPELL_ANSWER_IS_NATIVE == CategoryAdapter.this.gameType || GameType.MULTI_QUIZ4_QUESTION_SPELL_ANSWER_IS_FOREIGN == CategoryAdapter.this.gameType) {
                            GameType selectedType = CategoryAdapter.this.gameType;
                            if (selectedType == null) {
                                Intrinsics.throwNpe();
                            }
                            Navigator.INSTANCE.openMultiQuiz(CategoryAdapter.this.context, (Category) item, selectedType);
                        }
                    }
                } else if (item instanceof GameCategory) {
                    // Ignores categoryType and gameType; only the entry's own type is passed on.
                    Navigator.INSTANCE.openCategorySelection(CategoryAdapter.this.context, ((GameCategory) item).getType());
                }
            }
        });
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has stored the view, so each lookup happens
         * once per holder rather than on every bind.
         */
        private final ImageView imageView = itemView != null ? (ImageView) itemView.findViewById(R.id.ivCategory) : null;
        private final TextView nameView = itemView != null ? (TextView) itemView.findViewById(R.id.tvCategoryName) : null;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
