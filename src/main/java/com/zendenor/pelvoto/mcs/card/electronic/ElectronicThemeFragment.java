/*
 * Shows one theme from a GoodsCategory passed in the arguments: its background colour, its image,
 * and a ViewPager of card faces with the current card's name. The first card's name is set
 * straight away; after that, ThemeCardAdapter.setPrimaryItem keeps themeTv in step with the shown
 * page. A tap on a card routes to the goods selection screen with that card's id. A theme with no
 * cards shows the empty state and sets up no pager.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

import app.handler.adapter.ThemePageChangeListener;
import app.net.CommonUtils;
import app.order.model.GoodsCategory;
import app.ui.BaseFragment;
import app.ui.debounce.DebouncedClickListener;

import java.util.List;

/**
 * 一个电子卡主题：主题图、卡面轮换和卡名；点卡面去选购
 */
public class ElectronicThemeFragment extends BaseFragment {

    public ImageView themeIv;
    public ViewPager electronicCardVp;
    public TextView themeTv;

    /**
     * Read from the arguments in initViews.
     */
    public GoodsCategory category;
    /**
     * The page selected last, so the page listener can tell the paging direction.
     */
    public int currentPosition;

    /**
     * The category is stored in the arguments, which are kept when the fragment is recreated,
     * instead of in a field.
     */
    public static ElectronicThemeFragment newInstance(GoodsCategory category) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        ElectronicThemeFragment fragment = new ElectronicThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electronic_theme;
    }

    @Override
    public void initViews(View view) {
        themeIv = view.findViewById(R.id.theme_iv);
        electronicCardVp = view.findViewById(R.id.electronic_card_vp);
        themeTv = view.findViewById(R.id.theme_tv);
        // This expects the fragment to be created through newInstance; otherwise the arguments or
        // category may be missing.
        category = (GoodsCategory) getArguments().getSerializable("category");
        List<GoodsCategory.CategoryGoods> goods = category.getGoods();
        // With no cards, the empty state is shown and setup stops before any adapter or listener
        // is attached.
        if (CommonUtils.isListEmpty(goods)) {
            promptLayout.showEmpty();
            return;
        }
        if (CommonUtils.isNotEmpty(category.getBackground())) {
            // Color.parseColor throws IllegalArgumentException for an unknown colour string; that
            // is caught, and the layout's own background stays.
            try {
                view.setBackgroundColor(Color.parseColor(category.getBackground()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        CommonUtils.loadImage(context, category.getImage(), themeIv, R.mipmap.default_image);
        // The first card's name is shown before the pager reports its first primary page.
        themeTv.setText(goods.get(0).getName());

        electronicCardVp.setAdapter(new ThemeCardAdapter(context, goods, themeTv));
        // A 7dp gap separates neighbouring cards.
        electronicCardVp.setPageMargin(CommonUtils.dp2px(context, 7.0F));
        // The next card peeks in from the right; the listener moves the gap as the user pages.
        int padding = CommonUtils.dp2px(context, 77.0F);
        int margin = CommonUtils.dp2px(context, 15.0F);
        electronicCardVp.setPadding(0, 0, padding, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) themeTv.getLayoutParams();
        // The name gets a 15dp left margin; its top margin is kept, and the right and bottom
        // margins are set to 0.
        params.setMargins(margin, params.topMargin, 0, 0);
        // The listener is handed the same padding, layout params and margin used above, so it
        // starts from this layout.
        electronicCardVp.addOnPageChangeListener(new ThemePageChangeListener(this, goods, padding, params, margin));
    }

    /**
     * The cards of one theme: the card face, and a tap that opens the card's goods selection.
     */
    public static class ThemeCardAdapter extends PagerAdapter {

        public final Context context;
        public final List<GoodsCategory.CategoryGoods> cards;
        public final TextView nameTv;

        public ThemeCardAdapter(Context context, List<GoodsCategory.CategoryGoods> cards, TextView nameTv) {
            this.context = context;
            this.cards = cards;
            this.nameTv = nameTv;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a page matches its key by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_electronic_theme_card, container, false);
            ImageView imageView = v.findViewById(R.id.image);
            final GoodsCategory.CategoryGoods card = cards.get(position);
            CommonUtils.loadImage(context, card.getHumbnail_img(), imageView, R.mipmap.default_image);
            // The card name becomes the page's content description for accessibility services.
            v.setContentDescription(card.getName());
            v.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // The route gets the card's id, so the next screen knows which card's goods to
                    // offer.
                    ARouter.getInstance()
                            .build("/card/electronic/select_product")
                            .withString("id", card.getId())
                            .navigation();
                }
            });
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is removed when ViewPager drops it; a later return builds it again in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this each time it settles the current page, so the name below
            // follows whichever card is in front.
            nameTv.setText(cards.get(position).getName());
        }
    }
}
