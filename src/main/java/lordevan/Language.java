/*
 * Pairs a locale string with a display language string, and the constructor rejects null for
 * either. Equality requires both strings to match by value, and hashing combines both, so
 * instances can serve as map keys.
 */
package lordevan;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    private String locale;
    private String language;

    public Language(String locale, String language) {
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.locale = locale;
        this.language = language;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getLanguage() {
        return this.language;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Language) {
                Language language = (Language) obj;
                if (!Intrinsics.areEqual(this.locale, language.locale)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.language, language.language)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The result is the locale hash times 31 plus the language hash. For example, hashes 1 and
        // 2 give 33, while the swapped pair gives 64, so order matters.
        return (this.locale != null ? this.locale.hashCode() : 0) * 31 + (this.language != null ? this.language.hashCode() : 0);
    }

    public String toString() {
        return "Language(locale=" + this.locale + ", language=" + this.language + ")";
    }
}
