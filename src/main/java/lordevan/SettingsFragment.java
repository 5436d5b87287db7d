/*
 * Inflates the settings screen and routes its five text rows to actions. One row changes the app
 * language; the others call the application object's contact, rate, share and more-apps actions.
 * The language row opens a single-choice dialog of the application's languages, sorted by name,
 * with the saved position pre-checked. Picking an entry changes the locale, saves the position
 * through LanguagePrefs, dismisses the dialog, starts MainActivity and finishes the hosting
 * activity.
 */
package lordevan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevan.learnlanguage.LearnLanguageApplication;
import com.lordevan.learnlanguage.main.MainActivity;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Fragment {
    private HashMap viewCache;

    /**
     * Static entry point that the click listener uses to reach the private showLanguageDialog.
     */
    public static final void openLanguageDialog(SettingsFragment fragment) {
        fragment.showLanguageDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        // Listeners are bound to the freshly inflated view before it is returned, so the rows
        // respond as soon as the view is shown.
        this.bindClickListeners(rootView);
        return rootView;
    }

    private final void bindClickListeners(View view) {
        final TextView changeLanguageView = (TextView) view.findViewById(R.id.tvChangeLanguage);
        final TextView contactView = (TextView) view.findViewById(R.id.tvContact);
        final TextView rateAppView = (TextView) view.findViewById(R.id.tvRateApp);
        final TextView shareAppView = (TextView) view.findViewById(R.id.tvShareApp);
        final TextView moreAppView = (TextView) view.findViewById(R.id.tvMoreApp);
        // One listener serves all five rows and branches on the clicked view's id. A click from
        // any other view matches no branch and does nothing.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            public final void onClick(View it) {
                Integer id;
                if (it != null) {
                    id = Integer.valueOf(it.getId());
                } else {
                    id = null;
                }

                // id is null only when onClick receives a null view, and then no branch runs.
                if (id != null && id.intValue() == R.id.tvChangeLanguage) {
                    openLanguageDialog(SettingsFragment.this);
                } else if (id != null && id.intValue() == R.id.tvContact) {
                    LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
                    Context context = SettingsFragment.this.getContext();
                    // getContext is null once the fragment is detached; throwNpe then raises
                    // NullPointerException before the application is called.
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    application.openContact(context);
                } else if (id != null && id.intValue() == R.id.tvRateApp) {
                    LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
                    Context context = SettingsFragment.this.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    Context packageContext = SettingsFragment.this.getContext();
                    if (packageContext == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(packageContext, "context!!");
                    // Rate and share also pass this app's package name, read from the fragment's
                    // context.
                    String packageName = packageContext.getPackageName();
                    Intrinsics.checkExpressionValueIsNotNull(packageName, "context!!.packageName");
                    application.rateApp(context, packageName);
                } else if (id != null && id.intValue() == R.id.tvShareApp) {
                    LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
                    Context context = SettingsFragment.this.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    Context packageContext = SettingsFragment.this.getContext();
                    if (packageContext == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(packageContext, "context!!");
                    String packageName = packageContext.getPackageName();
                    Intrinsics.checkExpressionValueIsNotNull(packageName, "context!!.packageName");
                    application.shareApp(context, packageName);
                } else if (id != null && id.intValue() == R.id.tvMoreApp) {
                    LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
                    Context context = SettingsFragment.this.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    application.openMoreApps(context);
                }

            }
        };
        changeLanguageView.setOnClickListener(clickListener);
        contactView.setOnClickListener(clickListener);
        rateAppView.setOnClickListener(clickListener);
        shareAppView.setOnClickListener(clickListener);
        moreAppView.setOnClickListener(clickListener);
    }

    private final void showLanguageDialog() {
        // Throws NullPointerException if the fragment is not attached, since the dialog builder
        // needs a Context.
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final ArrayList languages = LearnLanguageApplication.Companion.getInstance().getLanguages();
        // sortWith sorts this list in place. The dialog rows and the later languages.get(position)
        // lookup read the same sorted list, so a clicked position maps to the language shown in
        // that row.
        CollectionsKt.sortWith(languages, new LanguageNameComparator());
        // The array is as long as the language list, so row i shows language i after sorting.
        String[] languageText = new String[languages.size()];
        int length = languageText.length;

        for(int index = 0; index < length; ++index) {
            languageText[index] = String.valueOf(index);
        }

        int size = languages.size();

        for(int index = 0; index < size; ++index) {
            // Each row shows the Language's getLanguage text; the cast assumes every element is a
            // Language.
            languageText[index] = ((Language) languages.get(index)).getLanguage();
        }

        CharSequence[] items = languageText;
        LanguagePrefs prefs = LanguagePrefs.Companion.getInstance();
        context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // The saved position preselects a row, and -1 from LanguagePrefs leaves every row
        // unchecked. The stored value is an index into the sorted list, so it points at the right
        // language only while the list's contents and order stay the same.
        builder.setSingleChoiceItems(items, prefs.getCurrentPosition(context), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int position) {
                LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
                Context dialogContext = SettingsFragment.this.getContext();
                if (dialogContext == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(dialogContext, "context!!");
                // The locale is changed first, then the position is saved, and only then is the
                // dialog dismissed and MainActivity started.
                application.changeLanguage(dialogContext, ((Language) languages.get(position)).getLocale());
                LanguagePrefs languagePrefs = LanguagePrefs.Companion.getInstance();
                dialogContext = SettingsFragment.this.getContext();
                if (dialogContext == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(dialogContext, "context!!");
                // Saves the index in sorted order, the order used to preselect the row the next
                // time the dialog opens.
                languagePrefs.setCurrentPosition(dialogContext, position);
                dialog.dismiss();
                dialogContext = SettingsFragment.this.getContext();
                if (dialogContext == null) {
                    Intrinsics.throwNpe();
                }

                // Starts MainActivity and finishes the hosting activity, if any, so that activity
                // is removed from the back stack.
                Intent intent = new Intent(dialogContext, MainActivity.class);
                SettingsFragment.this.startActivity(intent);
                FragmentActivity activity = SettingsFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Empties the cache map if it exists and does nothing when it was never created.
     */
    public void clearViewCache() {
        if (null != this.viewCache) {
            this.viewCache.clear();
        }
    }

    /**
     * The cache is cleared after the superclass has torn down the view.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
