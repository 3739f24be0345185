/*
 * Defines the model-view-presenter contracts for the splash and login screens. One Model serves
 * both screens: it covers the last account, SMS codes, login and the splash ad. Its void calls
 * report their outcome through a ClientBizListener rather than returning a value. Each screen also
 * has a view interface that its presenter drives and a presenter interface that the view calls on
 * user actions.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.contract;

import com.zendenor.pelvoto.mcs.lib.bean.AD;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

public interface StartupContract {
    /**
     * Shared by both presenters; the same model type is supplied to the splash and the login
     * presenter.
     */
    interface Model extends IModel {
        /**
         * 获取上次登录的账号
         * @return String
         */
        String getLastUserAccount();

        /**
         * 发送短信验证码
         * @param param
         * @param listener
         */
        void sendSMS(LoginParam param, ClientBizListener listener);

        /**
         * 登录
         * @param param
         * @param listener
         */
        void userLogin(LoginParam param, ClientBizListener listener);

        /**
         * 获取启动页广告
         * @param listener
         */
        void getSplashAD(ClientBizListener listener);

    }

    interface SplashView extends IView {
        /**
         * Adds the two link clicks to the dialog's own callbacks, so one implementer can receive
         * both the dialog events and these clicks.
         */
        interface Callback extends SimpleUiDialog.Callback {
            /**
             * 点击用户协议
             */
            void onClickUserAgreement();

            /**
             * 点击隐私条款
             */
            void onClickPrivacyPolicy();
        }
        /**
         * 检查是否为任务栈的根组件
         */
        boolean checkTaskRoot();

        /**
         * 显示协议页面
         */
        void showAgreement();

        /**
         * 展示启动页广告图片
         * @param recomInfo
         */
        void displayAD(RecomInfo recomInfo);
    }

    /**
     * Holds the splash screen's user actions. ClickAgreement receives the DialogCommand alongside
     * the choice, and clickAD receives the ad that was tapped.
     */
    interface SplashPresenter extends IPresenter {
        /**
         * 点击同意/拒绝协议
         * @param isAgree
         */
        void ClickAgreement(boolean isAgree, DialogCommand dialogCommand);

        /**
         * 跳过广告
         */
        void skipAD();

        /**
         * 点击广告链接
         * @param ad
         */
        void clickAD(AD ad);
    }

    /**
     * The only login-specific view call is resetting the SMS countdown; all other view behaviour
     * comes from IView.
     */
    interface LoginView extends IView {
        /**
         * 重置发送短信倒计时
         */
        void resetSendTimer();
    }

    /**
     * Takes raw phone and code strings, while the model's sendSMS and userLogin take a LoginParam,
     * so the implementer must build that parameter before calling the model.
     */
    interface LoginPresenter extends IPresenter {
        /**
         * 发送验证码
         */
        void sendSMS(String phone);

        /**
         * 短信验证登录
         * @param phone
         * @param smsCode
         */
        void smsLogin(String phone, String smsCode);
    }
}
