/*
 * Acts as the process-wide entry point of the library: one lazily created instance holds the
 * Application and an optional channel code, and most other queries go straight to Center. init
 * must run first. It stores the Application, makes sure every image directory exists under the
 * app's files directory, then initializes Center with the settings builder. Build type, hosts,
 * login state, user and DataManager are read from Center afterwards.
 */
package com.zendenor.pelvoto.mcs.lib.facade;

import android.app.Application;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;

import java.io.File;

public class Library {

    public enum BuildType{
        DEBUG, STAGE, RELEASE
    }
    /**
     * 事件标签，取值位于 int 范围上限附近
     */
    public interface EventTagPool {
        /**
         * Tags count down from Integer.MAX_VALUE - 1 to Integer.MAX_VALUE - 13, each used once
         * though not listed in order; a new tag needs a value outside that run to stay distinct.
         */
        int CARD_EXCHANGE_SUCCESS = Integer.MAX_VALUE - 13;
        int ORDER_PAY_FINISH = Integer.MAX_VALUE - 12;
        int SUBMIT_ORDER_SUCCESS = Integer.MAX_VALUE - 11;
        int SHOPPING_CART_UPDATEED = Integer.MAX_VALUE - 10;
        int USER_INFO_UPDATED = Integer.MAX_VALUE - 7;
        int CHECK_UPDATE_LATEST_VERSION = Integer.MAX_VALUE - 6;
        int CHECK_UPDATE_HAS_NEW_VERSION = Integer.MAX_VALUE - 5;
        int TOKEN_UPDATED = Integer.MAX_VALUE - 4;
        int LOGIN_STATELESS = Integer.MAX_VALUE - 3;
        int USER_LOGOUT = Integer.MAX_VALUE - 2;
        int USER_LOGIN = Integer.MAX_VALUE - 1;
        int ADDRESS_HANDLE_SUCCESS = Integer.MAX_VALUE - 9;
        int RELOAD_ALL_INNER_PAGE = Integer.MAX_VALUE - 8;
    }

    public static final String KEY_LIBRARY_EVENT_TAG = "key_library_event_tag";

    private static Library instance;
    private Application mContext;
    private String mAppChannelCode;

    private Library() {}

    /**
     * Checks for null before and again inside the lock, so only calls that race to create the
     * instance synchronize.
     */
    public static Library getInstance() {
        if (instance == null) {
            synchronized (Library.class) {
                if (instance == null) {
                    instance = new Library();
                }
            }
        }
        return instance;
    }

    /**
     * mContext is set before the directory loop because getAppFileDir returns an empty path while
     * it is null; the directories exist before Center is initialized.
     */
    public Library init(@NonNull Application context, @NonNull SettingsModule.Builder builder){
        ConditionUtil.assertinon(context != null,"param application required!");
        mContext = context;
        for (AppFileType fileType : AppFileType.values()) {
            if (!new File(getAppFileDir(fileType)).exists()) {
                new File(getAppFileDir(fileType)).mkdirs();
            }
        }
        Center.getInstance().init(mContext, builder);
        return instance;
    }

    public BuildType getBuildType() {
        ConditionUtil.assertinon(Center.getInstance().getLibComponent() != null, "Library::init must call at first!");
        return Center.getInstance().getLibComponent().buildType();
    }

    public String getCurApiHost() {
        // Unlike getBuildType this does not assert; before init it returns placeholder text
        // instead of a URL.
        return Center.getInstance().getLibComponent() != null ? Center.getInstance().getLibComponent().apiBaseUrl().toString() : "unKnown host url";
    }

    public String getH5AppHost(){
        return Center.getInstance().getLibComponent() != null ?
                Center.getInstance().getLibComponent().h5AppHost() : null;
    }

    public String getH5AppDomain(){
        String host = getH5AppHost();
        if(host != null && host.contains("://")){
            String[] hostArr = host.split("://");
            if(hostArr.length > 1){
                return hostArr[1];
            }else{
                return host;
            }
        }else{
            return host;
        }
    }

    public boolean getLoginState() {
       return Center.getInstance().getLoginState();
    }

    public User getLoginUser() {
        return Center.getInstance().getLoginUser();
    }

    public DataManager getDataManager(){
        return Center.getInstance().getDataManager();
    }

    /**
     * With no channel code set, RELEASE builds report "0" and DEBUG or STAGE builds report "-1";
     * this goes through getBuildType, so init must have run.
     */
    public String getAppChannelCode(){
        if (StringUtil.isEmpty(mAppChannelCode)) {
            return getBuildType() == BuildType.RELEASE ? "0" : "-1";
        } else {
            return mAppChannelCode;
        }
    }

    public void setAppChannelCode(String appChannelCode) {
        this.mAppChannelCode = appChannelCode;
    }

    /**
     * App文件根目录路径
     */
    @NonNull
    public String getAppFileDir(AppFileType fileType) {
        // A null type, or no Application yet, gives an empty path rather than null, keeping the
        // @NonNull return.
        if(fileType == null || mContext == null ){
            return "";
        }
        switch (fileType){
            case TEMP_IMAGE:
                // Each path is filesDir/Imgs/<name>/ with a trailing separator, so a file name can
                // be appended directly; mkdirs in init also creates the shared Imgs parent.
                return mContext.getFilesDir().getAbsolutePath() + File.separator + "Imgs" + File.separator + "Temp"
                        + File.separator;
            case ORIGINAL_IMAGE:
                return mContext.getFilesDir().getAbsolutePath() + File.separator + "Imgs" + File.separator + "Ori"
                        + File.separator;
            case SIGN_IMAGE:
                return mContext.getFilesDir().getAbsolutePath() + File.separator + "Imgs" + File.separator + "Sign"
                        + File.separator;
            case PROCESSED_IMAGE:
                return mContext.getFilesDir().getAbsolutePath() + File.separator + "Imgs" + File.separator + "Processed"
                        + File.separator;
            default:
                return "";
        }
    }

    /**
     * init creates a directory for every value here; a new value also needs a case in
     * getAppFileDir, or it maps to the empty path.
     */
    public enum AppFileType{
        ORIGINAL_IMAGE,
        PROCESSED_IMAGE,
        SIGN_IMAGE,
        TEMP_IMAGE
    }
}
