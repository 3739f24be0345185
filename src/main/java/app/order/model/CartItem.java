package app.order.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A card tile on the home screen: cartType 1 is an electronic card activity, 2 a physical goods; extra carries the background image and colour of a card.
 */
public class CartItem implements Serializable {
    public String id;
    public String name;
    public String image;
    /**
     * 1 is an electronic card activity and 2 a physical goods. The value is 0 while never set.
     */
    public int cartType;
    /**
     * There is no getter. The setter stores the caller's map itself, not a copy, so later changes
     * by the caller show here.
     */
    public HashMap<String, String> extra;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCartType() {
        return cartType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }
}
