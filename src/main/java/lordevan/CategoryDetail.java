/*
 * Record for one entry within a category: an id, the category string, three name strings, a sound
 * string and a favorite flag. Every field is fixed at construction except favorite, which
 * setFavorite can toggle. Equality, hashing and the text form use all seven fields, so toggling
 * favorite changes both equals and hashCode results.
 */
package lordevan;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDetail {
    private int id;
    private String category;
    private String sound;
    private String foreignName;
    private String nativeName;
    private String spellName;
    /**
     * The only mutable field; changing it while the object sits in a hash-based collection moves
     * its hash bucket.
     */
    private boolean favorite;

    /**
     * Argument order differs from field order: sound comes after spellName, and isFavorite comes
     * last. All five strings must be non-null or the Intrinsics checks throw.
     */
    public CategoryDetail(int id, String category, String nativeName, String foreignName, String spellName, String sound, boolean isFavorite) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(nativeName, "native");
        Intrinsics.checkParameterIsNotNull(foreignName, "foreign");
        Intrinsics.checkParameterIsNotNull(spellName, "spell");
        Intrinsics.checkParameterIsNotNull(sound, "sound");
        this.id = id;
        this.category = category;
        this.nativeName = nativeName;
        this.foreignName = foreignName;
        this.spellName = spellName;
        this.sound = sound;
        this.favorite = isFavorite;
    }

    public final int getId() {
        return this.id;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getNativeName() {
        return this.nativeName;
    }

    public final String getForeignName() {
        return this.foreignName;
    }

    public final void setFavorite(boolean isFavorite) {
        this.favorite = isFavorite;
    }

    public final String getSpellName() {
        return this.spellName;
    }

    public final String getSound() {
        return this.sound;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    /**
     * Compares id and favorite by ==, and the five strings by value; the first mismatch returns
     * false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryDetail) {
                CategoryDetail categoryDetail = (CategoryDetail) obj;
                if (!(this.id == categoryDetail.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.category, categoryDetail.category)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.nativeName, categoryDetail.nativeName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.foreignName, categoryDetail.foreignName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.spellName, categoryDetail.spellName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sound, categoryDetail.sound)) {
                    return false;
                }
                if (!(this.favorite == categoryDetail.favorite)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with a multiplier of 31 in the order id, category, nativeName, foreignName,
     * spellName, sound, then adds 1 for favorite. For example, two otherwise identical entries,
     * one favorite and one not, differ by exactly 1 in their hash.
     */
    public int hashCode() {
        int result = this.id * 31;
        result = (result + (this.category != null ? this.category.hashCode() : 0)) * 31;
        result = (result + (this.nativeName != null ? this.nativeName.hashCode() : 0)) * 31;
        result = (result + (this.foreignName != null ? this.foreignName.hashCode() : 0)) * 31;
        result = (result + (this.spellName != null ? this.spellName.hashCode() : 0)) * 31;
        result = (result + (this.sound != null ? this.sound.hashCode() : 0)) * 31;
        return result + (this.favorite ? 1 : 0);
    }

    public String toString() {
        return "CategoryDetail(id=" + this.id + ", category=" + this.category + ", native=" + this.nativeName + ", foreign=" + this.foreignName + ", spell=" + this.spellName + ", sound=" + this.sound + ", isFavorite=" + this.favorite + ")";
    }
}
