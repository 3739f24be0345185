/*
 * Holds the WishTaskListener host that the fans and recommend callbacks cast to a fragment. It
 * also creates the shared SingletonHolder instance if none exists yet.
 */
package app.favour.presenter;

import app.activity.SingletonHolder;
import app.wish.contract.WishHolder;
import app.wish.contract.WishTaskListener;

public class WishFansPresenter implements WishHolder {
    public WishTaskListener host;

    public WishFansPresenter(WishTaskListener host) {
        this.host = host;
        // 确保单例已创建
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
    }
}
