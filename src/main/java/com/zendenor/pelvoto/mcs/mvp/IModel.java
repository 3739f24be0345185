/*
 * Contract for the model layer, giving access to the login state, the token and the logged-in
 * User, plus the DataManager and the Library.
 */
package com.zendenor.pelvoto.mcs.mvp;

import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;

/**
 * ============================================
 * Description:约束类
 * ============================================
 */

public interface IModel {

    boolean getLoginState();

    String getToken();

    User getLoginUser();

    DataManager getDataManager();

    Library getLibrary();

}
