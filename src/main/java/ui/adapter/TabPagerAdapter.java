/*
 * Serves fragment pages by position from the given list, with each tab title taken from the titles
 * array at the same index.
 */
package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * ViewPage适配器
 */
public class TabPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public List<T> fragments;
    public List<String> titles;


    public TabPagerAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm, 1);

        // Arrays.asList gives a fixed-size list backed by the array, so later writes to the array
        // show up in the titles, and titles cannot be added or removed.
        List<String> keys = Arrays.asList(titles);
        this.fragments = fragments;
        this.titles = keys;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
