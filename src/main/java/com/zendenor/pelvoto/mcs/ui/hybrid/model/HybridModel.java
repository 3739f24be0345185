/*
 * Stateless model for the hybrid screen that hands token refresh and user logout to the shared
 * Center singleton, so the work is done there.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.model;

import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

import javax.inject.Inject;

@ActivityScope
public class HybridModel extends BaseModel implements HybridContract.Model {

    @Inject
    public HybridModel() {
    }

    @Override
    public void refreshToken() {
        Center.getInstance().refreshToken();
    }

    /**
     * Unlike refreshToken, this method carries no Override annotation.
     */
    public void logout(){
        Center.getInstance().userLogout();
    }
}
