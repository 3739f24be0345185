/*
 * Holds one banner entry as plain serializable data: an image, a display name, a general link plus
 * separate iOS and Android links, and numeric type, position, status, related type and priority
 * codes. Every field is public and each getter or setter only reads or assigns it, so direct field
 * access and the accessors are interchangeable.
 */
package app.order.model;

import java.io.Serializable;

public class BannerInfo implements Serializable {

	public String id;

	public String name;

	public String image_url;

	public String url;

	public String child_id;

	public String real_id;

	/**
	 * Type, position, related_type, status and priority are stored as raw ints; nothing here
	 * checks their range or gives them meaning, so callers must agree on the codes.
	 */
	public int type;

	public int position;

	/**
	 * The platform links sit beside url with no rule here choosing among them.
	 */
	public String ios_url;

	public String android_url;

	public int related_type; //关联类型

	public int status; //状态

	public int priority; //优先级

	public String getAndroid_url() {
		return android_url;
	}

	public String getChild_id() {
		return child_id;
	}

	public String getId() {
		return id;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getIos_url() {
		return ios_url;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public int getPriority() {
		return priority;
	}

	public String getReal_id() {
		return real_id;
	}

	public int getRelated_type() {
		return related_type;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}

	public void setChild_id(String child_id) {
		this.child_id = child_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setIos_url(String ios_url) {
		this.ios_url = ios_url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setReal_id(String real_id) {
		this.real_id = real_id;
	}

	public void setRelated_type(int related_type) {
		this.related_type = related_type;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
