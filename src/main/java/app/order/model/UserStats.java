/*
 * Holds a user's summary counters and flags in one serializable snapshot: activity and invite
 * totals, coupon, prize and order counts, unread messages, point totals and the accelerator in
 * use. Most values are ints, including yes/no states such as card and accelerator expiry, so
 * callers read them as codes rather than booleans. The nested MemberCard carries details of that
 * accelerator. Accessors only read or assign fields; nothing is derived between them.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStats implements Serializable {

	/**
	 * accelerator and card are ints although they describe expiry; no check here limits them to 0
	 * or 1.
	 */
	public int accelerator; //加速器是否过期

	public int active_value; //累计活跃值

	/**
	 * Gson maps the JSON key invite_grade to this field in both directions, so code reading
	 * invite_point sees the value sent as invite_grade; the other fields carry no such annotation.
	 */
	@SerializedName("invite_grade")
	public int invite_point; //累计邀请点

	public int invite_active_value; //累计邀请获得活跃值

	public int card; //会员卡是否过期

	public int coupon; //可用优惠卷

	public int dorder_no_pay; //未支付定制定单

	public int select_purchase; //未支付选购订单

	public int order_pending; //待发货订单数

	public int grade; //下级好友总数

	public int prize; //可用奖品数

	public int wish; 	//实物积分单数

	public int dorder_pending; //用户待处理定制定单
	public int order_no_pay; //用户未支付订单
	/**
	 * order_group and purchase_is_new are flags held as ints with no range check.
	 */
	public int order_group; //是否可拼团标志
	public int invite_integral; //用户后台分享页面的积分数
	public int purchase_is_new; //用户是否有可参与的普通类型的选购活动

	public int message_count; //未读消息数量

	/**
	 * total_integral and use_integral are separate values; no code here keeps the usable amount at
	 * or below the total.
	 */
	public int total_integral; //用户积分总量

	/**
	 * Any read of its fields needs a null check first.
	 */
	public MemberCard use_accelerator; //当前使用的加速器的信息，为null表示没有使用的加速器
	/**
	 * The explicit 0 matches Java's default for int fields, so a missing value reads as 0 either
	 * way.
	 */
	public int use_integral = 0; //当前可用积分
	public int invite_people; //邀请人数

	public int getAccelerator() {
		return accelerator;
	}

	public int getActive_value() {
		return active_value;
	}

	public int getCard() {
		return card;
	}

	public int getCoupon() {
		return coupon;
	}

	public int getDorder_no_pay() {
		return dorder_no_pay;
	}

	public int getDorder_pending() {
		return dorder_pending;
	}

	public int getGrade() {
		return grade;
	}

	public int getInvite_active_value() {
		return invite_active_value;
	}

	public int getInvite_integral() {
		return invite_integral;
	}

	public int getInvite_people() {
		return invite_people;
	}

	/**
	 * Returns the value Gson fills from the invite_grade key.
	 */
	public int getInvite_point() {
		return invite_point;
	}

	public int getMessage_count() {
		return message_count;
	}

	public int getOrder_group() {
		return order_group;
	}

	public int getOrder_no_pay() {
		return order_no_pay;
	}

	public int getOrder_pending() {
		return order_pending;
	}

	public int getPrize() {
		return prize;
	}

	public int getPurchase_is_new() {
		return purchase_is_new;
	}

	public int getSelect_purchase() {
		return select_purchase;
	}

	public int getTotal_integral() {
		return total_integral;
	}

	public MemberCard getUse_accelerator() {
		return use_accelerator;
	}

	public int getUse_integral() {
		return use_integral;
	}

	public int getWish() {
		return wish;
	}

	public void setAccelerator(int accelerator) {
		this.accelerator = accelerator;
	}

	public void setActive_value(int active_value) {
		this.active_value = active_value;
	}

	public void setCard(int card) {
		this.card = card;
	}

	public void setCoupon(int coupon) {
		this.coupon = coupon;
	}

	public void setDorder_no_pay(int dorder_no_pay) {
		this.dorder_no_pay = dorder_no_pay;
	}

	public void setDorder_pending(int dorder_pending) {
		this.dorder_pending = dorder_pending;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setInvite_active_value(int invite_active_value) {
		this.invite_active_value = invite_active_value;
	}

	public void setInvite_integral(int invite_integral) {
		this.invite_integral = invite_integral;
	}

	public void setInvite_people(int invite_people) {
		this.invite_people = invite_people;
	}

	public void setInvite_point(int invite_point) {
		this.invite_point = invite_point;
	}

	public void setMessage_count(int message_count) {
		this.message_count = message_count;
	}

	public void setOrder_group(int order_group) {
		this.order_group = order_group;
	}

	public void setOrder_no_pay(int order_no_pay) {
		this.order_no_pay = order_no_pay;
	}

	public void setOrder_pending(int order_pending) {
		this.order_pending = order_pending;
	}

	public void setPrize(int prize) {
		this.prize = prize;
	}

	public void setPurchase_is_new(int purchase_is_new) {
		this.purchase_is_new = purchase_is_new;
	}

	public void setSelect_purchase(int select_purchase) {
		this.select_purchase = select_purchase;
	}

	public void setTotal_integral(int total_integral) {
		this.total_integral = total_integral;
	}

	/**
	 * The setter stores the given card object itself, so later changes to it show here.
	 */
	public void setUse_accelerator(MemberCard use_accelerator) {
		this.use_accelerator = use_accelerator;
	}

	public void setUse_integral(int use_integral) {
		this.use_integral = use_integral;
	}

	public void setWish(int wish) {
		this.wish = wish;
	}

	/**
	 * Describes one member card as stored data: ids, name, a multiple, status, a grade range and
	 * four timestamps. No check keeps min_grade at or below max_grade or orders the timestamps.
	 */
	public static class MemberCard implements Serializable {
		public String id;

		public String member_id;

		public String card_id;

		/**
		 * end_time, expire_time, use_time and created_at are raw longs with no unit fixed in this
		 * class.
		 */
		public long end_time;

		public String card_name;

		/**
		 * multiple is an int stored as given; nothing here applies it.
		 */
		public int multiple;

		public int status;

		public int min_grade;

		public int max_grade;

		public long created_at;

		public long expire_time;

		public long use_time;

		public String getCard_id() {
			return card_id;
		}

		public String getCard_name() {
			return card_name;
		}

		public long getCreated_at() {
			return created_at;
		}

		public long getEnd_time() {
			return end_time;
		}

		public long getExpire_time() {
			return expire_time;
		}

		public String getId() {
			return id;
		}

		public int getMax_grade() {
			return max_grade;
		}

		public String getMember_id() {
			return member_id;
		}

		public int getMin_grade() {
			return min_grade;
		}

		public int getMultiple() {
			return multiple;
		}

		public int getStatus() {
			return status;
		}

		public long getUse_time() {
			return use_time;
		}

		public void setCard_id(String card_id) {
			this.card_id = card_id;
		}

		public void setCard_name(String card_name) {
			this.card_name = card_name;
		}

		public void setCreated_at(long created_at) {
			this.created_at = created_at;
		}

		public void setEnd_time(long end_time) {
			this.end_time = end_time;
		}

		public void setExpire_time(long expire_time) {
			this.expire_time = expire_time;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMax_grade(int max_grade) {
			this.max_grade = max_grade;
		}

		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}

		public void setMin_grade(int min_grade) {
			this.min_grade = min_grade;
		}

		public void setMultiple(int multiple) {
			this.multiple = multiple;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setUse_time(long use_time) {
			this.use_time = use_time;
		}

	}
}
