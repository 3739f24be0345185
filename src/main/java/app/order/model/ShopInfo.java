/*
 * Holds a shop's summary: id, name, image, distance text and whether the user follows it.
 */
package app.order.model;

import java.io.Serializable;

public class ShopInfo implements Serializable {

	public String shop_id;

	public String name;

	public String image;

	/**
	 * distance is text and is not computed here.
	 */
	public String distance;

	public boolean isAttention;

	public String getDistance() {
		return distance;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getShop_id() {
		return shop_id;
	}


	/**
	 * The accessors follow boolean bean naming, so the property reads as attention through
	 * isAttention() and setAttention().
	 */
	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean attention) {
		isAttention = attention;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

}
