/*
 * Feeds a pager from a list of fragments the caller owns and the adapter holds by reference, so
 * list changes show only after the pager is notified.
 */
package app.webreader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public FragmentListAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so the pager has no position to request from
        // getItem.
        if (null != fragments && !fragments.isEmpty()) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
