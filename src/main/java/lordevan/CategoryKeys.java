/*
 * Supplies one fixed key string through a static getter.
 */
package lordevan;

public final class CategoryKeys {
    private static String categoryKey = "category_obj";

    public static final String getCategoryKey() {
        return categoryKey;
    }
}
