/*
 * Value holder for one category: a title plus four int values, one of which (icon) CategoryAdapter
 * passes to setImageResource as a drawable id. It has no setters. Equality, hashing and the text
 * form all use every one of the five fields, so two instances built from the same arguments
 * compare equal and hash alike.
 */
package lordevan;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Serializable {
    private String title;
    private int foreignName;
    private int icon;
    private int nativeName;
    private int spellName;

    /**
     * Only title is null-checked since the rest are primitives.
     */
    public Category(String title, int icon, int nativeName, int foreignName, int spellName) {
        // Throws if title is null, so title is never null for instances built through this
        // constructor.
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.icon = icon;
        this.nativeName = nativeName;
        this.foreignName = foreignName;
        this.spellName = spellName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getNativeName() {
        return this.nativeName;
    }

    public final int getForeignName() {
        return this.foreignName;
    }

    public final int getSpellName() {
        return this.spellName;
    }

    /**
     * Fields are compared in declaration-independent order: title first by value, then the four
     * ints by ==; the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Category) {
                Category category = (Category) obj;
                if (!Intrinsics.areEqual(this.title, category.title)) {
                    return false;
                }
                if (!(this.icon == category.icon)) {
                    return false;
                }
                if (!(this.nativeName == category.nativeName)) {
                    return false;
                }
                if (!(this.foreignName == category.foreignName)) {
                    return false;
                }
                if (!(this.spellName == category.spellName)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier fold over title, icon, nativeName, foreignName and spellName. For
        // example, with a title hash of 0, icon 2 and spellName 1, the result is ((2*31)*31)*31+1
        // = 59583. Larger values wrap silently in int arithmetic.
        return ((((((((this.title != null ? this.title.hashCode() : 0) * 31) + this.icon) * 31) + this.nativeName) * 31) + this.foreignName) * 31) + this.spellName;
    }

    public String toString() {
        return "Category(title=" + this.title + ", icon=" + this.icon + ", native=" + this.nativeName + ", foreign=" + this.foreignName + ", speel=" + this.spellName + ")";
    }
}
