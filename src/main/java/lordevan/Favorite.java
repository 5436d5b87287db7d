/*
 * Holds one row of the FavoriteDb table: an int id, five non-null text fields (category,
 * nativeLang, foreignLang, spellLang, sound) and the isFavorite flag, with value equality over all
 * seven fields. FavoriteDaoImpl binds these fields into its insert and delete statements. It
 * rebuilds each queried row by calling the no-argument constructor and then every setter in turn.
 */
package lordevan;

import kotlin.jvm.internal.Intrinsics;

public final class Favorite {

    private int id;

    private String category;

    private String nativeLang;

    private String foreignLang;

    private String spellLang;

    private String sound;

    private boolean isFavorite;

    /**
     * Every String argument must be non-null: Intrinsics.checkParameterIsNotNull throws before any
     * field is assigned, so a null argument never yields a constructed object.
     */
    public Favorite(int id, String category, String nativeLang, String foreignLang, String spellLang, String sound, boolean isFavorite) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(nativeLang, "nativeLang");
        Intrinsics.checkParameterIsNotNull(foreignLang, "foreignLang");
        Intrinsics.checkParameterIsNotNull(spellLang, "spellLang");
        Intrinsics.checkParameterIsNotNull(sound, "sound");
        this.id = id;
        this.category = category;
        this.nativeLang = nativeLang;
        this.foreignLang = foreignLang;
        this.spellLang = spellLang;
        this.sound = sound;
        this.isFavorite = isFavorite;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setCategory(String category) {
        // Like the constructor, each String setter throws on null. This keeps the five text fields
        // non-null for equals, hashCode and the DAO bindings.
        Intrinsics.checkParameterIsNotNull(category, "<set-?>");
        this.category = category;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setNativeLang(String nativeLang) {
        Intrinsics.checkParameterIsNotNull(nativeLang, "<set-?>");
        this.nativeLang = nativeLang;
    }

    public final String getNativeLang() {
        return this.nativeLang;
    }

    public final void setForeignLang(String foreignLang) {
        Intrinsics.checkParameterIsNotNull(foreignLang, "<set-?>");
        this.foreignLang = foreignLang;
    }

    public final String getForeignLang() {
        return this.foreignLang;
    }

    public final void setSpellLang(String spellLang) {
        Intrinsics.checkParameterIsNotNull(spellLang, "<set-?>");
        this.spellLang = spellLang;
    }

    public final String getSpellLang() {
        return this.spellLang;
    }

    public final void setSound(String sound) {
        Intrinsics.checkParameterIsNotNull(sound, "<set-?>");
        this.sound = sound;
    }

    public final String getSound() {
        return this.sound;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }


    /**
     * Starts with id 0, every string empty and isFavorite false. FavoriteDaoImpl.getItems builds
     * each row from this and then overwrites all seven fields through the setters.
     */
    public Favorite() {
        this(0, "", "", "", "", "", false);
    }

    /**
     * The identity check returns true at once for the same reference. Otherwise the objects are
     * equal only when the other is a Favorite and all seven fields match, with strings compared by
     * content through Intrinsics.areEqual. Null or another class gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Favorite) {
                Favorite favorite = (Favorite)other;
                if (this.id == favorite.id && Intrinsics.areEqual(this.category, favorite.category) && Intrinsics.areEqual(this.nativeLang, favorite.nativeLang) && Intrinsics.areEqual(this.foreignLang, favorite.foreignLang) && Intrinsics.areEqual(this.spellLang, favorite.spellLang) && Intrinsics.areEqual(this.sound, favorite.sound) && this.isFavorite == favorite.isFavorite) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the same seven fields that equals compares, in declaration order, with the multiplier
     * 31, so equal objects hash alike. Example with id 1, every string empty (hash 0) and
     * isFavorite true: 1*31 = 31, each of the five strings multiplies by 31 again to reach 31^6 =
     * 887503681, and adding 1 gives 887503682.
     */
    public int hashCode() {
        int result = this.id * 31;
        result = (result + (this.category != null ? this.category.hashCode() : 0)) * 31;
        result = ((result + (this.nativeLang != null ? this.nativeLang.hashCode() : 0)) * 31 + (this.foreignLang != null ? this.foreignLang.hashCode() : 0)) * 31;
        result = (result + (this.spellLang != null ? this.spellLang.hashCode() : 0)) * 31;
        result = (result + (this.sound != null ? this.sound.hashCode() : 0)) * 31;
        return result + (this.isFavorite ? 1 : 0);
    }

    public String toString() {
        return "FavoriteDb(id=" + this.id + ", category=" + this.category + ", nativeLang=" + this.nativeLang + ", foreignLang=" + this.foreignLang + ", spellLang=" + this.spellLang + ", sound=" + this.sound + ", isFavorite=" + this.isFavorite + ")";
    }
}
