/*
 * Runs the goods, recommendation, DIY card, welfare and promotion requests for the client layer
 * and reports each outcome through a ClientBizListener. Each public method calls onNetStart first
 * and, on most paths, one success or failure callback followed by onNetFinish, with the ApiManager
 * responses observed on the Android main thread. Requests are sent from inside Observable.create
 * blocks whose emitters are turned into API listeners by createApiListener, so each subscription
 * sends one request and yields one RxResponse. The homepage, staff area and staff-buy flows
 * combine several such observables with zip or flatMap, and checkCanInnerStaffBuy and
 * getHomepageData write the inner-staff flag into Center's user manager. The homepage and find
 * flows then call a second endpoint through RequestClient to put activity entries in front of the
 * recommendation lists.
 */
package com.zendenor.pelvoto.mcs.lib.work.engin;

import android.annotation.SuppressLint;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetActivitiesListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetDIYOptionsRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsListByIdsRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetPromotionDialogRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetRecomInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetWelfareRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.SubmitDIYRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.WelfareExchangeRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.GetGoodsDetailResult;
import com.zendenor.pelvoto.mcs.lib.api.response.SubmitDIYResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.bean.Activities;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.JRecomInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Promotion;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Welfare;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.GoodsData;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GoodsDataEngine.java
 *
 * 类功能：
 *
 * 商品数据引擎；负责商品相关的 API 接口调用
 *
 */

public class GoodsDataEngine extends BaseDataEngine
{
    /**
     * 分页查询商品列表
     */
    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void getGoodsList(final ClientBizType bizType, final GoodsParam param, final ClientBizListener clientBizListener)
    {
        // Signals the start before any request work is scheduled, so the listener receives
        // onNetStart on the calling thread even though the response arrives later on the main
        // thread.
        clientBizListener.onNetStart(bizType);

        // The outer Observable.just only carries the inner request observable; nothing is sent
        // until the consumer below subscribes to that inner observable, and each such subscription
        // runs the create block once, sending one list request.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<List<Goods>>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<List<Goods>>> emitter) throws Exception
            {
                // The request gets a listener built from this emitter by createApiListener, which
                // is how the API outcome reaches the inner consumer as an RxResponse; param is
                // handed over unchanged.
                ApiManager.getInstance().sendRequest(new GetGoodsListRequest(param, createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<List<Goods>>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<List<Goods>>> obs) throws Exception
                    {
                        // Subscribing here on an io thread is what runs the create block above,
                        // and observeOn moves the response to the main thread, so every listener
                        // callback below runs there.
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<List<Goods>>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<List<Goods>> response) throws Exception
                                    {
                                        // Only on success is getServerResponse().getResult() read;
                                        // the failure branch forwards getNetError instead.
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            // The raw goods list is wrapped by
                                            // GoodsData.createByGetGoodsList, the same factory
                                            // used by getGoodsListByIds, so both list queries hand
                                            // the listener the same data shape.
                                            clientBizListener.onNetSuccess(bizType,
                                                    GoodsData.createByGetGoodsList(response.getServerResponse().getResult()));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        // onNetFinish follows both branches, after the success or
                                        // failure call, so the listener can treat it as the last
                                        // callback for this bizType.
                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 根据id列表分页查询商品列表
     */

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void getGoodsListByIds(final ClientBizType bizType, final GoodsParam param, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<List<Goods>>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<List<Goods>>> emitter) throws Exception
            {
                // GetGoodsListByIdsRequest is the only difference from getGoodsList; the nesting,
                // threading and callback order below are identical, so the two flows should be
                // kept in step when one changes.
                ApiManager.getInstance().sendRequest(new GetGoodsListByIdsRequest(param, createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<List<Goods>>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<List<Goods>>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<List<Goods>>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<List<Goods>> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            // The by-ids result goes through createByGetGoodsList
                                            // too, the same factory as the plain list query.
                                            clientBizListener.onNetSuccess(bizType,
                                                    GoodsData.createByGetGoodsList(response.getServerResponse().getResult()));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 商品详情查询 obs；供 getGoodsDetail 和 checkCanInnerStaffBuy 复用
     */

    public Observable<RxResponse<GetGoodsDetailResult>> createGetGoodsDetailObs(final GoodsParam param)
    {
        // Returns a cold observable: nothing is sent when it is built, and every subscription runs
        // the create block again and sends a fresh GetGoodsDetailRequest. getGoodsDetail
        // subscribes to it directly, while checkCanInnerStaffBuy returns it from flatMap so the
        // detail request starts only after the staff check has succeeded.
        return Observable.create(new ObservableOnSubscribe<RxResponse<GetGoodsDetailResult>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<GetGoodsDetailResult>> emitter) throws Exception
            {
                ApiManager.getInstance().sendRequest(new GetGoodsDetailRequest(param, createApiListener(emitter)));
            }
        });
    }


    /**
     * 根据商品ID查询商品详情
     */

    @SuppressLint("CheckResult")
    public void getGoodsDetail(final ClientBizType bizType, final GoodsParam param, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        // Unlike the list queries, the detail observable is subscribed directly without the
        // Observable.just wrapper; subscribeOn(io) starts the request on an io thread and
        // observeOn delivers the response on the main thread.
        createGetGoodsDetailObs(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxResponse<GetGoodsDetailResult>>() /* 在主线程接收 api 响应 */
                {
                    @Override
                    public void accept(RxResponse<GetGoodsDetailResult> response) throws Exception
                    {
                        if (response.workSuccess()) /* api 响应成功 */
                        {
                            GetGoodsDetailResult result = response.getServerResponse().getResult();

                            // The goods detail and the recommended goods list both come from the
                            // same result and are combined by createByGetGoodsDetail; neither
                            // value is null-checked here, they are passed on as received.
                            clientBizListener.onNetSuccess(bizType,
                                    GoodsData.createByGetGoodsDetail(result.getDetail(), result.getRecommendGoodsList()));

                        } else /* api 调用失败或返回失败响应 */
                        {
                            clientBizListener.onNetFailed(bizType, response.getNetError());
                        }

                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * 检查当前用户是否可以以内部员工的身份购买，以及当前商品是否可购买
     * <p>
     * 返回：
     * CheckCanStaffBuyResult checkResult：检查结果
     */

    @SuppressLint("CheckResult")
    public void checkCanInnerStaffBuy(final ClientBizType bizType, final GoodsParam param, Observable<RxResponse<Boolean>> checkIsInnerStaffObs,
                                      final ClientBizListener clientBizListener)
    {
        // onNetStart is sent before the caller-supplied staff check observable is subscribed, so
        // it precedes every request in this chain.
        clientBizListener.onNetStart(bizType);

        // Two steps run in sequence: the supplied checkIsInnerStaffObs first, then, through
        // flatMap, the goods detail request; both run on io threads and only the final response is
        // moved to the main thread.
        checkIsInnerStaffObs
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<RxResponse<Boolean>, ObservableSource<RxResponse<GetGoodsDetailResult>>>() /* result 转换 */
                {
                    @Override
                    public ObservableSource<RxResponse<GetGoodsDetailResult>> apply(final RxResponse<Boolean> response) throws Exception
                    {
                        // Only a successful staff check leads to the detail request; when the
                        // check fails the detail request is never sent.
                        if (response.workSuccess()) /* 验证完成，开始按验证结果执行下一步 */
                        {
                            Boolean result = response.getServerResponse().getResult();

                            // A null result is treated as not staff, so the value written below is
                            // a non-null Boolean.
                            if (result == null) /* 处理可能收到 null */
                            {
                                result = false;
                            }

                            // This write happens on an io thread before the consumer below reads
                            // getLoginUser().isInnerStaff(), since the flatMap step finishes
                            // before its returned observable delivers anything.
                            Center.getInstance().getUserManager().setLoginUserInnerStaff(result); /* 更新登录数据 */

                            // Returning the cold detail observable makes flatMap subscribe to it
                            // now, which is the moment the GetGoodsDetailRequest is sent.
                            return createGetGoodsDetailObs(param); /* 继续执行获得商品详情 */
                        } else /* 接口调用失败直接转入失败处理 */
                        {
                            // The staff check's NetError is wrapped with RxResponse.create into a
                            // one-item observable of the detail response type, so it reaches the
                            // same consumer, which passes it on through its usual workSuccess
                            // check.
                            return Observable.create(new ObservableOnSubscribe<RxResponse<GetGoodsDetailResult>>() /* 创建 obs 返回错误 */
                            {
                                @Override
                                public void subscribe(ObservableEmitter<RxResponse<GetGoodsDetailResult>> emitter) throws Exception
                                {
                                    // Only onNext is emitted, with no onComplete; the consumer
                                    // acts on this single item.
                                    emitter.onNext(RxResponse.create(response.getNetError())); /* 发送错误，直接跳到 subscribe 处理回调 */
                                }
                            });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxResponse<GetGoodsDetailResult>>() /* 接收 api 响应 */
                {
                    @Override
                    public void accept(RxResponse<GetGoodsDetailResult> response) throws Exception
                    {
                        if (response.workSuccess()) /* api 响应成功 */
                        {
                            GetGoodsDetailResult result = response.getServerResponse().getResult();

                            Goods goods = result.getDetail();

                            // Both conditions are required to produce a check result; a logged-out
                            // user or a missing detail turns even a successful detail response
                            // into an E-Other failure from NetErrorTranslator.
                            if (Center.getInstance().getLoginState() && goods != null) /* 需已登录且有商品详情 */
                            {
                                /* 按员工资格和商品状态决定调用方接下来应该采取什么动作 */

                                GoodsData.CheckCanStaffBuyResult checkResult;

                                // Decision order is staff qualification, then sale state, then
                                // stock. For example a staff user viewing an on-sale item with
                                // stock 0 gets GOODS_NO_STOCK, an off-sale item gets
                                // GOODS_OFF_SALE whatever its stock, and a non-staff user gets
                                // NO_QUALIFICATION without the goods state being looked at.
                                if (Center.getInstance().getLoginUser().isInnerStaff()) /* 内部员工，验证商品状态 */
                                {
                                    if (goods.getGoodsState() == Goods.State.ON_SALE) /* 在售 */
                                    {
                                        /* 校验商品库存数量 */
                                        if (goods.getStockCountAsInt() > 0)
                                        {
                                            checkResult = GoodsData.CheckCanStaffBuyResult.SUCCESS;
                                        } else
                                        {
                                            checkResult = GoodsData.CheckCanStaffBuyResult.GOODS_NO_STOCK;
                                        }
                                    } else
                                    {
                                        checkResult = GoodsData.CheckCanStaffBuyResult.GOODS_OFF_SALE;
                                    }
                                } else /* 无购买资格 */
                                {
                                    checkResult = GoodsData.CheckCanStaffBuyResult.NO_QUALIFICATION;
                                }

                                // Every check result, refusals included, is reported through
                                // onNetSuccess together with the goods; onNetFailed is used only
                                // for request errors and the logged-out or missing-goods case.
                                clientBizListener.onNetSuccess(bizType,
                                        GoodsData.createByCheckCanInnerStaffBuy(checkResult, goods));
                            } else
                            {
                                // A fixed E-Other error is created here because neither response
                                // carries a NetError for this case.
                                clientBizListener.onNetFailed(bizType, NetErrorTranslator.get().create("E-Other"));
                            }
                        } else /* api 调用失败或返回失败响应 */
                        {
                            clientBizListener.onNetFailed(bizType, response.getNetError());
                        }

                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * 获取DIY中所有的卡片样式、祝福语选项及商品详情
     */

    @SuppressLint("CheckResult")
    public void getDIYOptions(final ClientBizType bizType, final GoodsParam param, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        // Same nested request pattern as the goods list: the outer just emits the DIY options
        // request observable, and the consumer subscribes to it to send the request.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<DIYOptions>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<DIYOptions>> emitter) throws Exception
            {
                ApiManager.getInstance().sendRequest(new GetDIYOptionsRequest(param, createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<DIYOptions>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<DIYOptions>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<DIYOptions>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<DIYOptions> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            DIYOptions result = response.getServerResponse().getResult(); /* 立即分离出所用到的属性 */

                                            // cardTypeList holds the individual
                                            // DIYOptions.CardInfo entries and cardInfoList holds
                                            // the DIYOptions.CardType groups, as their element
                                            // types show; the loops below iterate cards in the
                                            // outer loop and groups in the inner one.
                                            List<DIYOptions.CardInfo> cardTypeList = result.getCardTypeList();
                                            List<DIYOptions.CardType> cardInfoList = result.getCardInfoList();
                                            List<DIYOptions.BlessWord> blessWordList = result.getBlessWordList();

                                            // Grouping runs only when neither list is flagged by
                                            // ConditionUtil.isNullOrZero; otherwise both lists go
                                            // to the factory as received, with no All group added.
                                            if (!ConditionUtil.isNullOrZero(cardInfoList) && !ConditionUtil.isNullOrZero(cardTypeList)) /* 当卡片列表有数据情况 */
                                            {
                                                // The group made by createByTypeAll is put at index
                                                // 0 so it comes first in the list handed to the
                                                // caller; it is built from the full card list and
                                                // then takes part in the matching loop like any
                                                // other group.
                                                cardInfoList.add(0, DIYOptions.CardType.createByTypeAll(cardTypeList)); /* 添加 全部 分类 */

                                                /* 分类归档 typeValue 相同的到一个组 */

                                                for (DIYOptions.CardInfo cardInfo : cardTypeList) /* 遍历所有 DIY 卡片信息 */
                                                {
                                                    // Each card is added to every group whose value
                                                    // equals its typeValue. Example: cards c1 with
                                                    // typeValue "a" and c2 with "b", groups [All, a, b]:
                                                    // group a gets c1, group b gets c2, and All gains a
                                                    // card only if its own value matches that card's
                                                    // typeValue.
                                                    for (DIYOptions.CardType cardType : cardInfoList) /* 找到卡片所属的分类 */
                                                    {
                                                        // Groups with a null value are skipped, and equals
                                                        // is called on the group value, so a card with a
                                                        // null typeValue matches no group.
                                                        if (cardType.value != null && cardType.value.equals(cardInfo.typeValue))
                                                        {
                                                            cardType.cardList.add(cardInfo); /* 添加信息到对应的 组 */
                                                        }
                                                    }
                                                }
                                            }

                                            // The custom bless word option is inserted at index 0
                                            // whenever the list exists, even when it is empty, so
                                            // an empty list becomes a one-item list; a null list
                                            // stays null.
                                            if (blessWordList != null)
                                            {
                                                blessWordList.add(0, DIYOptions.BlessWord.createByTypeCustomBlessWord()); /* 添加 自定义祝福语 选项 */
                                            }

                                            // The goods detail from the same result is passed
                                            // along with the two adjusted lists, so the caller
                                            // gets card groups, bless words and goods in one
                                            // callback.
                                            clientBizListener.onNetSuccess(bizType,
                                                    GoodsData.createByGetDIYOptions(cardInfoList, blessWordList, result.getGoodsDetail()));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 提交定制卡片数据至后台
     */

    @SuppressLint("CheckResult")
    public void submitDIY(final ClientBizType bizType, final GoodsParam param, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<SubmitDIYResult>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<SubmitDIYResult>> emitter) throws Exception
            {
                // param is passed to SubmitDIYRequest as is; only getDiyId is read back from the
                // result.
                ApiManager.getInstance().sendRequest(new SubmitDIYRequest(param, createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<SubmitDIYResult>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<SubmitDIYResult>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<SubmitDIYResult>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<SubmitDIYResult> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            SubmitDIYResult result = response.getServerResponse().getResult(); /* 立即分离出所用到的属性 */

                                            // Only the diy id is passed on, wrapped by
                                            // createByPostSubmitDIY.
                                            clientBizListener.onNetSuccess(bizType,
                                                    GoodsData.createByPostSubmitDIY(result.getDiyId()));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 获取启动广告页信息
     */

    @SuppressLint("CheckResult")
    public void getSplashAD(final ClientBizType bizType, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        // Unlike the other nested flows, the outer step observes on the main thread, so the inner
        // subscription is made from the main thread; the inner subscribeOn(io) still moves the
        // request itself onto an io thread.
        io.reactivex.Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<RecomInfo>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<RecomInfo>> emitter) throws Exception
            {
                // The splash request takes no caller parameters: the recommendation type SPLASH_AD
                // alone selects what is fetched, and its result is a single RecomInfo rather than
                // a list.
                ApiManager.getInstance().sendRequest(new GetRecomInfoRequest(GetRecomInfoRequest.RecomType.SPLASH_AD, createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<io.reactivex.Observable<RxResponse<RecomInfo>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(io.reactivex.Observable<RxResponse<RecomInfo>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<RecomInfo>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<RecomInfo> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            RecomInfo result = response.getServerResponse().getResult(); /* 立即分离出所用到的属性 */

                                            // createByGetSplashAD wraps the RecomInfo as received;
                                            // it is not null-checked here.
                                            clientBizListener.onNetSuccess(bizType,
                                                    RecomInfoData.createByGetSplashAD(result));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 获取首页数据
     */

    @SuppressLint("CheckResult")
    public void getHomepageData(final String uid, final ClientBizType bizType, Observable<RxResponse<Boolean>> checkIsInnerStaffObs, final ClientBizListener clientBizListener,
                                final DataManager.CheckZcCallback checkZcCallback)
    {
        clientBizListener.onNetStart(bizType);

        // zip waits until each of the four sources has emitted one response, then calls the
        // combiner once; the three recommendation observables are cold, so subscribing to them
        // here is what sends the HOMEPAGE_TOP, HOMEPAGE_ACTIVITIES and HOMEPAGE_GOODS requests.
        Observable.zip /* 多 obsZip 回调 */
                (
                        checkIsInnerStaffObs,
                        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.HOMEPAGE_TOP),
                        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.HOMEPAGE_ACTIVITIES),
                        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.HOMEPAGE_GOODS),
                        new Function4<RxResponse<Boolean>, RxResponse<List<RecomInfo>>, RxResponse<List<RecomInfo>>, RxResponse<List<RecomInfo>>, RecomInfoData>()
                        {
                            @Override
                            public RecomInfoData apply(RxResponse<Boolean> staffResponse, RxResponse<List<RecomInfo>> topResponse, RxResponse<List<RecomInfo>> activitiesResponse, RxResponse<List<RecomInfo>> goodsResponse) throws Exception
                            {
                                // The staff check does not decide success: the homepage data is
                                // built when all three recommendation requests succeed, even if
                                // the staff check failed, in which case the login flag is left
                                // unchanged.
                                if (topResponse.workSuccess() && activitiesResponse.workSuccess() && goodsResponse.workSuccess()) /* 三个推荐信息请求均成功 */
                                {
                                    if (staffResponse.workSuccess()) /* 内部员工验证成功时更新登录数据 */
                                    {
                                        Boolean result = staffResponse.getServerResponse().getResult();

                                        if (result == null) /* 处理可能收到 null */
                                        {
                                            result = false;
                                        }

                                        Center.getInstance().getUserManager().setLoginUserInnerStaff(result); /* 更新登录数据 */
                                    }

                                    return RecomInfoData.createByGetHomepageData(topResponse.getServerResponse().getResult(), activitiesResponse.getServerResponse().getResult(),
                                            goodsResponse.getServerResponse().getResult());
                                } else /* api 调用失败或返回失败响应 */
                                {
                                    // Errors are chosen in a fixed priority, top then activities
                                    // then goods, so when several requests fail only the first in
                                    // that order reaches the listener; the staff check's own error
                                    // is not reported by this combiner.
                                    if (!topResponse.workSuccess())
                                    {
                                        return RecomInfoData.createNone(RecomInfoData.class, topResponse.getNetError());
                                    } else if (!activitiesResponse.workSuccess())
                                    {
                                        return RecomInfoData.createNone(RecomInfoData.class, activitiesResponse.getNetError());
                                    } else if (!goodsResponse.workSuccess())
                                    {
                                        return RecomInfoData.createNone(RecomInfoData.class, goodsResponse.getNetError());
                                    }
                                    return RecomInfoData.createNone(RecomInfoData.class, NetErrorTranslator.get().create("E-Other"));
                                }
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) /* 所有请求完成后在主线程回调一次 */
                .subscribe(new Consumer<RecomInfoData>()
                {
                    @Override
                    public void accept(RecomInfoData recomInfoData)
                    {
                        // A non-null uid goes through checkZc, which adds the activity entries and
                        // reports the outcome; a null uid reports isZc(false) to checkZcCallback
                        // before the homepage data is passed on unchanged.
                        if (null != uid)
                        {
                            // checkZc runs whatever the zip produced, data or an error
                            // placeholder; from here it owns both the listener callbacks and
                            // checkZcCallback for this request.
                            checkZc(uid, bizType, recomInfoData, clientBizListener, checkZcCallback);
                        } else
                        {
                            checkZcCallback.isZc(false);
                            responseHomepageData(bizType, recomInfoData, clientBizListener);
                        }
                    }
                });
    }

    /**
     * Looks up the user's activity list from /activity/app-act-list with the uid and merges it
     * into the homepage data. On success it calls checkZcCallback.isZc, prepends the converted
     * entries to the homepage activities and reports through responseHomepageData; on error it
     * logs, reports a fixed -1 NetError and finishes, without calling isZc and without reporting
     * the data already collected.
     */
    private void checkZc(String uid, final ClientBizType bizType, final RecomInfoData recomInfoData,
                         final ClientBizListener clientBizListener, final DataManager.CheckZcCallback checkZcCallback)
    {
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        RequestClient.getInstance().getCommon("/activity/app-act-list", param,
                new JResponseCallback<BaseBean<List<JRecomInfo>>>()
                {
                    @Override
                    public void onSuccessResponse(BaseBean<List<JRecomInfo>> element,
                                                  JResult<BaseBean<List<JRecomInfo>>> res)
                    {
                        // isZc is true when the returned list has at least one entry, for example
                        // one entry gives true and an empty list gives false; it is reported
                        // before the merged data reaches the listener.
                        checkZcCallback.isZc(element.getData().size() > 0);
                        /*
                         * 将接口返回的活动列表放在首页活动列表之前
                         */
                        List<RecomInfo> backList = recomInfoData.getHomepageActivitiesList();
                        // Converted entries go into a new list first and the existing activities
                        // are appended after them. Example: entries A and B with existing
                        // activities [X, Y] give [A, B, X, Y].
                        List<RecomInfo> newBackList = new ArrayList<>();
                        for (JRecomInfo jRecomInfo : element.getData())
                        {
                            RecomInfo temp = new RecomInfo();
                            temp.setId(jRecomInfo.getRcmdId());
                            temp.setTitle(jRecomInfo.getName());
                            temp.setBrief(jRecomInfo.getBrief());
                            // The cover image comes from getImage joined by RequestAPI.joint with
                            // false as first argument; the find page conversion uses
                            // getAct_big_img for the same field instead.
                            temp.setCoverImg(RequestAPI.joint(false, jRecomInfo.getImage()));
                            temp.setUrl(jRecomInfo.getImage_url());
                            temp.setContent(jRecomInfo.getContent());
                            // act_id and org_id are copied onto the RecomInfo along with the
                            // display fields.
                            temp.setAct_id(jRecomInfo.getAct_id());
                            temp.setOrg_id(jRecomInfo.getOrg_id());

                            newBackList.add(temp);
                        }
                        // A null existing list leaves the converted entries on their own.
                        if (backList != null)
                        {
                            newBackList.addAll(backList);
                        }
                        // The merged list replaces the activities list on the same RecomInfoData
                        // instance that zip produced, so responseHomepageData reports this
                        // modified object.
                        recomInfoData.setmHomepageActivitiesList(newBackList);
                        responseHomepageData(bizType, recomInfoData, clientBizListener);
                    }

                    @Override
                    public void onErrorResponse(JResponseException e)
                    {
                        // The error is logged through RequestClient.dealError; the listener gets a
                        // fixed NetError with code -1, and onNetFinish closes the request.
                        L.e(RequestClient.dealError(e));
                        clientBizListener.onNetFailed(bizType, new NetError("-1", "请求失败"));
                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * Shared ending for the homepage flow: isAvailable selects onNetSuccess with the data or
     * onNetFailed with the NetError stored in getExt, and onNetFinish runs in both cases. The cast
     * relies on getExt holding the NetError that createNone was given in the zip combiner.
     */
    private void responseHomepageData(ClientBizType bizType, RecomInfoData recomInfoData,
                                      ClientBizListener clientBizListener)
    {
        if (recomInfoData.isAvailable()) /* 数据可用则回调成功，否则回调其中携带的错误 */
        {
            clientBizListener.onNetSuccess(bizType, recomInfoData);

        } else
        {
            clientBizListener.onNetFailed(bizType, (NetError) recomInfoData.getExt());
        }

        clientBizListener.onNetFinish(bizType);
    }

    /**
     * 获取发现数据
     */

    @SuppressLint("CheckResult")
    public void getFindData(final String uid, final ClientBizType bizType, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        // Only one recommendation request is sent, of type FIND; no staff check is involved.
        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.FIND)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxResponse<List<RecomInfo>>>()
                {
                    @Override
                    public void accept(RxResponse<List<RecomInfo>> listRxResponse)
                    {
                        if (listRxResponse.workSuccess()) /* api 响应成功 */
                        {
                            List<RecomInfo> result = listRxResponse.getServerResponse().getResult(); /* 立即分离出所用到的属性 */

                            // On success onNetFinish is left to checkZcForFind, which sends it in
                            // both of its callbacks, so it is not called here.
                            checkZcForFind(uid, bizType, result, clientBizListener); /* 由其负责结束回调 */
                        } else /* api 调用失败或返回失败响应 */
                        {
                            clientBizListener.onNetFailed(bizType, listRxResponse.getNetError());
                            clientBizListener.onNetFinish(bizType);
                        }
                    }
                });
    }

    /**
     * Fetches the user's activity list from the same /activity/app-act-list endpoint as checkZc
     * and puts the converted entries in front of the find results. The uid goes into the query map
     * as received, null included, since getFindData passes it without a check. There is no isZc
     * callback here; success reports createByGetFindData and finishes, and an error reports the
     * fixed -1 NetError and finishes.
     */
    private void checkZcForFind(String uid, final ClientBizType bizType, final List<RecomInfo> findData, final ClientBizListener clientBizListener)
    {
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        RequestClient.getInstance().getCommon("/activity/app-act-list", param,
                new JResponseCallback<BaseBean<List<JRecomInfo>>>()
                {
                    @Override
                    public void onSuccessResponse(BaseBean<List<JRecomInfo>> element,
                                                  JResult<BaseBean<List<JRecomInfo>>> res)
                    {
                        /*
                         * 将接口返回的活动列表放在发现数据之前
                         */
                        List<RecomInfo> backList = new ArrayList<>();
                        for (JRecomInfo jRecomInfo : element.getData())
                        {
                            RecomInfo temp = new RecomInfo();
                            temp.setId(jRecomInfo.getRcmdId());
                            temp.setTitle(jRecomInfo.getName());
                            temp.setBrief(jRecomInfo.getBrief());
                            // Here the cover image comes from getAct_big_img, where the homepage
                            // conversion uses getImage; both go through RequestAPI.joint(false,
                            // ...).
                            temp.setCoverImg(RequestAPI.joint(false, jRecomInfo.getAct_big_img()));
                            temp.setUrl(jRecomInfo.getImage_url());
                            temp.setContent(jRecomInfo.getContent());
                            temp.setAct_id(jRecomInfo.getAct_id());
                            temp.setOrg_id(jRecomInfo.getOrg_id());
                            backList.add(temp);
                        }
                        // Example: activity entries A and B with find results [F1] give [A, B,
                        // F1]; a null findData leaves just [A, B].
                        if (findData != null)
                        {
                            backList.addAll(findData);
                        }
                        clientBizListener.onNetSuccess(bizType, RecomInfoData.createByGetFindData(backList));
                        clientBizListener.onNetFinish(bizType);
                    }

                    @Override
                    public void onErrorResponse(JResponseException e)
                    {
                        L.e(RequestClient.dealError(e));
                        clientBizListener.onNetFailed(bizType, new NetError("-1", "请求失败"));
                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * 获取内购专区所有数据
     */

    @SuppressLint("CheckResult")
    public void getStaffBuyAreaData(final ClientBizType bizType, Observable<RxResponse<Boolean>> checkIsInnerStaffObs, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        // zipObs is only assembled here; because the three recommendation observables are cold, no
        // staff area request is sent until flatMap below returns zipObs and subscribes to it,
        // which happens only for a confirmed staff user. It is declared with the raw Observable
        // type and returned from flatMap as is.
        final Observable zipObs =
                Observable
                        .zip /* 多 obsZip 回调 */
                                (
                                        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.STAFF_BUY_AREA),
                                        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.STAFF_BUY_AREA_TOP),
                                        createGetRecomInfoObs(GetRecomInfoRequest.RecomType.STAFF_BUY_AREA_BOTTOM),
                                        new Function3<RxResponse<List<RecomInfo>>, RxResponse<List<RecomInfo>>, RxResponse<List<RecomInfo>>, RecomInfoData>()
                                        {
                                            @Override
                                            public RecomInfoData apply(RxResponse<List<RecomInfo>> areaResponse, RxResponse<List<RecomInfo>> topResponse, RxResponse<List<RecomInfo>> bottomResponse) throws Exception
                                            {
                                                // All three responses must succeed; otherwise the
                                                // first failure in the order area, top, bottom
                                                // decides the reported error.
                                                if (areaResponse.workSuccess() && topResponse.workSuccess() && bottomResponse.workSuccess()) /* api 响应成功 */
                                                {
                                                    List<RecomInfo> areaList = areaResponse.getServerResponse().getResult(); /* 立即分离出所用到的属性 */
                                                    List<RecomInfo> topList = topResponse.getServerResponse().getResult();
                                                    List<RecomInfo> bottomList = bottomResponse.getServerResponse().getResult();

                                                    List<RecomInfo> realCardList = new ArrayList<>();
                                                    List<RecomInfo> customCardList = new ArrayList<>();

                                                    // A null area list yields two empty lists rather
                                                    // than null ones.
                                                    if (areaList != null)
                                                    {
                                                        // Area entries are split by goods type: REALCARD and
                                                        // CUSTOMCARD go to their own lists and entries of
                                                        // any other type are left out. Example: [R1 real, C1
                                                        // custom, R2 real] gives real [R1, R2] and custom
                                                        // [C1].
                                                        for (RecomInfo recomInfo : areaList) /* 按货物类型分类 */
                                                        {
                                                            switch (recomInfo.getGoodsType())
                                                            {
                                                                case REALCARD:
                                                                    realCardList.add(recomInfo);
                                                                    break;
                                                                case CUSTOMCARD:
                                                                    customCardList.add(recomInfo);
                                                                    break;
                                                            }
                                                        }
                                                    }

                                                    // The top and bottom lists are passed on as
                                                    // received, without a null check.
                                                    return RecomInfoData.createByGetStaffBuyAreaData(realCardList, customCardList, topList, bottomList);
                                                } else /* api 调用失败或返回失败响应 */
                                                {
                                                    if (!areaResponse.workSuccess())
                                                    {
                                                        return RecomInfoData.createNone(RecomInfoData.class, areaResponse.getNetError());
                                                    } else if (!topResponse.workSuccess())
                                                    {
                                                        return RecomInfoData.createNone(RecomInfoData.class, topResponse.getNetError());
                                                    } else if (!bottomResponse.workSuccess())
                                                    {
                                                        return RecomInfoData.createNone(RecomInfoData.class, bottomResponse.getNetError());
                                                    }

                                                    return RecomInfoData.createNone(RecomInfoData.class, NetErrorTranslator.get().create("E-Other"));
                                                }
                                            }
                                        }
                                );

        // The staff check runs first and gates the whole area fetch; unlike checkCanInnerStaffBuy,
        // its result is only read here and is not written to the user manager.
        checkIsInnerStaffObs
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<RxResponse<Boolean>, Observable<RecomInfoData>>() /* 先确认是否内部员工 */
                {
                    @Override
                    public Observable<RecomInfoData> apply(final RxResponse<Boolean> checkIsInnerStaffResponse) throws Exception
                    {
                        if (checkIsInnerStaffResponse.workSuccess()) /* 验证完成，开始按验证结果执行下一步 */
                        {
                            /* 是内部员工才继续接下来的获取，否则直接返回 none */
                            Boolean result = checkIsInnerStaffResponse.getServerResponse().getResult();

                            // A null result counts as false, so it takes the non-staff path.
                            if (result == null)
                            {
                                result = false;
                            }

                            if (result)
                            {
                                return zipObs; /* 继续执行接下来的查询 */
                            } else
                            {
                                // A non-staff user gets an E-Other placeholder without any staff
                                // area request being sent.
                                return Observable.create(new ObservableOnSubscribe<RecomInfoData>() /* 非内部员工，返回错误 */
                                {
                                    @Override
                                    public void subscribe(ObservableEmitter<RecomInfoData> emitter) throws Exception
                                    {
                                        emitter.onNext(RecomInfoData.createNone(RecomInfoData.class, NetErrorTranslator.get().create("E-Other"))); /* 发送错误，直接跳到 subscribe 处理回调 */
                                    }
                                });
                            }
                        } else /* 接口调用失败直接继续调用失败回调 */
                        {
                            // A failed staff check passes its own NetError on inside a
                            // placeholder, so the listener sees the check's error rather than a
                            // generic one.
                            return Observable.create(new ObservableOnSubscribe<RecomInfoData>() /* 返回验证接口的错误 */
                            {
                                @Override
                                public void subscribe(ObservableEmitter<RecomInfoData> emitter) throws Exception
                                {
                                    emitter.onNext(RecomInfoData.createNone(RecomInfoData.class, checkIsInnerStaffResponse.getNetError())); /* 发送错误，直接跳到 subscribe 处理回调 */
                                }
                            });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) /* 在主线程回调最终结果 */
                .subscribe(new Consumer<RecomInfoData>()
                {
                    @Override
                    public void accept(RecomInfoData recomInfoData) throws Exception
                    {
                        // All three branches above arrive here as a single RecomInfoData, so
                        // isAvailable alone chooses between the success and failure callbacks.
                        if (recomInfoData.isAvailable()) /* 数据可用则回调成功，否则回调其中携带的错误 */
                        {
                            clientBizListener.onNetSuccess(bizType, recomInfoData);

                        } else
                        {
                            clientBizListener.onNetFailed(bizType, (NetError) recomInfoData.getExt());
                        }

                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * 获取推荐卡
     */

    @SuppressLint("CheckResult")
    public void getRecomGoods(final ClientBizType bizType, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        Observable<RxResponse<List<RecomInfo>>> obs;

        // Only three biz types are served: GET_RECOM_GOODS_LIST, GET_RECOM_REAL_GOODS_LIST and
        // GET_RECOM_VIRTUAL_GOODS_LIST map to the M_CARD_LIST, M_CARD_LIST_REAL and
        // M_CARD_LIST_VIRTUAL recommendation types.
        switch (bizType) /* 根据业务类型选择指定类型的可执行 obs */
        {
            case GET_RECOM_GOODS_LIST:
                obs = createGetRecomInfoObs(GetRecomInfoRequest.RecomType.M_CARD_LIST);
                break;
            case GET_RECOM_REAL_GOODS_LIST:
                obs = createGetRecomInfoObs(GetRecomInfoRequest.RecomType.M_CARD_LIST_REAL);
                break;
            case GET_RECOM_VIRTUAL_GOODS_LIST:
                obs = createGetRecomInfoObs(GetRecomInfoRequest.RecomType.M_CARD_LIST_VIRTUAL);
                break;
            // Any other biz type sends no request and gets onNetFinish right after onNetStart,
            // with neither a success nor a failure callback.
            default: /* 非预期类型直接结束业务 */
                clientBizListener.onNetFinish(bizType);
                return;
        }

        obs
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) /* 在主线程执行接下来的回调 */
                .subscribe(new Consumer<RxResponse<List<RecomInfo>>>() /* 接收 api 响应 */
                {
                    @Override
                    public void accept(RxResponse<List<RecomInfo>> response) throws Exception
                    {
                        if (response.workSuccess())
                        {
                            List<RecomInfo> result = response.getServerResponse().getResult();

                            // The second switch uses the same final bizType as the first, so each
                            // served biz type gets the result shape matching the request it sent.
                            switch (bizType) /* 根据业务类型组装结果 */
                            {
                                // The mixed list is split by goods type as in the staff area:
                                // REALCARD entries fill the first argument of
                                // createByGetRecomGoods, CUSTOMCARD entries the second, and other
                                // types are dropped.
                                case GET_RECOM_GOODS_LIST:
                                    List<RecomInfo> realCardList = new ArrayList<>();
                                    List<RecomInfo> customCardList = new ArrayList<>();

                                    if (result != null)
                                    {
                                        for (RecomInfo recomInfo : result) /* 按货物类型分类 */
                                        {
                                            switch (recomInfo.getGoodsType())
                                            {
                                                case REALCARD:
                                                    realCardList.add(recomInfo);
                                                    break;
                                                case CUSTOMCARD:
                                                    customCardList.add(recomInfo);
                                                    break;
                                            }
                                        }
                                    }

                                    clientBizListener.onNetSuccess(bizType, RecomInfoData.createByGetRecomGoods(realCardList, customCardList));
                                    break;
                                case GET_RECOM_REAL_GOODS_LIST:
                                    // Real-only and virtual-only results are not filtered by goods
                                    // type; the whole list fills one side and the other side is
                                    // null, for example a real list of three entries gives those
                                    // three and null.
                                    clientBizListener.onNetSuccess(bizType, RecomInfoData.createByGetRecomGoods(result, null));
                                    break;
                                case GET_RECOM_VIRTUAL_GOODS_LIST:
                                    clientBizListener.onNetSuccess(bizType, RecomInfoData.createByGetRecomGoods(null, result));
                                    break;
                            }
                        } else
                        {
                            clientBizListener.onNetFailed(bizType, response.getNetError());
                        }

                        clientBizListener.onNetFinish(bizType);
                    }
                });
    }

    /**
     * 获取员工活动列表
     */

    @SuppressLint("CheckResult")
    public void getActivitiesList(final ClientBizType bizType, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<List<Activities>>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<List<Activities>>> emitter) throws Exception
            {
                // The activities request takes no parameters; GetActivitiesListRequest only
                // receives the listener made from the emitter.
                ApiManager.getInstance().sendRequest(new GetActivitiesListRequest(createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<List<Activities>>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<List<Activities>>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<List<Activities>>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<List<Activities>> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            List<Activities> result = response.getServerResponse().getResult(); /* 立即分离出所用到的属性 */

                                            // The list is wrapped as received by
                                            // createByGetActivitiesList; no null or empty check is
                                            // made here.
                                            clientBizListener.onNetSuccess(bizType,
                                                    GoodsData.createByGetActivitiesList(result));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 获取员工福利
     */

    @SuppressLint("CheckResult")
    public void getWelfareList(final ClientBizType bizType, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<Welfare>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<Welfare>> emitter) throws Exception
            {
                // The welfare request also takes no parameters beyond the emitter's listener.
                ApiManager.getInstance().sendRequest(new GetWelfareRequest(createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<Welfare>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<Welfare>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<Welfare>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<Welfare> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            Welfare result = response.getServerResponse().getResult(); /* 立即分离出所用到的属性 */

                                            // createByGetWelfare wraps a single Welfare object,
                                            // not a list, as received.
                                            clientBizListener.onNetSuccess(bizType,
                                                    GoodsData.createByGetWelfare(result));

                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 福利商城兑换
     */

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void welfareExchange(final ClientBizType bizType, final GoodsParam param, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        // The response type is the raw RxResponse because no result body is read; only workSuccess
        // and getNetError are used below, which the unchecked warning on the method covers.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse> emitter) throws Exception
            {
                // param is handed to WelfareExchangeRequest unchanged.
                ApiManager.getInstance().sendRequest(new WelfareExchangeRequest(param, createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse>()
                                {
                                    @Override
                                    public void accept(RxResponse response) throws Exception
                                    {
                                        if (response.workSuccess())
                                        {
                                            // Success carries null data, so the listener learns
                                            // only that the exchange went through.
                                            clientBizListener.onNetSuccess(bizType, null);
                                        } else
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 获取首页弹窗
     */

    @SuppressLint("CheckResult")
    public void getPromotionDialog(final ClientBizType bizType, final ClientBizListener clientBizListener)
    {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<List<Promotion>>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<List<Promotion>>> emitter) throws Exception
            {
                ApiManager.getInstance().sendRequest(new GetPromotionDialogRequest(createApiListener(emitter)));
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<List<Promotion>>>>() /* 嵌套执行 apiObs */
                {
                    @Override
                    public void accept(Observable<RxResponse<List<Promotion>>> obs) throws Exception
                    {
                        obs.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<List<Promotion>>>() /* 在主线程接收 api 响应 */
                                {
                                    @Override
                                    public void accept(RxResponse<List<Promotion>> response) throws Exception
                                    {
                                        if (response.workSuccess()) /* api 响应成功 */
                                        {
                                            List<Promotion> result = response.getServerResponse().getResult();

                                            // Only the first promotion is used; any further
                                            // entries in the list are ignored.
                                            if (!ConditionUtil.isNullOrZero(result))
                                            {
                                                clientBizListener.onNetSuccess(bizType,
                                                        GoodsData.createByGetPromotionDialog(result.get(0)));
                                            } else
                                            {
                                                // An empty or null list is still a success, reported
                                                // with a null promotion, so the caller tells
                                                // "nothing to show" apart from a request failure by
                                                // which callback arrives.
                                                clientBizListener.onNetSuccess(bizType,
                                                        GoodsData.createByGetPromotionDialog(null));
                                            }
                                        } else /* api 调用失败或返回失败响应 */
                                        {
                                            clientBizListener.onNetFailed(bizType, response.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }

    /**
     * 推荐信息查询 obs；用于复用
     */

    private Observable<RxResponse<List<RecomInfo>>> createGetRecomInfoObs(final GetRecomInfoRequest.RecomType recomType)
    {
        // Cold like createGetGoodsDetailObs: each subscription sends a new GetRecomInfoRequest for
        // recomType, so the homepage, find, staff area and recommended card flows each send fresh
        // requests when they subscribe. Being private, it is reached only through those four
        // methods.
        return Observable.create(new ObservableOnSubscribe<RxResponse<List<RecomInfo>>>() /* 创建一个 api 请求 obs 实例 */
        {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<List<RecomInfo>>> emitter) throws Exception
            {
                ApiManager.getInstance().sendRequest(new GetRecomInfoRequest(recomType, createApiListener(emitter)));
            }
        });
    }
}
