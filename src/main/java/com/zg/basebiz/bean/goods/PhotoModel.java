/*
 * Serializable holder for one notice: id, title, content, a content URL, an image URL and a sort
 * value, all stored as strings with no validation or defaults.
 */
package com.zg.basebiz.bean.goods;

import java.io.Serializable;

public class PhotoModel implements Serializable{
	private String noticeContent;
	private String noticeContentUrl;
	private String noticeId;
	private String noticeImageUrl;
	private String noticeTitle;
	/**
	 * sort is a String, so if it is ever compared as text rather than parsed, "10" orders before
	 * "9".
	 */
	private String sort;
	
	public String getNoticeContent() {
		return noticeContent;
	}
	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}
	public String getNoticeContentUrl() {
		return noticeContentUrl;
	}
	public void setNoticeContentUrl(String noticeContentUrl) {
		this.noticeContentUrl = noticeContentUrl;
	}
	
	public String getNoticeId() {
		return noticeId;
	}
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}
	public String getNoticeImageUrl() {
		return noticeImageUrl;
	}
	public void setNoticeImageUrl(String noticeImageUrl) {
		this.noticeImageUrl = noticeImageUrl;
	}
	public String getNoticeTitle() {
		return noticeTitle;
	}
	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
}
