/*
 * Holds one entry of a points usage history: date text, int codes for type, status and source, a
 * use value and the total points used.
 */
package app.order.model;

import java.io.Serializable;

public class UsageRecord implements Serializable {

	public String date;

	public int type;

	/**
	 * All values are stored as given; no code here checks the codes or keeps real_number in line
	 * with use.
	 */
	public int use;

	public int status;

	public int source; //来源

	public int real_number; //积分使用总数

	public String getDate() {
		return date;
	}

	public int getReal_number() {
		return real_number;
	}

	public int getSource() {
		return source;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public int getUse() {
		return use;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setReal_number(int real_number) {
		this.real_number = real_number;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUse(int use) {
		this.use = use;
	}
}
