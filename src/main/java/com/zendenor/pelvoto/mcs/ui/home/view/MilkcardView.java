/*
 * Shows a block of recommended goods under an optional title, a divider line and a tappable remind
 * text, with the items laid out in a two-column grid. The constructor inflates the layout into
 * this view and binds the child views. setGoodsType and setListener must be called before the
 * first setData, because the goods type and item listener are handed over only when
 * RecomInfoListAdapter is built. Later calls change the fields but not the existing adapter. Taps
 * on the remind text go to CallBack.clickRemind.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 底部推荐商品title、recycleview
 **/
public class MilkcardView extends LinearLayout {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * This default is used if setGoodsType is not called before the adapter is built.
     */
    private RecomInfo.RecomType mGoodsType = RecomInfo.RecomType.RECOM_REAL_GOODS;
    private Context context;
    private RecomInfoListAdapter mAdapter;
    private GenItemClickListener<RecomInfo> mItemClickListener;
    private CallBack mCallBack;

    public MilkcardView(Context context) {
        this(context, null);
    }

    public MilkcardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MilkcardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_milkcard, this);
        ButterKnife.bind(this, view);
        // Two columns, vertical, with vertical scrolling switched off so the grid does not take
        // vertical drags itself.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * A list that passes ConditionUtil.isNullOrZero hides the whole view and leaves the adapter's
     * current data as it was.
     */
    public void setData(List<RecomInfo> list) {
        if (ConditionUtil.isNullOrZero(list)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // The first accepted list builds the adapter with that list; later lists replace the data
        // through setDataList.
        if (mAdapter == null) {
            mAdapter = new RecomInfoListAdapter(context, mGoodsType,
                    list, mItemClickListener);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataList(list, true);
        }
    }

    public void setGoodsType(RecomInfo.RecomType mGoodsType) {
        this.mGoodsType = mGoodsType;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRemind(String s) {
        // A remind that StringUtil.isEmpty rejects hides the text view instead of showing an empty
        // link.
        if (StringUtil.isEmpty(s)) {
            tvRemind.setVisibility(GONE);
        } else {
            tvRemind.setVisibility(VISIBLE);
            // 创建一个 SpannableString对象
            SpannableString spannableString = new SpannableString(s);
            //设置超链接
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mCallBack != null) {
                        mCallBack.clickRemind();
                    }
                }
            };
            // Both spans cover the whole string, for example characters 0 to 3 of "abc", so a tap
            // anywhere on the text calls clickRemind and all of it is drawn in text_blue.
            spannableString.setSpan(clickableSpan, 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置高亮样式
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    getResources().getColor(R.color.text_blue));
            spannableString.setSpan(colorSpan, 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //点击事件必须设置，否则点击无效果
            tvRemind.setMovementMethod(LinkMovementMethod.getInstance());
            //设置内容
            tvRemind.setText(spannableString);
        }

    }

    public void setListener(GenItemClickListener<RecomInfo> itemClickListener,
                            CallBack callBack) {
        this.mItemClickListener = itemClickListener;
        this.mCallBack = callBack;
        // Builds an empty adapter when none exists so the item listener is attached; if setData
        // already built one, the new item listener does not reach it.
        if (mAdapter == null) {
            mAdapter = new RecomInfoListAdapter(context, mGoodsType,
                    new ArrayList<RecomInfo>(), mItemClickListener);
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void setLineHide(boolean hide) {
        line.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Unlike setLineHide, this moves the line together with the title, so setTitleHide(false)
     * shows the line again even after setLineHide(true).
     */
    public void setTitleHide(boolean hide) {
        if (hide) {
            llTitle.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            llTitle.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
        }
    }

    public interface CallBack {
        void clickRemind();
    }
}
