/*
 * Modes that CategoryAdapter compares against when a Category is tapped.
 */
package lordevan;

public enum CategoryType {
    CATEGORY_LESSION,
    CATEGORY_GAME,
    CATEGORY_SELECT_LESSION_TO_QUIZ;

}
