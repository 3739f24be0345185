/*
 * Builds placeholder data for the user, homepage, find and shopping-cart screens from two static
 * arrays of image URLs. Each list builder makes a new ArrayList with one item per array entry, so
 * the arrays alone decide how many items a screen gets. The four RecomInfo builders read the
 * images array and the cart builder reads goodsImgs. wrapUserData works differently: it fills gaps
 * in an existing User in place instead of building new objects. No method keeps state between
 * calls, so each call returns fresh objects that callers may change freely.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;

import java.util.ArrayList;
import java.util.List;

public class FakeData {
    /**
     * Cover URLs shared by all four RecomInfo builders; its eight entries give eight items per
     * list, and adding or removing an entry changes every one of those lists at once.
     */
    static String[] images = {
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574332535871&di" +
                    "=06e9ad59a5bc7fca5f0ae6e85bc43b31&imgtype=0&src=http%3A%2F%2Fimg.aiimg" +
                    ".com%2Fuploads%2Fallimg%2F140315%2F263915-140315194332.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574332535873&di" +
                    "=8a3af64fbb00f1e15cf2da2f4c317f18&imgtype=0&src=http%3A%2F%2Fdpic" +
                    ".tiankong.com%2F6a%2Fv7%2FQJ8662705219.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574400936896&di" +
                    "=901480fe8ad1d02d7191f117ecfb545b&imgtype=0&src=http%3A%2F%2Fpic18" +
                    ".nipic.com%2F20111211%2F8945355_093156500000_2.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574332535872" +
                    "&di=fa965ad1fbd576345903df95d307f6db&imgtype=0&src=http%3A%2F%2Fimg02" +
                    ".tooopen" +
                    ".com%2Fimages%2F20150714%2Ftooopen_sy_133978098392.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574332535872" +
                    "&di=9965d20eeeaaacf868c990ff4970cf1c&imgtype=0&src=http%3A%2F%2Fpic36" +
                    ".nipic.com%2F20131125%2F9129085_103208164000_2.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574332535873&di" +
                    "=22341a128fb25b6243af15a44f1f4076&imgtype=0&src=http%3A%2F%2Fk.zol-img" +
                    ".com.cn%2Fdcbbs%2F24715%2Fa24714279_01000.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574400821760&di" +
                    "=bae4a5713a686cacc85054b53bab81d5&imgtype=0&src=http%3A%2F%2Fimg.taopic" +
                    ".com%2Fuploads%2Fallimg%2F140331%2F234991-14033109422923.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574332535870" +
                    "&di=7de335869676f6fedaf6ba2d0a83cf52&imgtype=0&src=http%3A%2F%2Fpic14" +
                    ".nipic.com%2F20110601%2F5198878_082319333135_2.jpg"};
    /**
     * Cover URLs for the cart items; its eight entries give eight cart items, one goods object per
     * URL, in array order.
     */
    static String[] goodsImgs = {
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574428340321&di" +
                    "=7048e92d8c80c9fb2529946b3bc359e9&imgtype=0&src=http%3A%2F%2Fimg11" +
                    ".360buyimg" +
                    ".com%2Fn7%2Fjfs%2Ft4264%2F17%2F460837005%2F149992%2Faf0794dc" +
                    "%2F58b4d99fN4f66bcb6.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574428222280&di" +
                    "=028654f5d063470fbffdeed88f105029&imgtype=0&src=http%3A%2F%2Fimg3.redocn" +
                    ".com%2Ftupian%2F20180426%2Fsuliaopingzhuangniunaiyangji_9364535.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574428372859&di" +
                    "=194f8374b126bf95d45608ff87ba686e&imgtype=0&src=http%3A%2F%2Fimg.sccnn" +
                    ".com%2Fbimg%2F338%2F27968.jpg",
            "https://timgsa" +
                    ".baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574428285318&di" +
                    "=dfe560bd6d5374ae4e05d0d20832bca0&imgtype=0&src=http%3A%2F%2Fimg.sccnn" +
                    ".com%2Fbimg%2F338%2F39007.jpg",
            "https://timgsa.baidu" +
                    ".com/timg?image&quality=80&size=b9999_10000&sec=1575023083&di" +
                    "=3651edabec555d885283f429cd4ecd93&imgtype=jpg&er=1&src=http%3A%2F%2Fimg" +
                    ".sccnn.com%2Fbimg%2F337%2F51934.jpg",
            "https://timgsa.baidu" +
                    ".com/timg?image&quality=80&size=b9999_10000&sec=1574428302498&di" +
                    "=d2200cd76301c85838e3194c1fe0ecf9&imgtype=0&src=http%3A%2F%2Fimg.zcool" +
                    ".cn%2Fcommunity%2F0318bcc564a0605000001154dc45b70.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574428313747" +
                    "&di=9c5db0143e87014e4298bc1cd34b0ef4&imgtype=0&src=http%3A%2F%2Fimg" +
                    ".pconline.com.cn%2Fimages%2Fupload%2Fupc%2Ftx%2Fpc_best%2F1601%2F31%2Fc1" +
                    "%2F18073713_1454245476703_255x255.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574428326162" +
                    "&di=d0c849ae52328ab13fa176f3415c3890&imgtype=jpg&src=http%3A%2F%2Fimg0" +
                    ".imgtn.bdimg.com%2Fit%2Fu%3D2971272080%2C2331954761%26fm%3D214%26gp%3D0" +
                    ".jpg"};

    //  ----------------------------------User Center

    public static void wrapUserData(User user){

        // Only fields that StringUtil.isEmpty reports as empty are replaced, so values the user
        // already has are kept; user itself must be non-null because its getters are called
        // directly.
        if (StringUtil.isEmpty(user.getNickName())){
            user.setNickName("小明明");
        }
        if (StringUtil.isEmpty(user.getMobileNo())){
            user.setMobileNo("13800138000");
        }
        // The avatar default is a single fixed remote image URL, so every user without an avatar
        // gets the same picture.
        if (StringUtil.isEmpty(user.getAvatar())){
            user.setAvatar("https://timgsa.baidu" +
                    ".com/timg?image&quality=80&size=b9999_10000&sec=1574502721711&di" +
                    "=8df19d498264a015aeb22580ec65f6c0&imgtype=0&src=http%3A%2F%2Fimg1.gtimg" +
                    ".com%2Fauto%2Fpics%2Fhv1%2F91%2F218%2F1766%2F114889831.jpg");
        }
    }

    //  ----------------------------------Homepage

    public static List<RecomInfo> createHomepageBanner() {
        // A new list is built on each call, so changes a caller makes to it do not reach later
        // calls.
        List<RecomInfo> list = new ArrayList<>();

        for (int i = 0; i < images.length; i++) {
            RecomInfo info = new RecomInfo();
            // The title uses i + 1 so numbering starts at 1: index 0 gives the title with 1, and
            // the last of the eight entries gives 8.
            info.setTitle("这是第" + (i + 1) + "条数据");
            info.setCoverImg(images[i]);
            list.add(info);
        }
        return list;
    }

    /**
     * Built exactly like createHomepageBanner from the same images array, so both lists hold equal
     * titles and covers but are separate instances.
     */
    public static List<RecomInfo> createHomepageActivities() {
        List<RecomInfo> list = new ArrayList<>();

        for (int i = 0; i < images.length; i++) {
            RecomInfo info = new RecomInfo();
            info.setTitle("这是第" + (i + 1) + "条数据");
            info.setCoverImg(images[i]);
            list.add(info);
        }
        return list;
    }

    /**
     * Same construction as the banner list; the items are RecomInfo, not Goods, with only a title
     * and a cover image set.
     */
    public static List<RecomInfo> createHomepageGoods() {
        List<RecomInfo> list = new ArrayList<>();

        for (int i = 0; i < images.length; i++) {
            RecomInfo info = new RecomInfo();
            info.setTitle("这是第" + (i + 1) + "条数据");
            info.setCoverImg(images[i]);
            list.add(info);
        }
        return list;
    }

    /**
     * Same construction again; all four RecomInfo lists are interchangeable in content and differ
     * only in which screen calls them.
     */
    public static List<RecomInfo> createFindActivities() {
        List<RecomInfo> list = new ArrayList<>();

        for (int i = 0; i < images.length; i++) {
            RecomInfo info = new RecomInfo();
            info.setTitle("这是第" + (i + 1) + "条数据");
            info.setCoverImg(images[i]);
            list.add(info);
        }
        return list;
    }

    //  ----------------------------------Shopping Cart

    public static List<ShoppingCartItem> createShoppingCartData() {
        // Each cart item wraps a newly built Goods object, so no Goods instance is shared between
        // items.
        List<ShoppingCartItem> list = new ArrayList<>();

        for (int i = 0; i < goodsImgs.length; i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            Goods goods = new Goods();
            // Cart id, count and goods id all come from i + 1 as strings, so at i = 2 the item has
            // cartId "3", goodsCount "3" and goodsId "3", and the quantity grows with position.
            item.setCartId("" + (i + 1));
            item.setGoodsCount("" + (i + 1));
            goods.setGoodsId("" + (i + 1));
            goods.setName("这是第" + (i + 1) + "条数据");
            goods.setCoverImg(goodsImgs[i]);
            // Every goods object gets the same discount price string; no other price field is set
            // here.
            goods.setDiscountPrice("16.16");
            item.setGoods(goods);
            // The item's goodsId is read back from the goods after setGoodsId, so the item and its
            // wrapped goods always carry the same id.
            item.setGoodsId(goods.getGoodsId());

            list.add(item);
        }
        return list;
    }

    //  ----------------------------------常量

    public static String createUserAgreement() {
        // Returns a fixed placeholder text built by joining lines of one repeated phrase; every
        // call returns the same content.
        return "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，" +
                "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，" +
                "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，" +
                "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，" +
                "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，" +
                "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，" +
                "用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，用户协议，";
    }
}
