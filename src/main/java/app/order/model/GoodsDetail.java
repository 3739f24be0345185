/*
 * Holds the full description of one product as serializable data: identifiers, name, carousel
 * images, SKU list, detail text, prices, group size and activity window. All fields are public and
 * the accessors only read or assign them, keeping no derived state.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {

	/**
	 * id and goods_id are separate values; nothing here links one to the other.
	 */
	public String id;

	public String goods_id; //商品标识

	public String name;  //商品名称

	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show up
	 * here; the same holds for goods_sku.
	 */
	public List<String> carousel_img; //轮播图

	public List<SkuInfo> goods_sku; //商品SKU信息
	public String detail; //商品详情
	public int status; //状态
	public int type; //类型
	public String comment; //留言
	public String cover_img; //封面图
	public String humbnail_img; //缩略图
	/**
	 * Both prices are text, so any comparison or arithmetic needs parsing by the caller; no check
	 * here keeps the discount below the original.
	 */
	public String original_price; //原价
	public String discount_price; //标准价
	public int people_number; //达成人数
	/**
	 * The start and end dates are strings and are not parsed or ordered here.
	 */
	public String activity_start_date; //活动开始时间
	public String activity_end_date; //活动结束时间
	/**
	 * time is a raw long with no unit fixed by this class.
	 */
	public long time;

	public String getActivity_end_date() {
		return activity_end_date;
	}

	public String getActivity_start_date() {
		return activity_start_date;
	}

	public List<String> getCarousel_img() {
		return carousel_img;
	}

	public String getComment() {
		return comment;
	}

	public String getCover_img() {
		return cover_img;
	}

	public String getDetail() {
		return detail;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public List<SkuInfo> getGoods_sku() {
		return goods_sku;
	}

	public String getHumbnail_img() {
		return humbnail_img;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public int getPeople_number() {
		return people_number;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * remark is separate from comment; both are free text with their own accessors.
	 */
	public String remark;


	public int getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public void setActivity_end_date(String activity_end_date) {
		this.activity_end_date = activity_end_date;
	}

	public void setActivity_start_date(String activity_start_date) {
		this.activity_start_date = activity_start_date;
	}

	public void setCarousel_img(List<String> carousel_img) {
		this.carousel_img = carousel_img;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDiscount_price(String discount_price) {
		this.discount_price = discount_price;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_sku(List<SkuInfo> goods_sku) {
		this.goods_sku = goods_sku;
	}

	public void setHumbnail_img(String humbnail_img) {
		this.humbnail_img = humbnail_img;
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

	public void setPeople_number(int people_number) {
		this.people_number = people_number;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}


	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}
}
