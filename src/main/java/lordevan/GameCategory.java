/*
 * Carries a title, an icon int and a GameType, with equality and hashing over all three. No method
 * in this class changes the fields after construction.
 */
package lordevan;

import kotlin.jvm.internal.Intrinsics;

public final class GameCategory {

    private String title;

    private int icon;

    private GameType type;

    /**
     * title and type must be non-null; icon is stored as given.
     */
    public GameCategory(String title, int icon, GameType type) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final GameType getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GameCategory) {
                GameCategory category = (GameCategory)other;
                if (Intrinsics.areEqual(this.title, category.title) && this.icon == category.icon && Intrinsics.areEqual(this.type, category.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines title, icon and type with the multiplier 31, so equal categories hash alike. For
     * example, a title hashing to 2 with icon 5 gives (2*31+5)*31 = 2077 before the type's hash is
     * added.
     */
    public int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + this.icon) * 31;
        return result + (this.type != null ? this.type.hashCode() : 0);
    }

    public String toString() {
        return "GameCategory(title=" + this.title + ", icon=" + this.icon + ", type=" + this.type + ")";
    }
}
