package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.MyWishFragment;

import d.f.a.d.b_2;

/**
 * Tab selection callback; only the second method reacts, selecting the tab at that index.
 */
public class MyWishCallback implements b_2 {

    public final MyWishFragment fragment;

    public MyWishCallback(MyWishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int index) {}

    @Override
    public void b(int index) {
        MyWishFragment.selectTab(fragment, index);
    }
}
