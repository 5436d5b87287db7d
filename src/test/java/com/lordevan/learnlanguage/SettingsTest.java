/*
 * Robolectric tests of the settings page, the third page of the main screen's pager. Choosing a
 * language saves its position through LanguagePrefs, switches the application's resources and
 * restarts MainActivity. A fresh application start reapplies the saved position. The link rows
 * must each start their own Intent. Because a language change alters the shared application
 * instance, @After switches it back to "en" so later tests see English titles.
 */
package com.lordevan.learnlanguage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.lordevan.learnlanguage.main.MainActivity;
import com.lordevan.learnvietnamese.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import lordevan.LanguagePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void backToEnglish() {
        LearnLanguageApplication.Companion.getInstance().changeLanguage(RuntimeEnvironment.getApplication(), "en");
    }

    /**
     * Page 2 holds the settings; idling the main looper lets its fragment create the views that
     * are clicked.
     */
    private static MainActivity settings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String firstLesson() {
        return LearnLanguageApplication.Companion.getInstance().getCategories().get(0).getTitle();
    }

    @Test
    public void aChosenLanguageRestartsTheAppInItAndIsPreselectedNextTime() {
        MainActivity activity = settings();
        activity.findViewById(R.id.tvChangeLanguage).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No item is checked on the first open (-1 means none), and item 1 is expected to read
        // "Français".
        assertEquals(-1, dialog.getListView().getCheckedItemPosition());
        assertEquals("Français", dialog.getListView().getAdapter().getItem(1).toString());
        shadowOf(dialog).clickOnItem(1);

        // Clicking item 1 saves position 1, finishes the activity and starts MainActivity anew,
        // while the running application's lesson titles and string arrays switch to French at
        // once.
        assertEquals(1, LanguagePrefs.Companion.getInstance().getCurrentPosition(activity));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("Salutations", firstLesson());
        String[] words = LearnLanguageApplication.Companion.getInstance().getResources().getStringArray(R.array.greetings_native);
        assertEquals("bonjour", words[0]);

        // The restarted screen, built from the restart intent, shows the saved position 1 checked
        // when the dialog opens again.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        ((ViewPager) restarted.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        restarted.findViewById(R.id.tvChangeLanguage).performClick();
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void theSavedLanguageHoldsAfterAFreshStart() {
        Context context = RuntimeEnvironment.getApplication();
        // Saving the position alone leaves the running application in English until a new
        // application instance is attached and created.
        LanguagePrefs.Companion.getInstance().setCurrentPosition(context, 1);
        assertEquals("Greetings", firstLesson());

        LearnLanguageApplication fresh = new LearnLanguageApplication();
        // attachBaseContext is protected, so it is called reflectively with the base context
        // before onCreate, in the order the framework uses; onCreate then applies the saved French
        // locale, which also becomes the default Locale.
        ReflectionHelpers.callInstanceMethod(fresh, "attachBaseContext", ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        fresh.onCreate();
        assertEquals("Salutations", firstLesson());
        assertEquals(Locale.FRENCH.getLanguage(), Locale.getDefault().getLanguage());
    }

    @Test
    public void contactRateShareAndMoreAppsStartTheirIntents() {
        MainActivity activity = settings();
        String packageName = activity.getPackageName();

        activity.findViewById(R.id.tvContact).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        // The mail intent's data must hold the contact_email string as its scheme-specific part,
        // which is the address of a mailto-style URI.
        assertEquals(activity.getString(R.string.contact_email), contact.getData().getSchemeSpecificPart());

        activity.findViewById(R.id.tvRateApp).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store's details page for this app's own package name.
        assertEquals("market://details?id=" + packageName, rate.getData().toString());

        activity.findViewById(R.id.tvShareApp).performClick();
        // The started intent carries the real ACTION_SEND intent in EXTRA_INTENT, as a chooser
        // does, so it is unwrapped before its text is checked.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + packageName));

        activity.findViewById(R.id.tvMoreApp).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps only has to open a store search by publisher; the publisher name itself is not
        // checked.
        assertTrue(more.getData().toString().startsWith("market://search?q=pub:"));
    }
}
