/*
 * Holds the state of one group purchase: activity, required headcount, how many have joined and
 * how many are still needed, time left, and the list of participants. Values are stored as
 * received; the class computes nothing from them.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class GroupBuyInfo implements Serializable {


	public String id;

	public String activity_id; //拼团活动标识

	public int people_number; //活动所需人数

	public long time;

	/**
	 * surplus_time and time are raw longs with no unit set here.
	 */
	public long surplus_time; //剩余时间

	/**
	 * No code keeps the counts consistent: with people_number 5 and al_people_number 3,
	 * surplus_people is only 2 if the source sent 2.
	 */
	public int al_people_number; //已拼团人数

	public int surplus_people; //剩余拼团人数

	public List<Participant> partake; //参与信息

	public String getActivity_id() {
		return activity_id;
	}

	public int getAl_people_number() {
		return al_people_number;
	}

	public String getId() {
		return id;
	}

	public List<Participant> getPartake() {
		return partake;
	}

	public int getPeople_number() {
		return people_number;
	}

	public int getSurplus_people() {
		return surplus_people;
	}

	public long getSurplus_time() {
		return surplus_time;
	}

	public long getTime() {
		return time;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setAl_people_number(int al_people_number) {
		this.al_people_number = al_people_number;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The participant list is kept by reference, not copied.
	 */
	public void setPartake(List<Participant> partake) {
		this.partake = partake;
	}

	public void setPeople_number(int people_number) {
		this.people_number = people_number;
	}

	public void setSurplus_people(int surplus_people) {
		this.surplus_people = surplus_people;
	}

	public void setSurplus_time(long surplus_time) {
		this.surplus_time = surplus_time;
	}

	public void setTime(long time) {
		this.time = time;
	}


	/**
	 * One participant: avatar link, id, nickname, phone and an int master flag whose values are
	 * not checked here.
	 */
	public static class Participant implements Serializable {

		public String avatar;

		public String id;

		public int master;

		public String nikename;

		public String phone;

		public String getAvatar() {
			return avatar;
		}

		public String getId() {
			return id;
		}

		public int getMaster() {
			return master;
		}

		public String getNikename() {
			return nikename;
		}

		public String getPhone() {
			return phone;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMaster(int master) {
			this.master = master;
		}

		public void setNikename(String nikename) {
			this.nikename = nikename;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

	}


}
