/*
 * Default model: it caches the application's Library once in the constructor and delegates login
 * state, the logged-in user and the data manager to it, while the access token is read from
 * Settings on each call.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.mvp.IModel;

/**
 * {@link IModel} 基类
 *
 */

public class BaseModel implements IModel {

    private Library mLibrary;

    public BaseModel() {
        // BaseApplication must already hold its instance when a model is built; the library
        // reference is kept as it was at construction.
        mLibrary = BaseApplication.getInstance().getLibrary();
    }

    @Override
    public Library getLibrary() {
        return mLibrary;
    }

    @Override
    public boolean getLoginState() {
        return mLibrary.getLoginState();
    }

    @Override
    public User getLoginUser() {
        return mLibrary.getLoginUser();
    }

    @Override
    public DataManager getDataManager() {
        return mLibrary.getDataManager();
    }

    @Override
    public String getToken() {
        return Settings.get().getAccessToken();
    }
}
