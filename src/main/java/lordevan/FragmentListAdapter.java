/*
 * Serves FragmentPagerAdapter's getItem and getCount straight from a caller-supplied list of
 * fragments, one page per entry in list order.
 */
package lordevan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's list by reference, so later changes to that list show up in getItem and
     * getCount.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        Fragment fragment = this.fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "listFragment.get(position)");
        return fragment;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> listFragment) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(listFragment, "listFragment");
        this.fragments = listFragment;
    }
}
