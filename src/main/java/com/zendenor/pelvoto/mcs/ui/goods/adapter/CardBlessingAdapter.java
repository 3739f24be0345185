/*
 * Shows each blessing word by its title in the shared pop-up item list, and a tap hands the whole
 * BlessWord to the listener given here.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 祝福语列表：每行一条祝福语标题，点击后把该祝福语交给监听
 */
public class CardBlessingAdapter extends CardPopItemAdapter<DIYOptions.BlessWord> {

    public CardBlessingAdapter(Context context, List<DIYOptions.BlessWord> dataList, GenItemClickListener<DIYOptions.BlessWord> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    protected String getItemName(DIYOptions.BlessWord item) {
        return item.title;
    }
}
