/*
 * Process-wide hub that the screens reach through Companion.getInstance(). onCreate stores the
 * instance, builds the language list from two parallel resource arrays and reapplies the saved
 * language. The lessons and games are rebuilt from resources on every call, so their titles follow
 * whatever locale changeLanguage last set. getCategoryDetails turns a lesson into words,
 * markFavorites overlays the database's favorite flags on them from a worker thread, and speak
 * drives one lazily created TextToSpeech engine. The remaining methods only build intents and
 * start them from the given context.
 */
package com.lordevan.learnlanguage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import com.lordevan.learnlanguage.favoritedatabase.LearnLanguageDatabase;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lordevan.Category;
import lordevan.CategoryDetail;
import lordevan.Favorite;
import lordevan.GameCategory;
import lordevan.GameType;
import lordevan.Language;
import lordevan.LanguagePrefs;

/**
 * The application: holds the lessons, the games and the languages, applies the chosen language,
 * says words aloud and starts the contact, rate, share and more-apps intents.
 */
public final class LearnLanguageApplication extends Application {
    /**
     * Static access point; getInstance fails until onCreate has stored the instance, so nothing
     * may use it before the Application is created.
     */
    public static final Companion Companion = new Companion(null);
    private static LearnLanguageApplication instance;
    private final ArrayList<Language> languages = new ArrayList<>();
    private TextToSpeech textToSpeech;
    private boolean speechReady;
    private String pendingSpeech;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else in onCreate, so getInstance works from here on.
        instance = this;
        String[] locales = getResources().getStringArray(R.array.language_locales);
        String[] names = getResources().getStringArray(R.array.language_names);
        // The two arrays are read in step by index; names must hold at least as many entries as
        // locales, or names[i] throws.
        for (int i = 0; i < locales.length; i++) {
            this.languages.add(new Language(locales[i], names[i]));
        }
        // The saved position indexes the languages in name order, the order the resources keep
        // and the settings dialog sorts them in; -1 means none was chosen.
        int position = LanguagePrefs.Companion.getInstance().getCurrentPosition(this);
        // The bounds check skips a saved position that no longer fits the list, leaving the system
        // locale in place.
        if (position >= 0 && position < this.languages.size()) {
            changeLanguage(this, this.languages.get(position).getLocale());
        }
    }

    public final ArrayList<Language> getLanguages() {
        return this.languages;
    }

    /**
     * Switches the application's and the given context's resources to the locale, so lesson
     * titles and native words come in that language.
     */
    public final void changeLanguage(Context context, String locale) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        // The locale string is taken as a language code alone, with no country.
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        // Both the application's resources and the caller's are updated, since an activity's
        // resources hold their own configuration; each is changed through a copy of its
        // configuration.
        for (Resources resources : new Resources[]{getResources(), context.getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(newLocale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * A new list on every call; titles come from getString at call time, so they are in the
     * current locale.
     */
    public final ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(new Category(getString(R.string.lesson_greetings), R.drawable.ic_lesson_greetings, R.array.greetings_native, R.array.greetings_foreign, R.array.greetings_spell));
        categories.add(new Category(getString(R.string.lesson_numbers), R.drawable.ic_lesson_numbers, R.array.numbers_native, R.array.numbers_foreign, R.array.numbers_spell));
        categories.add(new Category(getString(R.string.lesson_colors), R.drawable.ic_lesson_colors, R.array.colors_native, R.array.colors_foreign, R.array.colors_spell));
        return categories;
    }

    public final ArrayList<GameCategory> getGameCategories() {
        ArrayList<GameCategory> games = new ArrayList<>();
        games.add(new GameCategory(getString(R.string.game_listening_native), R.drawable.ic_game_listening_native, GameType.LISTENING_QUIZ1_ANSWER_IS_NATIVE));
        games.add(new GameCategory(getString(R.string.game_listening_foreign), R.drawable.ic_game_listening_foreign, GameType.LISTENING_QUIZ2_ANSWER_IS_FOREIGN));
        games.add(new GameCategory(getString(R.string.game_native_foreign), R.drawable.ic_game_native_foreign, GameType.MULTI_QUIZ1_QUESTION_NATIVE_ANSWER_IS_FOREIGN));
        games.add(new GameCategory(getString(R.string.game_foreign_native), R.drawable.ic_game_foreign_native, GameType.MULTI_QUIZ2_QUESTION_FOREIGN_ANSWER_IS_NATIVE));
        games.add(new GameCategory(getString(R.string.game_spell_native), R.drawable.ic_game_spell_native, GameType.MULTI_QUIZ3_QUESTION_SPELL_ANSWER_IS_NATIVE));
        games.add(new GameCategory(getString(R.string.game_spell_foreign), R.drawable.ic_game_spell_foreign, GameType.MULTI_QUIZ4_QUESTION_SPELL_ANSWER_IS_FOREIGN));
        return games;
    }

    /**
     * The lesson's words from its three string arrays, index by index; none is marked favorite.
     */
    public final ArrayList<CategoryDetail> getCategoryDetails(Category category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        String[] natives = getResources().getStringArray(category.getNativeName());
        String[] foreigns = getResources().getStringArray(category.getForeignName());
        String[] spells = getResources().getStringArray(category.getSpellName());
        ArrayList<CategoryDetail> details = new ArrayList<>();
        // natives sets the count, and foreigns and spells must be at least as long or the lookup
        // throws. Each word's id is its index in the lesson, so ids repeat across lessons: the
        // first greeting and the first number both get id 0.
        for (int i = 0; i < natives.length; i++) {
            // The Vietnamese word is also the text spoken for it.
            details.add(new CategoryDetail(i, category.getTitle(), natives[i], foreigns[i], spells[i], foreigns[i], false));
        }
        return details;
    }

    /**
     * Marks the words that the database holds as favorites; Room refuses the main thread, so this
     * runs on a worker thread.
     */
    public final void markFavorites(List<CategoryDetail> details) {
        Intrinsics.checkParameterIsNotNull(details, "details");
        // Reads every stored favorite once and scans that list for each word, so the work grows as
        // words times favorites.
        List<Favorite> favorites = LearnLanguageDatabase.Companion.getDatabase(this).getFavoriteDao().getItems();
        for (CategoryDetail detail : details) {
            for (Favorite favorite : favorites) {
                // A row is keyed by the word's id and sound, as the table's primary key is.
                if (favorite.getId() == detail.getId() && favorite.getSound().equals(detail.getSound())) {
                    // Copies the stored flag rather than setting true, so a row kept with its flag
                    // off leaves the word unmarked.
                    detail.setFavorite(favorite.isFavorite());
                }
            }
        }
    }

    /**
     * Says the text in Vietnamese; a text asked for before the engine is ready is said once it is.
     */
    public final void speak(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Only the latest text is kept: two calls made before the engine is ready leave just the
        // second to be said.
        this.pendingSpeech = text;
        // The engine is created on the first call only, and onInit arrives later; until it reports
        // SUCCESS, calls only replace the pending text. If init fails, speechReady stays false and
        // later calls say nothing.
        if (this.textToSpeech == null) {
            this.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public final void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // The engine is set to Vietnamese, matching the foreign word that
                        // getCategoryDetails stores as the sound.
                        LearnLanguageApplication.this.textToSpeech.setLanguage(new Locale("vi"));
                        LearnLanguageApplication.this.speechReady = true;
                        LearnLanguageApplication.this.speakPending();
                    }
                }
            });
        } else if (this.speechReady) {
            speakPending();
        }
    }

    private final void speakPending() {
        // QUEUE_FLUSH drops anything still being said, so tapping words quickly says only the last
        // one.
        this.textToSpeech.speak(this.pendingSpeech, TextToSpeech.QUEUE_FLUSH, null, "word");
    }

    public final void openContact(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps; the address and the
        // subject come from string resources.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.contact_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        context.startActivity(intent);
    }

    public final void rateApp(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // Opens the store listing of the given package through the market: scheme.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public final void openMoreApps(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name))));
    }

    public final void shareApp(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is the share_text format filled with the web store link for the package.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, "https://play.google.com/store/apps/details?id=" + packageName));
        // The chooser lets the user pick any app that takes plain text, and its title is the
        // share_app string.
        context.startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws UninitializedPropertyAccessException when called before onCreate has run.
         */
        public final LearnLanguageApplication getInstance() {
            LearnLanguageApplication application = LearnLanguageApplication.instance;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }
            return application;
        }
    }
}
