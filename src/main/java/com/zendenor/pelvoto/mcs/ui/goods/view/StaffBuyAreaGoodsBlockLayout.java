/*
 * Displays a titled block of recommended goods in a two-column grid and sends taps back to one
 * Callback supplied by the owner. Construction inflates the block layout into this view, binds the
 * title, intro and list views, then builds an adapter that starts empty. Afterwards setData swaps
 * a list into that adapter and setTitleIntroText fills the header. Item taps go from the adapter
 * through mGoodsItemClickListener to the Callback. Taps on the intro text go through onClick to
 * Callback.onClickIntro, and both kinds are dropped while no Callback is set.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.StaffBuyAreaListAdapter;
import com.zendenor.pelvoto.mcs.ui.kit.rv.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StaffBuyAreaGoodsBlockLayout extends RelativeLayout {

    @BindView(R.id.tv_block_title)
    TextView tv_block_title;
    @BindView(R.id.tv_block_intro)
    TextView tv_block_intro;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    /**
     * Owner's listener, which may stay null; both forwarding paths check it before each call.
     */
    private Callback mCallback;
    /**
     * The last list handed to setData, kept by reference and not copied.
     */
    private List<RecomInfo> mRecomInfoList;
    private StaffBuyAreaListAdapter mAdapter;

    public StaffBuyAreaGoodsBlockLayout(Context context) {
        this(context, null);
    }

    public StaffBuyAreaGoodsBlockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Inflating must come before ButterKnife.bind, because binding
     * looks up the inflated child views, and init then needs those bound views.
     */
    public StaffBuyAreaGoodsBlockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.staff_buy_goods_block, this, true);
        ButterKnife.bind(this, this);
        init();
    }

    private void init() {
        // The adapter gets mGoodsItemClickListener at construction. Field initializers run before
        // the constructor body, so that listener is already set when init runs.
        mAdapter = new StaffBuyAreaListAdapter(getContext(), new ArrayList<RecomInfo>(), mGoodsItemClickListener);
        // With nested scrolling off, the grid does not scroll on its own inside a scrolling
        // parent.
        rv_goods_list.setNestedScrollingEnabled(false);
        // Two columns, so a list of 5 items fills rows of 2, 2 and 1.
        rv_goods_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_goods_list.addItemDecoration(new GridItemDecoration(getContext(), GridItemDecoration.Where.IN_EDGE_SIDE, getResources().getDimensionPixelSize(R.dimen.glo_layout_padding), getResources().getColor(R.color.app_white)));
        rv_goods_list.setAdapter(mAdapter);
    }

    public void setTitleIntroText(String title, String intro) {
        tv_block_title.setText(title);
        tv_block_intro.setText(intro);
    }

    /**
     * The same list reference is stored and passed to the adapter with a true flag; new data
     * should come through here and not by changing the adapter directly.
     */
    public void setData(List<RecomInfo> recomInfoList) {
        this.mRecomInfoList = recomInfoList;
        mAdapter.setDataList(mRecomInfoList, true);
    }


    /**
     * Forwards to whatever Callback is set when the tap happens, so setCallback may be called
     * before or after setData.
     */
    private GenItemClickListener<RecomInfo> mGoodsItemClickListener = new GenItemClickListener<RecomInfo>() {
        @Override
        public void onItemClick(View view, RecomInfo recomInfo, int position, Object... extras) {
            if (mCallback != null) {
                mCallback.onItemClick(view, recomInfo, position, extras);
            }
        }
    };

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * The switch handles only tv_block_intro; a view with any other id does nothing.
     */
    @OnClick({R.id.tv_block_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_block_intro:
                if (mCallback != null) {
                    mCallback.onClickIntro(this, view);
                }
                break;
        }
    }

    /**
     * Extends the item listener so one object receives both item taps and intro taps.
     */
    public interface Callback extends GenItemClickListener<RecomInfo> {
        void onClickIntro(StaffBuyAreaGoodsBlockLayout goodsBlockLayout, View view);
    }
}
