/*
 * Holds one promotion or redeemable item as serializable data: display fields (name, images, tag,
 * remark), rule text and a condition list, and numeric stock, selected quantity, required points,
 * limit, status and sort weight. Values are only stored; nothing here enforces limits or sorts by
 * priority.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class PromotionInfo implements Serializable {

	public String id;

	/**
	 * type and status are raw codes with no meaning fixed here.
	 */
	public int type;

	public String name;

	public String cover_img;

	public List<String> carousel_img;

	public String tip; //标签

	public String remark; //评论

	public String goods_category_id;

	public String rule;

	/**
	 * condition and carousel_img are kept by reference, so the caller's lists are shared, not
	 * copied.
	 */
	public List<String> condition;

	/**
	 * No check ties selNumber to stock or limits: a selNumber of 3 with stock 2 is stored
	 * unchanged.
	 */
	public int selNumber; //选购数量

	public int stock;

	/**
	 * integral, limits and stock are ints with no range or sign check.
	 */
	public int integral; //所需积分

	public int limits;

	public int status;

	public int priority; //排序权重

	/**
	 * created_at is a raw long whose unit this class does not set.
	 */
	public long created_at;

	public List<String> getCarousel_img() {
		return carousel_img;
	}

	public List<String> getCondition() {
		return condition;
	}

	public String getCover_img() {
		return cover_img;
	}

	public long getCreated_at() {
		return created_at;
	}

	public String getGoods_category_id() {
		return goods_category_id;
	}

	public String getId() {
		return id;
	}

	public int getIntegral() {
		return integral;
	}

	public int getLimits() {
		return limits;
	}

	public String getName() {
		return name;
	}

	public int getPriority() {
		return priority;
	}

	public String getRemark() {
		return remark;
	}

	public String getRule() {
		return rule;
	}

	public int getSelNumber() {
		return selNumber;
	}

	public int getStatus() {
		return status;
	}

	public int getStock() {
		return stock;
	}

	public String getTip() {
		return tip;
	}

	public int getType() {
		return type;
	}

	public void setCarousel_img(List<String> carousel_img) {
		this.carousel_img = carousel_img;
	}

	public void setCondition(List<String> condition) {
		this.condition = condition;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}

	public void setCreated_at(long created_at) {
		this.created_at = created_at;
	}

	public void setGoods_category_id(String goods_category_id) {
		this.goods_category_id = goods_category_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public void setLimits(int limits) {
		this.limits = limits;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setSelNumber(int selNumber) {
		this.selNumber = selNumber;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setType(int type) {
		this.type = type;
	}
}
