/*
 * Holds one celebrity's profile, counters and images, plus two nested parts. goods_list is a
 * GoodsGroup whose three lists carry banner entries and priced goods, and jump_link is a list of
 * JumpLink targets. Every class here is a Serializable value holder: getters return fields
 * directly and setters store without checks. The whole graph can therefore pass through Java
 * serialization, provided the list implementations are serializable. The nested classes are
 * static, so they can be built and filled without any outer instance.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class CelebrityDetail implements Serializable {

    public String id;
    
    public String celebrity_avatar;
    
    public String celebrity_name;
    
    public int priority;
    
    public int status;
    
    /**
     * Deprecated beside favorites_count, yet both stay readable and writable. This one is an int,
     * while CelebrityInfo keeps its counterpart as a String, so copying between the two classes
     * needs conversion.
     */
    @Deprecated
    public int favorites_amount;
    
    public String name;

    public int favorites_count;

    /**
     * Paired with like_count; nothing in this class keeps the two counts in step, so setting one
     * leaves the other unchanged.
     */
    @Deprecated
    public int like_amount;

    /**
     * islike, like_status and like_count are set independently; this class derives none of them
     * from another.
     */
    public int islike;

    public int like_count;

    public int like_status;

    public int favorites_status;
    
    /**
     * The field stays null until set, and getPublicity_img hands back the stored list itself. A
     * null list and an empty list therefore differ, and changes made through the returned list
     * show in this object.
     */
    public List<String> publicity_img;
    
    public String store_img;

    /**
     * explain and explain_status are independent: setting one does not touch the other, and
     * explain_status defaults to 0.
     */
    public String explain;

    public String background;

    public int explain_status;

    public int getIslike() {
        return islike;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getLike_status() {
        return like_status;
    }

    public int getFavorites_count() {
        return favorites_count;
    }

    public int getFavorites_status() {
        return favorites_status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCelebrity_avatar() {
        return celebrity_avatar;
    }

    public String getCelebrity_name() {
        return celebrity_name;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getPublicity_img() {
        return publicity_img;
    }

    public String getStore_img() {
        return store_img;
    }

    /**
     * Reads goods_list, which is declared further down; Java lets methods use instance fields
     * before their textual declaration.
     */
    public GoodsGroup getGoods_list() {
        return goods_list;
    }

    public String getExplain() {
        return explain;
    }

    public String getBackground() {
        return background;
    }

    public int getExplain_status() {
        return explain_status;
    }

    /**
     * Returns the stored list, or null when it was never set, so callers must check for null
     * before iterating.
     */
    public List<JumpLink> getJump_link() {
        return jump_link;
    }

    @Deprecated
    public int getFavorites_amount() {
        return favorites_amount;
    }

    @Deprecated
    public int getLike_amount() {
        return like_amount;
    }

    public GoodsGroup goods_list;

    public List<JumpLink> jump_link;

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCelebrity_avatar(String celebrity_avatar) {
        this.celebrity_avatar = celebrity_avatar;
    }

    public void setCelebrity_name(String celebrity_name) {
        this.celebrity_name = celebrity_name;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExplain_status(int explain_status) {
        this.explain_status = explain_status;
    }

    @Deprecated
    public void setFavorites_amount(int favorites_amount) {
        this.favorites_amount = favorites_amount;
    }

    public void setFavorites_count(int favorites_count) {
        this.favorites_count = favorites_count;
    }

    public void setFavorites_status(int favorites_status) {
        this.favorites_status = favorites_status;
    }

    public void setGoods_list(GoodsGroup goods_list) {
        this.goods_list = goods_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public void setJump_link(List<JumpLink> jump_link) {
        this.jump_link = jump_link;
    }

    @Deprecated
    public void setLike_amount(int like_amount) {
        this.like_amount = like_amount;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPublicity_img(List<String> publicity_img) {
        this.publicity_img = publicity_img;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    /**
     * Splits goods into three lists. custom holds banner entries, while flash and physical share
     * the FlashGoods type, so code reading either of those can use the same fields and only the
     * source list tells them apart.
     */
    public static class GoodsGroup implements Serializable {

        public List<ActivityBanner> custom;

        public List<FlashGoods> flash;

        public List<FlashGoods> physical;

        public List<ActivityBanner> getCustom() {
            return custom;
        }

        public List<FlashGoods> getFlash() {
            return flash;
        }

        public List<FlashGoods> getPhysical() {
            return physical;
        }

        public void setCustom(List<ActivityBanner> custom) {
            this.custom = custom;
        }

        public void setFlash(List<FlashGoods> flash) {
            this.flash = flash;
        }

        public void setPhysical(List<FlashGoods> physical) {
            this.physical = physical;
        }

        /**
         * Both prices are kept as text, so comparing or summing them needs parsing first; this
         * class does not restrict the values of type.
         */
        public static class FlashGoods implements Serializable {

            public String id;

            public String name;

            public String cover_img;

            public String discount_price;

            public String original_price;

            public int type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public int getType() {
                return type;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Holds only an id and the activity_banner text; the setters come before the fields, which
         * Java permits.
         */
        public static class ActivityBanner implements Serializable {

            public void setActivity_banner(String activity_banner) {
                this.activity_banner = activity_banner;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String activity_banner;

            public String id;

            public String getActivity_banner() {
                return activity_banner;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * Carries the same eight link fields as HomeBanner (url, image_url, related_type, android_url,
     * ios_url, type, child_id, real_id) but none of its id, name, status, priority or position.
     * Copying those eight fields fills one from the other.
     */
    public static class JumpLink implements Serializable {
        public String url;

        public String image_url;

        /**
         * related_type and type read 0 until set, so a 0 cannot be told apart from an unset value.
         */
        public int related_type;

        public String android_url;

        public String ios_url;

        public int type;

        public String child_id;

        public String real_id;

        public String getUrl() {
            return url;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getRelated_type() {
            return related_type;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public String getIos_url() {
            return ios_url;
        }

        public int getType() {
            return type;
        }

        public String getChild_id() {
            return child_id;
        }

        public String getReal_id() {
            return real_id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setRelated_type(int related_type) {
            this.related_type = related_type;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public void setReal_id(String real_id) {
            this.real_id = real_id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
