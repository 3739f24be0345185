/*
 * Holds a product's list-level summary: cover image, name, two prices, group size and a type code.
 * It reuses field names from GoodsDetail but names the title goods_name and the type goods_type.
 */
package app.order.model;

import java.io.Serializable;

public class GoodsItem implements Serializable {

	public String goods_id;

	public String cover_img;

	public String goods_name;

	/**
	 * Prices stay as text; no parsing or ordering between them happens here.
	 */
	public String original_price;

	public String discount_price;

	public int people_number;

	/**
	 * id is stored independently of goods_id.
	 */
	public String id;

	/**
	 * goods_type is a raw code with no range check.
	 */
	public int goods_type;

	public String getCover_img() {
		return cover_img;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public int getGoods_type() {
		return goods_type;
	}

	public String getId() {
		return id;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public int getPeople_number() {
		return people_number;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}

	public void setDiscount_price(String discount_price) {
		this.discount_price = discount_price;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_type(int goods_type) {
		this.goods_type = goods_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public void setPeople_number(int people_number) {
		this.people_number = people_number;
	}

}
