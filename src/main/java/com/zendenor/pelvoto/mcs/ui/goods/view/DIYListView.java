/*
 * Shows DIY goods in a two-column grid and keeps a single-item selection on the Goods objects
 * themselves. Items are set with setData. A tap clears the flag on the object passed as the
 * click's first extra argument, marks the tapped item, refreshes the list and forwards it to the
 * registered callback. getSelectItem reads the flag back by scanning the adapter's list.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.DiyListAdapter;
import com.zendenor.pelvoto.mcs.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: DIY 商品列表
 */
public class DIYListView extends LinearLayout {
    @BindView(R.id.rv_catagory)
    RecyclerView recyclerView;
    private Context context;
    private CallBack callBack;
    DiyListAdapter diyListAdapter;
    private GenItemClickListener genItemClickListener = new GenItemClickListener<Goods>() {
        @Override
        public void onItemClick(View view, Goods data, int index, Object... args) {
            ((Goods) args[0]).setSelected(false);
            // The first extra argument is cast to Goods, so the adapter must pass one; it is
            // cleared before the tapped item is set, so tapping that same item leaves it selected.
            data.setSelected(true);
            diyListAdapter.notifyDataChanged();
            if (callBack != null) {
                callBack.clickItem(data);
            }
        }
    };

    public DIYListView(Context context) {
        this(context, null);
    }

    public DIYListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DIYListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_diy_list, this);
        ButterKnife.bind(this, view);
        diyListAdapter = new DiyListAdapter(context, new ArrayList<>(), genItemClickListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // White vertical divider 10 dp thick, converted to pixels by ScreenUtil.
        DividerItemDecoration dividerItemDecoration = DividerItemDecoration.createVertical(context, context.getResources().getColor(R.color.app_white), ScreenUtil.dp2px(10f));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(diyListAdapter);
        // Nested scrolling is off so the grid scrolls with an enclosing scroll container instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(List<Goods> goods) {
        diyListAdapter.setDataList(goods, true);
    }

    public Goods getSelectItem() {
        // Returns the first selected item in list order, or null when none is marked or the list
        // is empty.
        for (Goods goods : diyListAdapter.getDataList()) {
            if (goods.isSelected()) {
                return goods;
            }
        }
        return null;
    }

    public void setLisener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void clickItem(Goods data);
    }

}
