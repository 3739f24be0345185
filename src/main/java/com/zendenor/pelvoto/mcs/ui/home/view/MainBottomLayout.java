/*
 * Bottom navigation bar with five fixed item slots from layout_main_bottom. setTabList copies the
 * given tabs, places them into the slots in order and gives each tab a reference to its slot view.
 * Clicks, selection and lookups then work through that list. Clicks on the slots are matched back
 * to a tab by view id and reported to the BottomTabCallback set with setCallback. setTabList has
 * to run before clicks, setItemSelected or the lookups can find any tab.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;

import java.util.ArrayList;
import java.util.List;

public class MainBottomLayout extends LinearLayout {

    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.view_item_1)
    MainBottomItemView view_item_1;
    @BindView(R.id.view_item_2)
    MainBottomItemView view_item_2;
    @BindView(R.id.view_item_3)
    MainBottomItemView view_item_3;
    @BindView(R.id.view_item_4)
    MainBottomItemView view_item_4;
    @BindView(R.id.view_item_5)
    MainBottomItemView view_item_5;

    /*初始显示tab*/
    private final BottomTab.TabType mInitialShowType = BottomTab.TabType.HOME;
    private List<BottomTab> mTabList;
    private BottomTabCallback mCallback;

    /**
     * Orientation is set before layout_main_bottom is inflated into this view and the slot fields
     * are bound.
     */
    public MainBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.layout_main_bottom, this, true);
        ButterKnife.bind(this, this);
    }

    public MainBottomLayout(Context context) {
        this(context, null);
    }

    public MainBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTabList(List<BottomTab> tabs) {
        // A null or empty list returns without touching the current tabs or slots.
        if (ConditionUtil.isNullOrZero(tabs)) {
            return;
        }

        // The slot list is built on each call, after binding, so it holds the bound views in id
        // order 1 to 5.
        final List<MainBottomItemView> itemViews = new ArrayList<MainBottomItemView>() {{
            add(view_item_1);
            add(view_item_2);
            add(view_item_3);
            add(view_item_4);
            add(view_item_5);
        }};

        // The copy keeps the tab order fixed even if the caller later changes its list; the
        // BottomTab objects themselves are shared and receive their slot view below.
        mTabList = new ArrayList<>(tabs);

        // Tab i goes to slot i + 1, so a third tab lands in view_item_3. At most five tabs fit,
        // since a sixth would index past the slot list.
        for (int i = 0; i < mTabList.size(); i++) {
            BottomTab tab = mTabList.get(i);
            MainBottomItemView itemView = itemViews.get(i);
            itemView.setVisibility(VISIBLE);
            itemView.setData(tab);
            tab.setItemView(itemView);
        }
    }

    /**
     * Returns null when ConditionUtil.inRange rejects the index for the current list.
     */
    @Nullable
    public BottomTab getTabByIndex(int index) {
        if (!ConditionUtil.inRange(index, mTabList)) {
            return null;
        }
        return mTabList.get(index);
    }

    /**
     * Returns the position of the first tab with this type, or -1 for a null type, no tabs or no
     * match; with tabs HOME, M_CARD, FIND, the type FIND gives 2 and MINE gives -1.
     */
    public int getTabIndexByType(BottomTab.TabType tabType) {
        if (ConditionUtil.isNullOrZero(mTabList) || tabType == null) {
            return -1;
        }

        for (int i = 0; i < mTabList.size(); i++) {
            BottomTab tab = mTabList.get(i);
            if (tab.getTabType() == tabType) {
                return i;
            }
        }
        return -1;
    }

    /* Event */

    @OnClick({
            // The third slot lies under the raised find tab, which takes its clicks.
            R.id.view_item_1,
            R.id.view_item_2,
            R.id.view_item_4,
            R.id.view_item_5,
    })
    public void onClick(View v) {
        // The clicked view is one of the slots, so its id identifies the tab that setTabList
        // placed there; only the first matching tab is reported.
        if (mCallback == null || ConditionUtil.isNullOrZero(mTabList)) {
            return;
        }
        for (BottomTab tab : mTabList) {
            MainBottomItemView itemView = tab.getItemView();
            if (itemView != null && itemView.getId() == v.getId()) {
                mCallback.onClickBottomTab(tab, v);
                break;
            }
        }
    }

    /*Getter Setter*/

    public void setCallback(BottomTabCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Only the first tab of this type is updated. Selecting the item view also selects its
     * children, which lets the icon's selector switch.
     */
    public void setItemSelected(BottomTab.TabType tabType, boolean selected) {
        if (tabType == null || ConditionUtil.isNullOrZero(mTabList)) {
            return;
        }
        for (BottomTab tab : mTabList) {
            if (tab.getTabType() == tabType) {
                MainBottomItemView itemView = tab.getItemView();
                if (itemView != null) {
                    itemView.setSelected(selected);
                }
                break;
            }
        }
    }

    /**
     * Always HOME, since the field is final and set at its declaration.
     */
    public BottomTab.TabType getInitialShowType() {
        return mInitialShowType;
    }

    /*Interface*/

    public interface BottomTabCallback {
        /**
         * Called with the clicked tab and the slot view that received the click.
         */
        void onClickBottomTab(BottomTab bottomTab, View v);
    }

    /*Nested*/

    public static class BottomTab {
        private TabType mTabType;
        @DrawableRes
        private int normalRid, focusRid;
        private String displayName;
        private String labelText;
        private Object mExt;
        /**
         * Slot view assigned by MainBottomLayout.setTabList. It stays null for a tab never passed
         * there, so onClick and setItemSelected skip that tab.
         */
        private MainBottomItemView mItemView;

        /**
         * Leaves both drawable ids at 0 and the display name null; the chained setters can fill
         * them afterwards.
         */
        public BottomTab(TabType tabType) {
            mTabType = tabType;
        }

        public BottomTab(TabType tabType, @DrawableRes int normalRid, @DrawableRes int focusRid, String displayName) {
            this.mTabType = tabType;
            this.normalRid = normalRid;
            this.focusRid = focusRid;
            this.displayName = displayName;
        }

        public TabType getTabType() {
            return mTabType;
        }

        public BottomTab setTabType(TabType tabType) {
            mTabType = tabType;
            return this;
        }

        public int getNormalRid() {
            return normalRid;
        }

        public BottomTab setNormalRid(@DrawableRes int normalRid) {
            this.normalRid = normalRid;
            return this;
        }

        public int getFocusRid() {
            return focusRid;
        }

        public BottomTab setFocusRid(@DrawableRes int focusRid) {
            this.focusRid = focusRid;
            return this;
        }

        public String getDisplayName() {
            return displayName;
        }

        public BottomTab setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public BottomTab setExt(Object ext) {
            mExt = ext;
            return this;
        }

        public Object getExt() {
            return mExt;
        }

        public void setItemView(MainBottomItemView mItemView) {
            this.mItemView = mItemView;
        }

        public MainBottomItemView getItemView() {
            return mItemView;
        }

        public enum TabType {
            HOME, M_CARD, FIND, SHOPPING_CART ,MINE, TEST
        }
    }
}
