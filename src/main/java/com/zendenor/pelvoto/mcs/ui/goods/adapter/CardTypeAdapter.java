/*
 * Lists DIYOptions.CardType items in the shared pop-up list, showing each by its text field and
 * passing the tapped CardType to the listener.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 卡片类型列表：每行一个类型名称，点击后把该类型交给监听
 */
public class CardTypeAdapter extends CardPopItemAdapter<DIYOptions.CardType> {

    public CardTypeAdapter(Context context, List<DIYOptions.CardType> dataList, GenItemClickListener<DIYOptions.CardType> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    protected String getItemName(DIYOptions.CardType item) {
        return item.text;
    }
}
