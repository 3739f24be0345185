/*
 * Dropdown popup listing card categories for CardTypeSelect, reporting the tapped one back through
 * CallBack. Width comes from the constructor and can be changed with setPopWidth before each
 * showing. setData fills the list, resets its height to wrap and then caps it at a quarter of the
 * screen. A tap dismisses the popup before calling clickItem, and every close reaches
 * CallBack.dismiss through the dismiss listener.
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
import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardTypeAdapter;

import java.util.List;

/**
 * @Description: 卡片类型分类选择
 */
public class CardTypeSelectPop extends PopupWindow {
    @BindView(R.id.card_type_rv)
    RecyclerView recyclerView;
    private CallBack callBack;
    private Context context;
    private CardTypeAdapter adapter;
    private int width;
    /**
     * Taps do nothing while callBack is null; otherwise the popup closes, firing
     * callBack.dismiss(), and then clickItem() receives the category.
     */
    private GenItemClickListener genItemClickListener = new GenItemClickListener<DIYOptions.CardType>() {
        @Override
        public void onItemClick(View view, DIYOptions.CardType data, int index, Object... args) {
            if (callBack != null) {
                dismiss();
                callBack.clickItem(data);
            }
        }
    };

    public CardTypeSelectPop(Context context, int width, CallBack callBack) {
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
        // Focus plus the transparent background set below let a back press or an outside touch
        // close the popup.
        this.setFocusable(true);// 获取焦点
        this.setTouchable(true);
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
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_card_type, null);
        setContentView(popView);
        ButterKnife.bind(this, popView);
        // The default LinearLayoutManager lays the items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setPopWidth(int popWidth) {
        // Per PopupWindow, a new width takes effect on the next showing rather than resizing an
        // open window.
        setWidth(popWidth);
    }

    public void setData(List<DIYOptions.CardType> mCardTypeList) {
        if (adapter == null) {
            adapter = new CardTypeAdapter(context, mCardTypeList, genItemClickListener);
        }
        adapter.setDataList(mCardTypeList, true);
        // Height goes back to wrap before measuring, so a cap from an earlier call does not pin
        // the measured height at the old limit when the list changes.
        ViewGroup.LayoutParams wrapParams = recyclerView.getLayoutParams();
        wrapParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(wrapParams);
        recyclerView.setAdapter(adapter);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                int measuredHeight = recyclerView.getMeasuredHeight();
                int popHeight = ScreenUtil.heightPixels / 4;
                // Strictly greater, so a list exactly at the cap keeps wrap: with a 2400-pixel
                // screen the cap is 600, a list of 700 is cut to 600, and one of 600 stays wrap.
                if (measuredHeight > popHeight) {//动态设置RecyclerView高度
                    layoutParams.height = popHeight;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    public interface CallBack {
        void clickItem(DIYOptions.CardType data);

        void dismiss();
    }
}
