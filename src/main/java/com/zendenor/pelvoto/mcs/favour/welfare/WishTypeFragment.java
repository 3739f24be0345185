/*
 * Turns one top wish class into a row of text labels above a pager that holds one WishFragment for
 * each sub class. initViews reads the sub classes from the arguments and builds a title, a page
 * and a label for each one at the same index. It then sets the pager adapter and a
 * WishTypeListener. Tapping a label moves the pager, and selectTab colours the labels to match, so
 * labels and pages must stay in the same order.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;

import app.favour.welfare.ui.WishTypeListener;
import app.order.model.WishClass;
import app.ui.BaseFragment;
import app.ui.debounce.DebouncedClickListener;
import ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 描述：许愿品大类，顶部为子类标签，每个子类一页许愿品
 */
public class WishTypeFragment extends BaseFragment {

    @BindView(R.id.typeLayout)
    public LinearLayout typeLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * The sub classes of this tab, the leading "all" entry first.
     */
    public ArrayList<WishClass> types;

    public static WishTypeFragment newInstance(ArrayList<WishClass> child) {
        Bundle args = new Bundle();
        args.putSerializable("types", child);
        WishTypeFragment fragment = new WishTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called when the pager settles on a page, so the label row follows a swipe.
     */
    public static void selectTabAt(WishTypeFragment fragment, int position) {
        fragment.selectTab(position);
    }

    @Override
    public void initData() {
        // The pages show their own loading states.
        promptDisabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wish_type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViews(View view) {
        Bundle bundle = getArguments();
        // Missing arguments or a missing list fall back to an empty list, which gives no labels
        // and an empty pager.
        types = bundle == null ? null : (ArrayList<WishClass>) bundle.getSerializable("types");
        if (types == null) {
            types = new ArrayList<>();
        }
        String[] titles = new String[types.size()];
        ArrayList<WishFragment> fragments = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            // A final copy of i lets the click listener move to this label's own page.
            final int index = i;
            WishClass type = types.get(i);
            titles[i] = type.getName();
            fragments.add(WishFragment.newInstance(type));

            TextView label = new TextView(context);
            label.setText(type.getName());
            label.setGravity(Gravity.CENTER);
            label.setPadding(toDp(12), toDp(6), toDp(12), toDp(6));
            label.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            typeLayout.addView(label);
        }
        // Uses the child fragment manager, since the pages live inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter<>(getChildFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new WishTypeListener(this));
        // Colours the first label as chosen before any swipe; with no labels, the loop in
        // selectTab does nothing.
        selectTab(0);
    }

    /**
     * The chosen label turns orange, the others grey.
     */
    public final void selectTab(int position) {
        // Recolours every label on each call, so the previous choice needs no tracking; a position
        // past the end leaves all labels grey.
        for (int i = 0; i < typeLayout.getChildCount(); i++) {
            TextView label = (TextView) typeLayout.getChildAt(i);
            label.setTextColor(getColorCompat(i == position ? R.color.orangePrice : R.color.textGrey));
        }
    }
}
