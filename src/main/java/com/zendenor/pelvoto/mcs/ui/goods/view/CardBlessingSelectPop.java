/*
 * Shows a dropdown popup listing blessing phrases for a card and reports the tapped phrase to its
 * owner. The constructor fixes the width and window behavior, then inflates the list. setData
 * fills the list and later caps its height at a quarter of the screen. A tap dismisses the popup
 * and then hands the phrase to CallBack.clickItem, and every close, by tap or otherwise, also
 * reaches CallBack.dismiss.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardBlessingAdapter;

import java.util.List;

/**
 * @Description: 卡片祝福语Pop弹框
 */
public class CardBlessingSelectPop extends PopupWindow {
    @BindView(R.id.card_blessing_rv)
    RecyclerView recyclerView;
    private CallBack callBack;
    private Context context;
    private CardBlessingAdapter adapter;
    private int width;
    /**
     * Runs only when a callback is set; with a null callBack, taps on items are ignored and the
     * popup stays open.
     */
    private GenItemClickListener genItemClickListener = new GenItemClickListener<DIYOptions.BlessWord>() {
        @Override
        public void onItemClick(View view, DIYOptions.BlessWord data, int index, Object... args) {
            if (callBack != null) {
                // dismiss() fires the listener from setPopupWindow, so the owner's dismiss() runs
                // before clickItem().
                dismiss();
                callBack.clickItem(data);
            }
        }
    };

    public CardBlessingSelectPop(Context context, int width, CallBack callBack) {
        this.context = context;
        this.width = width;
        this.callBack = callBack;
        setPopupWindow();
        initView();
    }

    private void setPopupWindow() {
        this.setWidth(width);// 设置弹出窗口的宽
        // 设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);// 获取焦点
        this.setTouchable(true);
        // Fully transparent background; together with focusable it lets a back press or an outside
        // touch close the popup.
        ColorDrawable dw = new ColorDrawable(0x00);// 设置弹出窗体的背景
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
        this.setBackgroundDrawable(dw);
    }

    private void initView() {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_card_blessing, null);
        setContentView(popView);
        ButterKnife.bind(this, popView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setData(List<DIYOptions.BlessWord> mCardBlessingList) {
        // Built once and reused; later calls only swap the list through setDataList.
        if (adapter == null) {
            adapter = new CardBlessingAdapter(context, mCardBlessingList, genItemClickListener);
        }
        adapter.setDataList(mCardBlessingList, true);
        recyclerView.setAdapter(adapter);
        // Measured on a later turn of the UI thread, once the list has had a chance to lay out
        // with its new items.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                int measuredHeight = recyclerView.getMeasuredHeight();
                // With a 1920-pixel screen the cap is 480: a list measuring 600 is cut to 480 and
                // scrolls, and one measuring 300 wraps its content.
                int popHeight = ScreenUtil.heightPixels / 4;
                if (measuredHeight >= popHeight) {//动态设置RecyclerView高度
                    layoutParams.height = popHeight;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    public interface CallBack {
        void clickItem(DIYOptions.BlessWord data);

        void dismiss();
    }
}
