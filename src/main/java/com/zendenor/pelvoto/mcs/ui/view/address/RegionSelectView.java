/*
 * A three-step province, city and district picker: one RecyclerView lists one level at a time, and
 * three RegionTabView tabs show the choice at each level and which level is active. Picking a list
 * item moves down a level through clickSheng, clickShi and clickQu, storing currentSheng,
 * currentShi and currentQu; picking a district sends all three through CallBack.select. Tapping a
 * tab clears that level and the ones below it, then reloads that level's list. setData must run
 * before the province tab is used, and a level cannot load until the one above it is chosen.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择View
 */
public class RegionSelectView extends LinearLayout {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rtv_sheng)
    RegionTabView rtvSheng;
    @BindView(R.id.rtv_shi)
    RegionTabView rtvShi;
    @BindView(R.id.rtv_qu)
    RegionTabView rtvQu;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * The full region list given to setData; the province tab reloads from it.
     */
    private Context context;
    private List<AreaItem> data;
    private List<AreaItem> shengList;
    private List<AreaItem> shiList;
    private List<AreaItem> quList;
    /**
     * Selections shared by the click handlers; a null upper level blocks choosing the level below
     * it.
     */
    private AreaItem currentSheng, currentShi, currentQu;
    private RegionSelectAdapter regionSelectAdapter;
    private CallBack callBack;

    public RegionSelectView(Context context) {
        this(context, null);
    }

    public RegionSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // genItemClickListener is a field initializer, which Java runs before this constructor
        // body, so it is already set when initView hands it to the adapter.
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // ButterKnife can find the tabs and the list inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_address_selector, this);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The adapter starts empty; nothing is listed until setData or setSelectData supplies a
        // list.
        regionSelectAdapter = new RegionSelectAdapter(context, new ArrayList<AreaItem>(), genItemClickListener);
        recyclerView.setAdapter(regionSelectAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置数据
     */
    public void setData(List<AreaItem> data) {
        // Resets the picker to the province level; the earlier selections in the current fields
        // are not cleared here.
        this.data = data;
        initRegion();
    }


    /**
     * 设置已选项数据
     *
     * @param currentSheng 已选省
     * @param currentShi   已选市
     * @param currentQu    已选区
     */
    public void setSelectData(AreaItem currentSheng, AreaItem currentShi, AreaItem currentQu) {
        // All three items must be non-null, because their text is read below. The view opens at
        // the district level, listing the districts of currentShi, with no tab highlighted.
        this.currentSheng = currentSheng;
        this.currentShi = currentShi;
        this.currentQu = currentQu;

        regionSelectAdapter.setType(RegionSelectAdapter.TYPE.QU);
        quList = RegionUtils.getShiQu(currentShi);
        regionSelectAdapter.setDataList(quList, true);

        rtvSheng.setCheck(false);
        rtvShi.setCheck(false);
        rtvQu.setCheck(false);
        rtvSheng.setData(currentSheng.getText());
        rtvShi.setData(currentShi.getText());
        rtvQu.setData(currentQu.getText());
    }

    /**
     * 初始化省数据
     */
    private void initRegion() {
        //省
        rtvSheng.setData(context.getString(R.string.please_select));
        rtvSheng.setCheck(true);
        rtvShi.setCheck(false);
        rtvQu.setCheck(false);
        // The province list is computed and given to the adapter.
        shengList = RegionUtils.getShengList(data);
        regionSelectAdapter.setType(RegionSelectAdapter.TYPE.SHENG);
        regionSelectAdapter.setDataList(shengList, true);
        // Scrolls to the top, because the same RecyclerView was just showing another level's list.
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 点击省
     */
    private void clickSheng(AreaItem s) {
        //市
        rtvSheng.setCheck(false);
        rtvShi.setCheck(true);
        rtvQu.setCheck(false);
        rtvSheng.setData(s.getText());
        // The province is stored before its cities load, so a later tap on the city tab can reload
        // them through clickSheng(currentSheng).
        currentSheng = s;
        shiList = RegionUtils.getShiList(s);
        regionSelectAdapter.setType(RegionSelectAdapter.TYPE.SHI);
        regionSelectAdapter.setDataList(shiList, true);
        recyclerView.smoothScrollToPosition(0);

    }

    /**
     * 点击市
     */
    private void clickShi(AreaItem s) {
        // A city needs a chosen province. This case can happen after the province tab clears
        // currentSheng while data is null, because the list still shows the old cities.
        if (currentSheng == null) {
            Toast.makeText(context, "请先选择省", Toast.LENGTH_SHORT).show();
            return;
        }
        //区
        rtvSheng.setCheck(false);
        rtvShi.setCheck(false);
        rtvQu.setCheck(true);
        rtvShi.setData(s.getText());
        currentShi = s;
        quList = RegionUtils.getShiQu(s);
        regionSelectAdapter.setType(RegionSelectAdapter.TYPE.QU);
        regionSelectAdapter.setDataList(quList, true);
        recyclerView.smoothScrollToPosition(0);

    }

    /**
     * 点击区
     */
    private void clickQu(AreaItem s) {
        if (currentShi == null) {
            Toast.makeText(context, "请先选择市", Toast.LENGTH_SHORT).show();
            return;
        }
        rtvSheng.setCheck(false);
        rtvShi.setCheck(false);
        // No tab stays highlighted once a district is chosen, which marks the selection as
        // complete.
        rtvQu.setCheck(false);
        rtvQu.setData(s.getText());
        currentQu = s;
        // The callback gets the three stored items; without a callback, the choice shows only on
        // the tabs.
        if (callBack != null) {
            callBack.select(currentSheng, currentShi, currentQu);
        }
    }

    @OnClick({R.id.iv_close, R.id.rtv_sheng, R.id.rtv_shi, R.id.rtv_qu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (callBack != null) {
                    callBack.close();
                }
                break;
            case R.id.rtv_sheng:
                // Clearing covers the tapped level and every level below it; for example, tapping
                // the city tab keeps the province but blanks the city and district.
                rtvSheng.setData(context.getString(R.string.please_select));
                rtvShi.setData(context.getString(R.string.please_select));
                rtvQu.setData(context.getString(R.string.please_select));
                currentSheng = null;
                currentShi = null;
                currentQu = null;

                // With no data, the tabs stay blank and the list keeps its previous items.
                if (data == null) {
                    Toast.makeText(context, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                initRegion();
                break;
            case R.id.rtv_shi:
                rtvShi.setData(context.getString(R.string.please_select));
                rtvQu.setData(context.getString(R.string.please_select));
                currentShi = null;
                currentQu = null;

                if (currentSheng == null) {
                    Toast.makeText(context, "请先选择省", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reloads the city list of the stored province and highlights the city tab, as if
                // that province were picked again.
                clickSheng(currentSheng);
                break;
            case R.id.rtv_qu:
                rtvQu.setData(context.getString(R.string.please_select));
                currentQu = null;

                if (currentShi == null) {
                    Toast.makeText(context, "请先选择市", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reloads the district list of the stored city; clickShi also checks currentSheng,
                // which this case leaves set.
                clickShi(currentShi);
                break;
        }
    }

    /**
     * 地址列表item接口
     */
    private GenItemClickListener<AreaItem> genItemClickListener = new GenItemClickListener<AreaItem>() {
        @Override
        public void onItemClick(View view, AreaItem entity, int position, Object... args) {
            // args[0] must hold the adapter's TYPE for the list being shown; an empty args throws
            // ArrayIndexOutOfBoundsException, and a null TYPE makes the switch throw
            // NullPointerException.
            RegionSelectAdapter.TYPE type = (RegionSelectAdapter.TYPE) args[0];
            switch (type) {
                case SHENG:
                    clickSheng(entity);
                    break;
                case SHI:
                    clickShi(entity);
                    break;
                case QU:
                    clickQu(entity);
                    break;
            }
        }
    };

    /**
     * Must be set before the user picks a district or closes the view, or those events are
     * dropped.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * select fires only after a district is picked; close fires only from the close icon.
     */
    public interface CallBack {
        void select(AreaItem sheng, AreaItem shi, AreaItem qu);

        void close();
    }
}
