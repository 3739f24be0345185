/*
 * Holds one lottery activity as serializable data: dates and texts as strings, counts and status
 * as boxed Integer values, and prizes as an untyped list. The getters and setters only read or
 * assign the public fields.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class LotteryActivity implements Serializable {

	/**
	 * 抽奖活动ID
	 */
	public String id;

	/**
	 * 期数标识
	 */
	public String phase;

	/**
	 * 抽奖标题
	 */
	public String title;

	/**
	 * 抽奖开始时间
	 */
	public String start_date;

	/**
	 * 抽奖结束时间
	 */
	public String end_date;

	/**
	 * 消耗积分
	 */
	public Integer consume_integral;

	/**
	 * 每天可免费获得次数
	 */
	public Integer free_times;

	/**
	 * 状态
	 */
	public Integer status;

	/**
	 * 详细描述图片
	 */
	public String detail_banner;

	/**
	 * 未中奖图片
	 */
	public String losing_banner;

	/**
	 * 说明文案
	 */
	public String rule;

	/**
	 * 未中奖提示语
	 */
	public String tips_no;

	/**
	 * 网点商品领取提示语
	 */
	public String tips_coupon;

	/**
	 * 后台实物商品领奖提示语
	 */
	public String tips_entity;

	/**
	 * 积分领奖提示语
	 */
	public String tips_integral;

	/**
	 * 用户已参与次数
	 */
	public Integer partake;

	/**
	 * 抽奖奖品
	 */
	public List<Object> prize_content;

	public String getId() {
		return id;
	}

	public String getPhase() {
		return phase;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * start_date and end_date are text, with no parsing or ordering check here. Comparing them as
	 * strings orders them correctly only if both use the same fixed-width format.
	 */
	public String getStart_date() {
		return start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	/**
	 * consume_integral, free_times, status and partake are Integer, so unlike int fields they
	 * start null. Assigning a getter result to an int unboxes it and throws NullPointerException
	 * when the value was never set.
	 */
	public Integer getConsume_integral() {
		return consume_integral;
	}

	public Integer getFree_times() {
		return free_times;
	}

	public Integer getStatus() {
		return status;
	}

	public String getDetail_banner() {
		return detail_banner;
	}

	public String getLosing_banner() {
		return losing_banner;
	}

	public String getRule() {
		return rule;
	}

	public String getTips_no() {
		return tips_no;
	}

	public String getTips_coupon() {
		return tips_coupon;
	}

	public String getTips_entity() {
		return tips_entity;
	}

	public String getTips_integral() {
		return tips_integral;
	}

	/**
	 * partake reads null rather than 0 for a user count never supplied, so callers must treat null
	 * as a separate case.
	 */
	public Integer getPartake() {
		return partake;
	}

	/**
	 * prize_content is a List<Object>, so its elements have no declared type and callers must test
	 * and cast each entry. The list is null until set.
	 */
	public List<Object> getPrize_content() {
		return prize_content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public void setConsume_integral(Integer consume_integral) {
		this.consume_integral = consume_integral;
	}

	public void setFree_times(Integer free_times) {
		this.free_times = free_times;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setDetail_banner(String detail_banner) {
		this.detail_banner = detail_banner;
	}

	public void setLosing_banner(String losing_banner) {
		this.losing_banner = losing_banner;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setTips_no(String tips_no) {
		this.tips_no = tips_no;
	}

	public void setTips_coupon(String tips_coupon) {
		this.tips_coupon = tips_coupon;
	}

	public void setTips_entity(String tips_entity) {
		this.tips_entity = tips_entity;
	}

	public void setTips_integral(String tips_integral) {
		this.tips_integral = tips_integral;
	}

	public void setPartake(Integer partake) {
		this.partake = partake;
	}

	public void setPrize_content(List<Object> prize_content) {
		this.prize_content = prize_content;
	}

}
