/*
 * Runs the user-account network operations (SMS code, login, logout, staff check, profile fetch
 * and update, address changes, area data and address list) as RxJava observables, each wrapping an
 * ApiManager request whose listener is built from the observable's emitter by createApiListener.
 * Most public methods follow one pattern: call onNetStart on the caller's thread, send the request
 * on an io thread, then on the Android main thread call onNetSuccess or onNetFailed and finally
 * onNetFinish. Login chains four requests one after another, passing a failure down the chain
 * instead of sending the later requests. Successful results are copied into shared state: tokens
 * go to Settings, and the logged-in user kept by Center and UserManager is updated. Some changes
 * are also announced by posting a Message on the default EventBus under the tag
 * "key_library_event_tag".
 */
package com.zendenor.pelvoto.mcs.lib.work.engin;

import android.annotation.SuppressLint;
import android.os.Message;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.GetAreaDataRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.LoginRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.LogoutRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.SendSMSCodeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.CheckIsInnerStaffRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.GetAddressListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.GetUserInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.HandleAddressRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.UpdateUserInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.base.LoginResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.UserData;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.UploadParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;
import com.zendenor.pelvoto.mcs.lib.work.kit.mission.UploadMission;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadManager;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadRequest;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadReturnInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * createApiListener is called unqualified and is not declared here, so it comes from
 * BaseDataEngine; every request below passes it an emitter so the request's outcome can reach the
 * observable's subscriber.
 */
public class UserDataEngine extends BaseDataEngine {

    /**
     * Sends one SMS-code request. Observable.just wraps the request observable, the outer
     * subscription on an io thread receives that inner observable, and the inner subscription
     * actually sends the request. Success reports no data (null); failure reports the response's
     * NetError.
     */
    @SuppressLint("CheckResult")
    public void sendSMSCode(final ClientBizType bizType, final LoginParam param, final ClientBizListener clientBizListener) {


        // Called synchronously before any thread switch, so the listener sees the start on the
        // caller's thread even if the request later fails.
        clientBizListener.onNetStart(bizType);
        //@formatter:off
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // Runs only when the inner observable below is subscribed. Nothing else in this
                // observable calls the emitter, so the response handled below can only arrive
                // through the listener built from it.
                ApiManager.getInstance().sendRequest(new SendSMSCodeRequest(param,createApiListener(emitter)));
            }
        })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse>>() {
                    @Override
                    public void accept(Observable<RxResponse> observable) throws Exception {
                        // observeOn(mainThread) makes the listener callbacks below run on the
                        // Android main thread, while the request itself is subscribed on io.
                        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse>() {
                                    @Override
                                    public void accept(RxResponse response) throws Exception {
                                        if (response.workSuccess()) {
                                            clientBizListener.onNetSuccess(bizType, null);
                                        } else {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }
                                        // Called after both the success branch and the failure
                                        // branch, so every onNetStart above is matched by exactly
                                        // one onNetFinish once a response arrives.
                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
        //@formatter:on
    }

    /**
     * Logs in and then loads the account in a fixed order: login, user info, inner-staff check,
     * address list. Each flatMap step either saves the successful response and returns the next
     * request observable, or returns an observable that only re-emits the earlier NetError, so
     * that error travels to the final consumer. Only the final consumer calls the listener, after
     * combining all four results.
     */
    @SuppressLint("CheckResult")
    public void login(final ClientBizType bizType, final LoginParam param, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);

        // The three follow-up observables are created here but are cold (Observable.create), so no
        // request is sent until a flatMap step returns and subscribes one. A failure earlier in
        // the chain therefore means they never send anything.
        final Observable<RxResponse<User>> getUserInfoObs = createGetUserInfoObs();
        final Observable<RxResponse<Boolean>> checkIsInnerStaffObs = createCheckIsInnerStaffObs();
        final Observable<RxResponse<List<Address>>> getUserAddressListObs = createGetAddressListObs();
        // Same just-wrapped pattern as sendSMSCode; the login request is sent when the inner
        // observable is subscribed on io.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<LoginResult>>() {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<LoginResult>> emitter) throws Exception {
                ApiManager.getInstance().sendRequest(new LoginRequest(param, createApiListener(emitter)));
            }
        })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<LoginResult>>>() {
                    // These fields of the anonymous consumer carry successful responses from one
                    // flatMap step to the final consumer, because each step only passes its own
                    // response type downstream. Each is assigned just before the following request
                    // observable is returned.
                    private RxResponse<LoginResult> temLoginResponse;
                    private RxResponse<User> temUserInfoResponse;
                    private RxResponse<Boolean> temCheckIsInnerStaffResponse;

                    @Override
                    public void accept(Observable<RxResponse<LoginResult>> observable) throws Exception {
                        // Because observeOn(mainThread) comes before the flatMaps, each step below
                        // runs on the main thread, and the follow-up observables, which have no
                        // subscribeOn of their own, are subscribed there too.
                        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Function<RxResponse<LoginResult>, ObservableSource<RxResponse<User>>>() {
                                    @Override
                                    public ObservableSource<RxResponse<User>> apply(final RxResponse<LoginResult> loginResponse) throws Exception {

                                        // The first step of the chain: with a successful login,
                                        // the tokens are saved and the user-info request is
                                        // started.
                                        if (loginResponse.workSuccess()) {
                                            temLoginResponse = loginResponse;
                                            String accessToken = temLoginResponse.getServerResponse().getResult().getAccessToken();
                                            String refreshToken = temLoginResponse.getServerResponse().getResult().getRefreshToken();
                                            // Must happen before the chain reaches the inner-staff
                                            // step: createCheckIsInnerStaffObs reads the access
                                            // token from Settings and emits an "E-Other" error
                                            // without sending the request when it is empty.
                                            Settings.get().setToken(accessToken, refreshToken);

                                            return getUserInfoObs;
                                        } else {
                                            // The login failed, so no further request is sent; the
                                            // login's NetError is wrapped in a User-typed response
                                            // so the flatMap types line up and the error is passed
                                            // along to the final consumer.
                                            return Observable.create(new ObservableOnSubscribe<RxResponse<User>>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<RxResponse<User>> emitter) throws Exception {
                                                    emitter.onNext(RxResponse.create(loginResponse.getNetError()));
                                                }
                                            });
                                        }
                                    }
                                }).flatMap(new Function<RxResponse<User>, ObservableSource<RxResponse<Boolean>>>() {
                            @Override
                            public ObservableSource<RxResponse<Boolean>> apply(final RxResponse<User> userInfoResponse) throws Exception {

                                // Saves the user-info response for the final step and moves on to
                                // the inner-staff check; otherwise the user-info error is passed
                                // along the same way.
                                if (userInfoResponse.workSuccess()) {
                                    temUserInfoResponse = userInfoResponse;
                                    return checkIsInnerStaffObs;
                                } else {
                                    return Observable.create(new ObservableOnSubscribe<RxResponse<Boolean>>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<RxResponse<Boolean>> emitter) throws Exception {
                                            emitter.onNext(RxResponse.create(userInfoResponse.getNetError()));
                                        }
                                    });
                                }
                            }
                        }).flatMap(new Function<RxResponse<Boolean>, ObservableSource<RxResponse<List<Address>>>>() {
                            @Override
                            public ObservableSource<RxResponse<List<Address>>> apply(final RxResponse<Boolean> innerStaffResponse) throws Exception {

                                // Saves the staff-check response and moves on to the address list;
                                // a staff-check failure is passed along instead.
                                if (innerStaffResponse.workSuccess()) {
                                    temCheckIsInnerStaffResponse = innerStaffResponse;
                                    return getUserAddressListObs;
                                } else {
                                    return Observable.create(new ObservableOnSubscribe<RxResponse<List<Address>>>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<RxResponse<List<Address>>> emitter) throws Exception {
                                            emitter.onNext(RxResponse.create(innerStaffResponse.getNetError()));
                                        }
                                    });
                                }
                            }
                        }).subscribe(new Consumer<RxResponse<List<Address>>>() {
                            @Override
                            public void accept(RxResponse<List<Address>> response) throws Exception {

                                // Only here are all four results combined; a failure at any step
                                // arrives as this response's NetError and goes to onNetFailed.
                                if (response.workSuccess()) {
                                    LoginResult loginResult = temLoginResponse.getServerResponse().getResult();
                                    User user = temUserInfoResponse.getServerResponse().getResult();
                                    Boolean isInnerStaff = temCheckIsInnerStaffResponse.getServerResponse().getResult();
                                    // A null staff result is treated as false, so the Boolean can
                                    // be unboxed safely later.
                                    isInnerStaff = (isInnerStaff == null) ? false : isInnerStaff;
                                    List<Address> addressList = response.getServerResponse().getResult();

                                    // The login type from the request parameters and the freshly
                                    // loaded address list are stored on the User before it is
                                    // handed to Center.
                                    user.setLoginTypeValue(param.getLoginType().getValue());
                                    user.setAddressList(addressList);

                                    // A non-null return from handleLoginResponse counts as
                                    // success: the login event is posted and the listener receives
                                    // UserData built from the user and the parameters. A null
                                    // return is reported as the generic "E-Other" error even
                                    // though every request succeeded.
                                    if (Center.getInstance().handleLoginResponse(loginResult, user, isInnerStaff, false) != null) {
                                        //登录成功通知其他模块
                                        Message message = Message.obtain();
                                        // The what code tells subscribers of the shared tag which
                                        // event this is; updateUserInfo and handleAddress post
                                        // different codes under the same tag.
                                        message.what = 2147483646;
                                        EventBus.getDefault().post(message, "key_library_event_tag");
                                        clientBizListener.onNetSuccess(bizType, UserData.createByPostLogin(UserData.LoginResult.SUCCESS, user, param));

                                    } else {
                                        clientBizListener.onNetFailed(bizType, NetErrorTranslator.get().create("E-Other"));
                                    }
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }

                                clientBizListener.onNetFinish(bizType);
                            }
                        });

                    }
                });

    }

    /**
     * Sends a logout request for the given token without a listener. The response is delivered on
     * the main thread but not acted on, so no callbacks are made and no local login state is
     * changed by this method.
     */
    @SuppressLint("CheckResult")
    public void userLogout(final String token) {
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                ApiManager.getInstance().sendRequest(new LogoutRequest(token, createApiListener(emitter)));
            }
        })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse>>() {
                    @Override
                    public void accept(Observable<RxResponse> observable) throws Exception {
                        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse>() {
                                    @Override
                                    public void accept(RxResponse response) throws Exception {

                                    }
                                });
                    }
                });
    }


    /**
     * Runs a single staff check without the just wrapper and stores the result on the login user
     * through UserManager. With no access token in Settings, createCheckIsInnerStaffObs emits an
     * "E-Other" error without a network call, and this method reports it through onNetFailed.
     */
    @SuppressLint("CheckResult")
    public void checkIsInnerStaff(final ClientBizType bizType, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);
        Observable<RxResponse<Boolean>> observable = createCheckIsInnerStaffObs();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxResponse<Boolean>>() {
                    @Override
                    public void accept(RxResponse<Boolean> response) throws Exception {
                        if (response.workSuccess()) {
                            Boolean isInnerStaff = response.getServerResponse().getResult();
                            // As in login, a null result counts as not inner staff.
                            isInnerStaff = (isInnerStaff == null) ? false : isInnerStaff;
                            Center.getInstance().getUserManager().setLoginUserInnerStaff(isInnerStaff);

                            clientBizListener.onNetSuccess(bizType, null);
                        } else {
                            clientBizListener.onNetFailed(bizType, response.getNetError());
                        }
                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * Refreshes the logged-in user from the server together with the staff flag. zip subscribes to
     * both cold observables, so both requests are sent, and pairs their first responses into one
     * ServerResponse that the main-thread consumer turns into listener callbacks.
     */
    @SuppressLint("CheckResult")
    public void getUserInfoFromServer(final ClientBizType bizType, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);
        Observable<RxResponse<User>> getUserInfoObservable = createGetUserInfoObs();
        Observable<RxResponse<Boolean>> checkIsInnerStaffObservable = createCheckIsInnerStaffObs();
        //@formatter:off
        Observable.zip(getUserInfoObservable, checkIsInnerStaffObservable, new BiFunction<RxResponse<User>, RxResponse<Boolean>, ServerResponse>() {
            @Override
            public ServerResponse apply(RxResponse<User> response, RxResponse<Boolean> innerStaffResponse) throws Exception {
                // Only when both succeed is the user updated: the staff flag is set on the fetched
                // User, which then replaces the cached login user.
                if (response.workSuccess() && innerStaffResponse.workSuccess()) {
                    User user = response.getServerResponse().getResult();
                    Boolean isInnerStaff = innerStaffResponse.getServerResponse().getResult();
                    isInnerStaff = (isInnerStaff == null) ? false : isInnerStaff;
                    user.setIsInnerStaff(isInnerStaff);
                    Center.getInstance().getUserManager().updateLoginUser(user);
                    return ServerResponse.createSimpleSuccessful();
                } else if (!response.workSuccess()) {
                    return ServerResponse.createFailedCase(response.getNetError().msg());
                } else if (!innerStaffResponse.workSuccess()) {
                    return ServerResponse.createFailedCase(innerStaffResponse.getNetError().msg());
                } else {
                    return ServerResponse.createFailedCase(NetErrorTranslator.get().convert("E-Other"));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ServerResponse>() {
                    @Override
                    public void accept(ServerResponse response) throws Exception {

                        if (response.isSuccess()) {
                            clientBizListener.onNetSuccess(bizType, null);
                        } else {
                            // The failure message stored in the ServerResponse is turned back into
                            // a NetError for the listener.
                            clientBizListener.onNetFailed(bizType, NetErrorTranslator.get().create(response));
                        }

                        clientBizListener.onNetFinish(bizType);
                    }
                });
        //@formatter:on

    }


    /**
     * Updates the profile in two steps: first upload the avatar if needed, then send the profile
     * update. If the upload fails, the update request is never sent and the upload error is
     * reported.
     */
    @SuppressLint("CheckResult")
    public void updateUserInfo(final ClientBizType bizType, final UserParam param, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);
        // Cold, so the update request goes out only when the flatMap below returns it after a
        // successful upload.
        Observable<RxResponse> updateUserInfoObs = createUpdateUserInfoObs(param);
        // A one-element array lets the anonymous flatMap function hand the upload result to the
        // final consumer: captured locals must be effectively final, but the array's slot can
        // still be written.
        final UploadReturnInfo[] returnInfo = new UploadReturnInfo[1];
        //@formatter:off
        createUploadImageObs(param.getUserAvatar())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Function<RxResponse, ObservableSource<RxResponse>>() {
                    @Override
                    public ObservableSource<RxResponse> apply(final RxResponse uploadResponse) throws Exception {
                        if (uploadResponse.workSuccess()) {
                            // createUploadImageObs attaches an UploadReturnInfo as the extra
                            // parameter only after a real upload; when no upload was needed the
                            // instanceof check fails, returnInfo[0] stays null, and the cached
                            // avatar is left alone.
                            Object extResult = uploadResponse.getServerResponse().getExtParam();
                            if (extResult instanceof UploadReturnInfo) {
                                returnInfo[0] = (UploadReturnInfo) extResult;
                            }
                            return updateUserInfoObs;
                        } else {
                            // Upload failure: the update is skipped and the upload's NetError is
                            // forwarded as the response the consumer sees.
                            return Observable.create(new ObservableOnSubscribe<RxResponse>() {
                                @Override
                                public void subscribe(ObservableEmitter<RxResponse> emitter) throws Exception {
                                    emitter.onNext(RxResponse.create(uploadResponse.getNetError()));
                                }
                            });
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxResponse>() {
                    @Override
                    public void accept(RxResponse response) throws Exception {
                        if (response.workSuccess()) {
                            //修改本地缓存用户信息
                            if (Center.getInstance().getLoginState()) {
                                User user = Center.getInstance().getLoginUser();
                                user.setNickName(param.getTargetUser().getNickName());
                                if (returnInfo[0] != null) {
                                    user.setAvatar(returnInfo[0].getAvatar());
                                }
                                Center.getInstance().getUserManager().updateLoginUser(user);
                                //通知其他地方可以进行更新
                                Message message = Message.obtain();
                                // Posted only in the logged-in branch; the listener is told of
                                // success either way.
                                message.what = 2147483640;
                                EventBus.getDefault().post(message, "key_library_event_tag");
                            }

                            clientBizListener.onNetSuccess(bizType, null);
                        } else {
                            clientBizListener.onNetFailed(bizType, response.getNetError());
                        }
                        clientBizListener.onNetFinish(bizType);
                    }
                });
        //@formatter:on
    }


    /**
     * Sends an address create, update or delete request and, on success, mirrors the change into
     * the logged-in user's cached address list according to the handle type, then posts the target
     * address on the EventBus and reports success.
     */
    @SuppressLint("CheckResult")
    public void handleAddress(final UserParam param, final ClientBizType bizType, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);
        //@formatter:off
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                ApiManager.getInstance().sendRequest(new HandleAddressRequest(param, createApiListener(emitter)));
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse>>() {
                    @Override
                    public void accept(Observable<RxResponse> observable) throws Exception {
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse>() {
                                    @Override
                                    public void accept(RxResponse response) throws Exception {
                                        if (response.workSuccess()) {
                                            //更新本地地址数据
                                            if (Center.getInstance().getLoginState()) {
                                                User user = UserManager.get().getLoginUser();
                                                List<Address> addressList = user.getAddressList();
                                                // The default address is read before the list is
                                                // changed, so in the update case it points to the
                                                // old default.
                                                Address defaultAddress = user.getDefaultAddress();
                                                Address targetAddress = param.getTargetAddress();

                                                switch (param.getAddressHandleType()) {

                                                    case CREATE_ADDRESS:
                                                        // With no cached list, a new list holding only the
                                                        // target is created, so there is no earlier default
                                                        // to clear.
                                                        if (addressList == null) {
                                                            addressList = new ArrayList<>();
                                                            addressList.add(targetAddress);
                                                        } else {
                                                            // Only one address may be default, so a new default
                                                            // address clears the old one.
                                                            if (targetAddress.isDefault()) {
                                                                for (Address address : addressList) {
                                                                    if (address.isDefault()) {
                                                                        address.setIsDefault(false);
                                                                    }
                                                                }
                                                            }
                                                            // New addresses go to the front. Example: cached
                                                            // [A(default), B] and a new default C give [C, A, B]
                                                            // with A no longer default.
                                                            addressList.add(0, targetAddress);
                                                        }
                                                        user.setAddressList(addressList);
                                                        break;

                                                    // One pass finds both the target's index and the old
                                                    // default's index by addressId. The loop may stop at
                                                    // the target only when the target is not default,
                                                    // because only then is the old default's index not
                                                    // needed.
                                                    case UPDATE_ADDRESS:
                                                        int targetIndex = -1;
                                                        int defaultIndex = -1;
                                                        for (int index = 0; index < addressList.size(); index++) {
                                                            Address address = addressList.get(index);
                                                            if (defaultAddress != null && defaultAddress.getAddressId().equals(address.getAddressId())) {
                                                                defaultIndex = index;
                                                            }
                                                            if (targetAddress.getAddressId().equals(address.getAddressId())) {
                                                                targetIndex = index;
                                                                // a new default address needs the old default's index, so keep scanning
                                                                if (!targetAddress.isDefault()) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // When the target id is not in the cached list,
                                                        // nothing is changed locally. Example: [A(default),
                                                        // B] and B updated as default: index 0 sets
                                                        // defaultIndex 0, index 1 sets targetIndex 1 without
                                                        // breaking, B is replaced and A's default flag is
                                                        // cleared.
                                                        if (targetIndex >= 0) {
                                                            addressList.set(targetIndex, targetAddress);
                                                            if (targetAddress.isDefault() && defaultIndex >= 0) {
                                                                // When the target was already the default, the
                                                                // replacement object carries the flag itself, so
                                                                // nothing else is cleared.
                                                                if (defaultIndex != targetIndex) {
                                                                    addressList.get(defaultIndex).setIsDefault(false);
                                                                }
                                                            }
                                                            user.setAddressList(addressList);
                                                        }
                                                        break;

                                                    case DEL_ADDRESS:
                                                        // Removes through the iterator so the list can be
                                                        // changed while it is being walked; only the first
                                                        // address with the target id is removed.
                                                        Iterator<Address> iterator = addressList.iterator();
                                                        while (iterator.hasNext()) {
                                                            Address address = iterator.next();
                                                            if (targetAddress.getAddressId().equals(address.getAddressId())) {
                                                                iterator.remove();
                                                                break;
                                                            }
                                                        }
                                                        user.setAddressList(addressList);
                                                        break;
                                                }
                                            }

                                            //通知其他地方可以更新收货地址
                                            Message message = Message.obtain();
                                            // Posted on every successful request, whichever handle
                                            // type it was and whether or not a user is logged in;
                                            // obj carries the target address from the parameters.
                                            message.what = 2147483638;
                                            message.obj = param.getTargetAddress();
                                            EventBus.getDefault().post(message, "key_library_event_tag");

                                            clientBizListener.onNetSuccess(bizType, null);
                                        } else {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }
                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
        //@formatter:on
    }

    /**
     * Loads the area tree and returns only the children of its first item. Example: a result of
     * [root{children: [P1, P2]}, X] yields [P1, P2], and X is ignored. A result or root children
     * for which isNullOrZero holds yields an empty list that is still reported as success.
     */
    @SuppressLint("CheckResult")
    public void getAreaData(final ClientBizType bizType, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);
        //@formatter:off
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<List<AreaItem>>>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                ApiManager.getInstance().sendRequest(new GetAreaDataRequest(createApiListener(emitter)));
            }
        })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<List<AreaItem>>>>() {
                    @Override
                    public void accept(Observable<RxResponse<List<AreaItem>>> observable) throws Exception {
                        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<List<AreaItem>>>() {
                                    @Override
                                    public void accept(RxResponse<List<AreaItem>> response) throws Exception {
                                        if (response.workSuccess()) {
                                            List<AreaItem> areaItemList = response.getServerResponse().getResult();
                                            List<AreaItem> provinceItemList = new ArrayList<>();
                                            if (!ConditionUtil.isNullOrZero(areaItemList)) {
                                                AreaItem areaRootItem = areaItemList.get(0);
                                                if (!ConditionUtil.isNullOrZero(areaRootItem.getChildItemList())) {
                                                    provinceItemList.addAll(areaRootItem.getChildItemList());
                                                }
                                            }
                                            clientBizListener.onNetSuccess(bizType, UserData.createByGetAreaData(provinceItemList));
                                        } else {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }
                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
        //@formatter:on
    }


    /**
     * Loads the address list; when logged in, the fetched list replaces the cached user's list
     * before the listener receives it wrapped in UserData.
     */
    @SuppressLint("CheckResult")
    public void getAddressList(final ClientBizType bizType, final ClientBizListener clientBizListener) {

        clientBizListener.onNetStart(bizType);
        Observable<RxResponse<List<Address>>> observable = createGetAddressListObs();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxResponse<List<Address>>>() {
                    @Override
                    public void accept(RxResponse<List<Address>> response) throws Exception {
                        if (response.workSuccess()) {
                            List<Address> addressList = response.getServerResponse().getResult();
                            if (Center.getInstance().getLoginState()) {
                                // A user who is not logged in gets the list through the listener
                                // only; nothing is cached.
                                UserManager.get().getLoginUser().setAddressList(addressList);
                            }
                            clientBizListener.onNetSuccess(bizType, UserData.createByGetAddressList(addressList));
                        } else {
                            clientBizListener.onNetFailed(bizType, response.getNetError());
                        }
                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }


    /**
     * Each subscription sends a new GetUserInfoRequest, so the observable can be built ahead of
     * time and started later, as login does.
     */
    private Observable<RxResponse<User>> createGetUserInfoObs() {

        //@formatter:off
        Observable<RxResponse<User>> getUserInfoObs = Observable.create(new ObservableOnSubscribe<RxResponse<User>>() {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<User>> emitter) throws Exception {
                ApiManager.getInstance().sendRequest(new GetUserInfoRequest(createApiListener(emitter)));
            }
        });
        //@formatter:on
        return getUserInfoObs;
    }

    /**
     * Captures the parameters now but sends the request only when subscribed, which lets
     * updateUserInfo run it after the avatar upload.
     */
    private Observable<RxResponse> createUpdateUserInfoObs(final UserParam param) {

        //@formatter:off
        Observable<RxResponse> updateUserInfoObs = Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RxResponse> emitter) throws Exception {
                ApiManager.getInstance().sendRequest(new UpdateUserInfoRequest(param, createApiListener(emitter)));
            }
        });
        //@formatter:on
        return updateUserInfoObs;
    }

    /**
     * Public, unlike the other factories here. On subscription it checks the access token first:
     * when StringUtil.isEmpty holds for it, an "E-Other" error response is emitted and no request
     * is made, which is why login saves tokens before this step.
     */
    public Observable<RxResponse<Boolean>> createCheckIsInnerStaffObs() {

        //@formatter:off
        Observable<RxResponse<Boolean>> observable = Observable.create(new ObservableOnSubscribe<RxResponse<Boolean>>() {
            @Override
            public void subscribe(ObservableEmitter observableEmitter) throws Exception {
                String accessToken = Settings.get().getAccessToken();
                if (!StringUtil.isEmpty(accessToken)) {
                    ApiManager.getInstance().sendRequest(new CheckIsInnerStaffRequest(createApiListener(observableEmitter)));
                } else {
                    observableEmitter.onNext(RxResponse.create(NetErrorTranslator.get().create("E-Other")));
                }
            }
        });
        //@formatter:on
        return observable;
    }


    /**
     * Cold like the other factories; login and getAddressList each subscribe to their own
     * instance.
     */
    private Observable<RxResponse<List<Address>>> createGetAddressListObs() {

        //@formatter:off
        Observable<RxResponse<List<Address>>> observable = Observable.create(new ObservableOnSubscribe<RxResponse<List<Address>>>() {
            @Override
            public void subscribe(ObservableEmitter observableEmitter) throws Exception {
                ApiManager.getInstance().sendRequest(new GetAddressListRequest(createApiListener(observableEmitter)));
            }
        });
        //@formatter:on
        return observable;
    }

    /**
     * Emits one response for the avatar. A null image, or one that has already been uploaded,
     * yields a plain success with no extra parameter. Otherwise one request body is uploaded
     * through UploadManager, and only the mission-finished callback emits a result; the per-item
     * callbacks do nothing.
     */
    private Observable<RxResponse> createUploadImageObs(final Image image) {

        //@formatter:off
        Observable<RxResponse> observable = Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<RxResponse> emitter) throws Exception {
                if ((image != null) && (!image.hasUploaded())) {
                    List<UploadRequest.RequestBody> requestDataList = new ArrayList<>();
                    requestDataList.add(UploadRequest.RequestBody.create(UploadParam.createByUpdateUserAvatar(image)));
                    UploadManager.getInstance().uploadImage(requestDataList, new UploadManager.Listener<UploadRequest.RequestBody>() {
                        @Override
                        public void onMissionFinish(UploadMission<UploadRequest.RequestBody> mission, List<UploadRequest.RequestBody> successDataList, List<UploadRequest.RequestBody> failedDataList) {
                            // The upload counts as successful only when isNullOrZero holds for the
                            // failed list; any failure becomes the generic "E-Other" error.
                            if (ConditionUtil.isNullOrZero(failedDataList)) {
                                // Only one body was submitted, so with no failures its return info
                                // is taken from index 0 of the success list.
                                UploadReturnInfo returnInfo = successDataList.get(0).getReturnInfo();
                                ServerResponse response = ServerResponse.createSimpleSuccessful();
                                // The return info rides on the response as its extra parameter,
                                // which updateUserInfo reads to learn the new avatar.
                                response.setExtParam(returnInfo);
                                emitter.onNext(RxResponse.create(response));
                            } else {
                                emitter.onNext(RxResponse.create(NetErrorTranslator.get().create("E-Other")));
                            }
                        }

                        @Override
                        public void onUploadFailed(UploadRequest.RequestBody requestData) {

                        }

                        @Override
                        public void onUploadSuccess(UploadRequest.RequestBody requestData) {

                        }
                    });
                } else {
                    // Nothing to upload, so updateUserInfo goes straight on to the profile request
                    // and keeps the cached avatar.
                    emitter.onNext(RxResponse.create(ServerResponse.createSimpleSuccessful()));
                }
            }
        });
        //@formatter:on
        return observable;
    }
}
