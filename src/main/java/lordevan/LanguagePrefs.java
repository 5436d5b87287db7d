/*
 * Stores and reads the index of the chosen language in a private SharedPreferences file, and
 * exposes one shared LanguagePrefs object. Callers reach it through Companion.getInstance. That
 * reads the lazy value, which InstanceFactory fills on first use from InstanceHolder's static
 * field, so every caller gets the same object. getCurrentPosition returns -1 until
 * setCurrentPosition has stored a value.
 */
package lordevan;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LanguagePrefs {
    public static final LanguagePrefsCompanion Companion = new LanguagePrefsCompanion(null);
    /**
     * LazyKt.lazy with a single initializer uses synchronized initialization, so InstanceFactory
     * runs at most once even on concurrent first access.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final void setCurrentPosition(Context context, int position) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The file name and key must match in the getter and setter.
        SharedPreferences sharedPreference = context.getSharedPreferences("LearnLanguage.pref", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreference, "context.getSharedPrefere\u2026(PREF_NAME, MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreference.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "sharedPreference.edit()");
        editor .putInt("current_position_language", position);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getCurrentPosition right afterwards already sees the new value.
        editor.apply();
    }

    public final int getCurrentPosition(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences sharedPreference = context.getSharedPreferences("LearnLanguage.pref", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreference, "context.getSharedPrefere\u2026(PREF_NAME, MODE_PRIVATE)");
        // The default of -1 is handed by SettingsFragment straight to setSingleChoiceItems, where
        // -1 leaves no item checked.
        return sharedPreference.getInt("current_position_language", -1);
    }

    static final class InstanceHolder {
        public static final InstanceHolder HOLDER = new InstanceHolder();
        /**
         * Created during InstanceHolder's class initialization, which the JVM runs once, so there
         * is a single instance.
         */
        private static final LanguagePrefs instance = new LanguagePrefs();

        private InstanceHolder() {
        }

        public final LanguagePrefs getInstance() {
            return instance;
        }
    }

    public static final class LanguagePrefsCompanion {

        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LanguagePrefsCompanion.class), "instance", "getInstance()Lcom/lordevan/learnlanguage/utils/PreferenceUtils;"))};

        /**
         * Returns the value from the lazy holder.
         */
        public final LanguagePrefs getInstance() {
            return (LanguagePrefs) LanguagePrefs.getInstanceLazy().getValue();
        }
        private LanguagePrefsCompanion() {
        }

        /**
         * The static Companion field calls this with null; the marker argument is ignored.
         */
        public LanguagePrefsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
