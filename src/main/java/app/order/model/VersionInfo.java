/*
 * Holds release data for one platform: newest version, minimum version, download link, notes and
 * an is_upload value.
 */
package app.order.model;

import java.io.Serializable;

public class VersionInfo implements Serializable {

	public String new_version;
	public int platform;
	public String url;
	/**
	 * is_upload is a string, not a boolean, so callers must know which text values it takes.
	 */
	public String is_upload;
	public String detail;
	/**
	 * Both versions are text, so ordering them is up to the caller; this class compares nothing.
	 */
	public String min_version;

	public String getDetail() {
		return detail;
	}

	public String getIs_upload() {
		return is_upload;
	}

	public String getMin_version() {
		return min_version;
	}

	public String getNew_version() {
		return new_version;
	}

	public int getPlatform() {
		return platform;
	}

	public String getUrl() {
		return url;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setIs_upload(String is_upload) {
		this.is_upload = is_upload;
	}

	public void setMin_version(String min_version) {
		this.min_version = min_version;
	}

	public void setNew_version(String new_version) {
		this.new_version = new_version;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
