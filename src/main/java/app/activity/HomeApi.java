/*
 * Sends the home screen requests (area entries, carousel banners, a typed detail lookup, popups,
 * member statistics, member profile and phone code sending) through the shared ApiClient. Handlers
 * cast the parsed data to ApiResponse: code 10000 goes to onSuccessResponse with the cast data,
 * other codes go to onErrorResponse, and transport failures go to onNetErrorResponse. getPopups
 * blocks overlapping calls with the loading flag, which its handler clears on both outcomes.
 * getMemberInfo stores the profile on MyApplication and serializes it to a file before it answers
 * the caller.
 */
package app.activity;

import app.common.UserIdHelper;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ApiResponse;
import app.order.model.BannerInfo;
import app.order.model.CouponHomeInfo;
import app.order.model.HomeBanner;
import app.order.model.PopupConfig;
import app.order.model.UserProfile;
import app.order.model.UserStats;
import app.helper.EventPoster;
import com.zendenor.pelvoto.mcs.core.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;

public class HomeApi extends UserIdHelper {

    /**
     * Set lazily by getInstance and shared by every caller.
     */
    public static HomeApi instance;

    /**
     * True while a popup request is outstanding; only getPopups and its handler read or change it.
     */
    public boolean loading;

    public static HomeApi getInstance() {
        if (instance == null) instance = new HomeApi();
        return instance;
    }

    /**
     * getAreas and getCarousel differ only in path and element type; position is sent as a string,
     * so 3 becomes "3".
     */
    public void getAreas(int position, final ResponseCallback2<List<HomeBanner>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        ApiClient.getInstance().get("/index/area", params, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse resp = (ApiResponse) data;
                if (resp.getCode() == 10000) {
                    callback.onSuccessResponse((List<HomeBanner>) resp.getData());
                } else {
                    callback.onErrorResponse(resp.getCode(), resp.getMessage());
                }
            }
        });
    }

    public void getCarousel(int position, final ResponseCallback2<List<BannerInfo>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        ApiClient.getInstance().get("/carousel", params, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse resp = (ApiResponse) data;
                if (resp.getCode() == 10000) {
                    callback.onSuccessResponse((List<BannerInfo>) resp.getData());
                } else {
                    callback.onErrorResponse(resp.getCode(), resp.getMessage());
                }
            }
        });
    }

    public void getDetail(String type, final ResponseCallback2<CouponHomeInfo> callback) {
        HashMap<String, String> params = EventPoster.singletonMap("type", type);
        // Unlike the other lookups this one uses post, with type as its only parameter.
        ApiClient.getInstance().post("/detail", params, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }

            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse resp = (ApiResponse) data;
                if (resp.getCode() == 10000) {
                    callback.onSuccessResponse((CouponHomeInfo) resp.getData());
                } else {
                    callback.onErrorResponse(resp.getCode(), resp.getMessage());
                }
            }
        });
    }

    /**
     * A call made while an earlier one is still pending returns without ever invoking its
     * callback, so that caller gets no answer at all.
     */
    public void getPopups(final ResponseCallback2<PopupConfig> callback) {
        // Skip while a popup request is still in flight
        if (loading) return;
        // Set before sending, so a second call that arrives before the response comes back is
        // dropped by the check above.
        loading = true;
        HashMap<String, String> params = EventPoster.singletonMap("show_type", "2");
        ApiClient.getInstance().post("/app/popup/list", params, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // A null callback is accepted here, unlike in the other methods; the request still
                // runs and the flag is still cleared.
                if (callback != null) {
                    callback.onNetErrorResponse(e);
                }
                // The flag is cleared only after the caller has been notified, so a getPopups call
                // made from inside the callback is still skipped.
                HomeApi.this.loading = false;
            }

            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse resp = (ApiResponse) data;
                if (callback != null) {
                    if (resp.getCode() == 10000) {
                        callback.onSuccessResponse((PopupConfig) resp.getData());
                    } else {
                        callback.onErrorResponse(resp.getCode(), resp.getMessage());
                    }
                }
                HomeApi.this.loading = false;
            }
        });
    }

    public void getMemberStatistics(final ResponseCallback2<UserStats> callback) {
        ApiClient.getInstance().get("/member/statistics", null, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }

            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse resp = (ApiResponse) data;
                if (resp.getCode() == 10000) {
                    // The data is cast straight to UserStats, and nothing is cached.
                    callback.onSuccessResponse((UserStats) resp.getData());
                } else {
                    callback.onErrorResponse(resp.getCode(), resp.getMessage());
                }
            }
        });
    }

    public void getMemberInfo(final ResponseCallback2<UserProfile> callback) {
        ApiClient.getInstance().get("/member/info", null, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }

            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse resp = (ApiResponse) data;
                if (resp.getCode() == 10000) {
                    UserProfile userInfo = (UserProfile) resp.getData();
                    // Caching is skipped when the data is null, but that null is still passed to
                    // onSuccessResponse below.
                    if (userInfo != null) {
                        // Keep the profile in memory and cache it on disk
                        MyApplication app = MyApplication.instance;
                        app.analytics = userInfo;
                        // The directory path and the name from fileNameFor("user") are joined
                        // directly, with no separator added here.
                        String path = CommonUtils.getDataPath(app);
                        ObjectOutputStream oos = null;
                        try {
                            // The profile is written with Java serialization; if UserProfile
                            // cannot be serialized, writeObject throws NotSerializableException,
                            // which is an IOException and is caught below.
                            oos = new ObjectOutputStream(new FileOutputStream(
                                    new File(path + CommonUtils.fileNameFor("user"))));
                            oos.writeObject(userInfo);
                            oos.flush();
                        } catch (IOException e) {
                            // A failed write is only printed; the in-memory copy is already set
                            // and the caller still gets success.
                            e.printStackTrace();
                        } finally {
                            // This runs whether or not the write failed; oos is still null here if
                            // the stream constructor threw.
                            CommonUtils.closeQuietly(oos);
                        }
                    }
                    callback.onSuccessResponse(userInfo);
                } else {
                    callback.onErrorResponse(resp.getCode(), resp.getMessage());
                }
            }
        });
    }

    public void sendPhoneCode(String mobile, String type, final ResponseCallback2<Boolean> callback) {
        HashMap<String, String> params = EventPoster.mapOf("phone", mobile, "type", type);
        // PhoneCodeCallback reports true on code 10000 and also logs network errors.
        ApiClient.getInstance().get("/app/phone/code", params, new PhoneCodeCallback(this, callback));
    }
}
