/*
 * Binds a list of words to rows that show the native word, the foreign word and the spelling, with
 * a star. A row tap passes the word's sound to the application's speak. A star tap flips the
 * word's flag in the list, redraws the star, and then adds or removes the matching database row on
 * a worker thread.
 */
package lordevan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevan.learnlanguage.LearnLanguageApplication;
import com.lordevan.learnlanguage.favoritedatabase.LearnLanguageDatabase;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of words: a tap says the word, the star marks or unmarks it as a favorite in the database.
 */
public final class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> {
    /**
     * The list passed in is kept by reference, so flag changes made by the star are seen by its
     * owner.
     */
    private ArrayList<CategoryDetail> items;
    private Context context;
    private LayoutInflater inflater;

    public FavoriteListAdapter(ArrayList<CategoryDetail> listCategoryDetail, Context context) {
        Intrinsics.checkParameterIsNotNull(listCategoryDetail, "listCategoryDetail");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.items = listCategoryDetail;
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated without attaching, as RecyclerView adds the row itself.
        return new FavoriteViewHolder(this.inflater.inflate(R.layout.item_category_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final CategoryDetail item = this.items.get(position);
        holder.nativeView.setText(item.getNativeName());
        holder.foreignView.setText(item.getForeignName());
        holder.spellView.setText(item.getSpellName());
        holder.favoriteView.setImageResource(item.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        // Listeners are set on every bind, replacing those of the row's previous word, so a
        // recycled row acts on the word it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LearnLanguageApplication.Companion.getInstance().speak(item.getSound());
            }
        });
        holder.favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The list item is flipped first, so a rebind after scrolling shows the new state
                // even before the database write ends.
                item.setFavorite(!item.isFavorite());
                holder.favoriteView.setImageResource(item.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
                // The row copies every field of the word with the new flag; id and sound are the
                // pair that markFavorites matches on.
                final Favorite favorite = new Favorite(item.getId(), item.getCategory(), item.getNativeName(), item.getForeignName(), item.getSpellName(), item.getSound(), item.isFavorite());
                // The DAO is fetched on the main thread; only add and remove run on the worker.
                final ItemStore itemStore = LearnLanguageDatabase.Companion.getDatabase(FavoriteListAdapter.this.context).getFavoriteDao();
                // Room refuses the main thread, so the row is written on a worker thread.
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        // Unmarking deletes the row rather than storing it with the flag off.
                        if (favorite.isFavorite()) {
                            itemStore.add(favorite);
                        } else {
                            itemStore.remove(favorite);
                        }
                    }
                }).start();
            }
        });
    }

    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        private final TextView nativeView;
        private final TextView foreignView;
        private final TextView spellView;
        private final ImageView favoriteView;

        /**
         * Looks up the four views once per holder, so each bind reuses them.
         */
        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.nativeView = (TextView) itemView.findViewById(R.id.tvNative);
            this.foreignView = (TextView) itemView.findViewById(R.id.tvForeign);
            this.spellView = (TextView) itemView.findViewById(R.id.tvSpell);
            this.favoriteView = (ImageView) itemView.findViewById(R.id.ivFavorite);
        }
    }
}
