/*
 * Holds one goods detail as public fields with plain accessors: identity and text fields, two
 * image lists, a price string and several int values.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail3 implements Serializable {
    public String id;
    public String name;
    public String aging;
    public int amount;
    public String comment;
    /**
     * Both image lists are stored and returned by reference, so order and duplicates are kept as
     * supplied and a mutation through a getter result changes this object; either may be null when
     * unset.
     */
    public List<String> detail_images;
    public List<String> images;
    /**
     * market_price is text; callers must parse it before doing arithmetic, and it may be null.
     */
    public String market_price;
    public int market_status;
    /**
     * amount and use_amount are set independently and nothing here relates them, so any difference
     * a caller derives, such as 5 minus 7 giving -2, is not kept non-negative.
     */
    public int use_amount;
    public int people_number;

    public String getAging() {
        return aging;
    }

    public int getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getDetail_images() {
        return detail_images;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getMarket_status() {
        return market_status;
    }

    public String getName() {
        return name;
    }

    public int getPeople_number() {
        return people_number;
    }

    public int getUse_amount() {
        return use_amount;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDetail_images(List<String> detail_images) {
        this.detail_images = detail_images;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMarket_status(int market_status) {
        this.market_status = market_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setUse_amount(int use_amount) {
        this.use_amount = use_amount;
    }
}
