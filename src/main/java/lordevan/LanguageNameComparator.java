/*
 * Orders Language objects by their getLanguage text with String.compareTo, which is case-sensitive
 * and compares UTF-16 code units; SettingsFragment sorts its language list with it.
 */
package lordevan;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageNameComparator implements Comparator {
    LanguageNameComparator() {
    }

    public int compare(Object o1, Object o2) {
        return this.compareNames((Language)o1, (Language)o2);
    }

    public int compareNames(Language lang1, Language lang2) {
        String name1 = lang1 != null ? lang1.getLanguage() : null;
        // A null Language or a null name makes throwNpe raise NullPointerException instead of
        // comparing.
        if (name1 == null) {
            Intrinsics.throwNpe();
        }

        String name2 = lang2 != null ? lang2.getLanguage() : null;
        if (name2 == null) {
            Intrinsics.throwNpe();
        }

        return name1.compareTo(name2);
    }
}
