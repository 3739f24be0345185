/*
 * Forwards login, SMS code and splash advertisement requests to the library's data manager and
 * reads the last logged-in account from Settings. Each network call takes a ClientBizListener, so
 * results come back later to that listener rather than as return values; the presenters pass
 * themselves as that listener.
 */
package com.zendenor.pelvoto.mcs.ui.startup.model;

import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;

import javax.inject.Inject;

@ActivityScope
public class StartupModel extends BaseModel implements StartupContract.Model {

    @Inject
    public StartupModel() {
    }

    @Override
    public void userLogin(LoginParam param, ClientBizListener bizListener) {
        // Reaches the data manager through getLibrary(), while the other requests use
        // getDataManager() directly.
        getLibrary().getDataManager().login(param, bizListener);
    }

    @Override
    public String getLastUserAccount() {
        return Settings.get().getLastLoginUserAccount();
    }

    @Override
    public void sendSMS(LoginParam param, ClientBizListener listener) {
        getDataManager().sendSMSCode(param, listener);
    }

    @Override
    public void getSplashAD(ClientBizListener listener) {
        getDataManager().getSplashAD(listener);
    }
}
