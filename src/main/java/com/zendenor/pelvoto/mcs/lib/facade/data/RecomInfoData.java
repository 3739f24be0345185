/*
 * Carries the result of one recommendation call (splash ad, homepage, find page, recommended goods
 * or the staff-buy area) to a listener. Each static factory fills only its own fields and leaves
 * the rest null. Unlike GoodsData and OrderData, lists are stored as passed rather than copied, so
 * they stay shared with the caller.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data;

import com.zendenor.pelvoto.mcs.lib.bean.AD;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;

import java.util.List;

public class RecomInfoData extends BaseClientData {

    /**
     * Declared as AD while createByGetSplashAD passes a RecomInfo, so RecomInfo must be assignable
     * to AD; getSplashAD returns it typed as AD.
     */
    private AD mSplashAD;
    private List<RecomInfo> mHomepageTop;
    private List<RecomInfo> mHomepageActivitiesList;
    private List<RecomInfo> mHomepageGoodsList;
    private List<RecomInfo> mFindData;
    private List<RecomInfo> mRecomRealGoodsList; // 现售商品
    private List<RecomInfo> mRecomVirtualGoodsList; // 虚拟商品
    private List<RecomInfo> mStaffBuyAreaRealGoodsList;
    private List<RecomInfo> mStaffBuyVirtualGoodsList;
    private List<RecomInfo> mStaffBuyTop;
    private List<RecomInfo> mStaffBuyBottom;

    private RecomInfoData() {
    }

    /* 本地生成 */
    public static RecomInfoData createByGetSplashAD(RecomInfo splashAD) {
        RecomInfoData data = new RecomInfoData();
        data.mSplashAD = splashAD;
        return data;
    }

    /* 本地生成 */
    public static RecomInfoData createByGetHomepageData(List<RecomInfo> homepageTop, List<RecomInfo> homepageActivitiesList, List<RecomInfo> homepageGoodsList) {
        RecomInfoData data = new RecomInfoData();
        // The three homepage lists are stored independently, and none of them is checked for null
        // here.
        data.mHomepageTop = homepageTop;
        data.mHomepageActivitiesList = homepageActivitiesList;
        data.mHomepageGoodsList = homepageGoodsList;
        return data;
    }

    /* 本地生成 */
    public static RecomInfoData createByGetFindData(List<RecomInfo> findData) {
        RecomInfoData data = new RecomInfoData();
        data.mFindData = findData;
        return data;
    }

    /* 本地生成 */
    public static RecomInfoData createByGetRecomGoods(List<RecomInfo> recomRealGoods, List<RecomInfo> recomVirtualGoodsList) {
        RecomInfoData data = new RecomInfoData();
        // Real and virtual recommendations arrive in one call and are stored side by side; either
        // list may be null.
        data.mRecomRealGoodsList = recomRealGoods;
        data.mRecomVirtualGoodsList = recomVirtualGoodsList;
        return data;
    }

    /* 本地生成 */
    public static RecomInfoData createByGetStaffBuyAreaData(List<RecomInfo> staffBuyAreaRealGoods, List<RecomInfo> staffBuyVirtualGoods, List<RecomInfo> staffBuyTop, List<RecomInfo> staffBuyBottom) {
        RecomInfoData data = new RecomInfoData();
        // All four staff-buy area lists come from one call; nothing here checks them for null or
        // compares their sizes.
        data.mStaffBuyAreaRealGoodsList = staffBuyAreaRealGoods;
        data.mStaffBuyVirtualGoodsList = staffBuyVirtualGoods;
        data.mStaffBuyTop = staffBuyTop;
        data.mStaffBuyBottom = staffBuyBottom;
        return data;
    }


    public AD getSplashAD() {
        return mSplashAD;
    }

    public List<RecomInfo> getHomepageTop() {
        return mHomepageTop;
    }

    public List<RecomInfo> getHomepageActivitiesList() {
        return mHomepageActivitiesList;
    }

    /**
     * The only setter: it lets the homepage activities list be replaced after the object is built,
     * while every other field stays as the factory set it.
     */
    public void setmHomepageActivitiesList(List<RecomInfo> mHomepageActivitiesList) {
        this.mHomepageActivitiesList = mHomepageActivitiesList;
    }

    public List<RecomInfo> getHomepageGoodsList() {
        return mHomepageGoodsList;
    }

    public List<RecomInfo> getFindData() {
        return mFindData;
    }

    public List<RecomInfo> getRecomRealGoodsList() {
        return mRecomRealGoodsList;
    }

    public List<RecomInfo> getRecomVirtualGoodsList() {
        return mRecomVirtualGoodsList;
    }

    public List<RecomInfo> getStaffBuyAreaRealGoodsList() {
        return mStaffBuyAreaRealGoodsList;
    }

    public List<RecomInfo> getStaffBuyVirtualGoodsList() {
        return mStaffBuyVirtualGoodsList;
    }

    public List<RecomInfo> getStaffBuyTop() {
        return mStaffBuyTop;
    }

    public List<RecomInfo> getStaffBuyBottom() {
        return mStaffBuyBottom;
    }
}
