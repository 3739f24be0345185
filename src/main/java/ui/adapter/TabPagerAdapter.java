package ui.adapter;

import androidx.fragment.app.Fragment;

import b.l.a.g_2;
import b.l.a.m;

import java.util.Arrays;
import java.util.List;

/**
 * ViewPage适配器
 */
public class TabPagerAdapter<T extends Fragment> extends m {

    public List<T> fragments;
    public List<String> titles;


    /**
     * Titles wrap the array with Arrays.asList, so later writes to the array show through. Titles
     * match fragments by index.
     */
    public TabPagerAdapter(g_2 fm, List<T> fragments, String[] titles) {
        super(fm, 1);

        List<String> keys = Arrays.asList(titles);
        this.fragments = fragments;
        this.titles = keys;

    }

    @Override
    public Fragment l(int position) {
        return fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence e(int position) {
        return titles.get(position);
    }
}
