package ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.l.a.g_2;
import b.l.a.n;

import java.util.List;

public class FragmentTabAdapter extends n {
    public List<Fragment> fragments;
    public List<String> titles;


    /**
     * Both lists are kept by reference. Titles are looked up by the same index as fragments, so
     * they need matching order and at least as many titles.
     */
    public FragmentTabAdapter(g_2 fm, List<Fragment> fragments, List<String> titles) {
        super(fm, 1);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Object f(ViewGroup container, int position) {
        return super.f(container, position);
    }

    @Override
    public int d(Object object) {
        return -2;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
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
