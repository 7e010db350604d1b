/*
 * One ad entry parsed from JSON: click and impression URLs, plus a width and a height.
 */
package com.belvilor.android.vertical_etgq.ad;

public class UserCenterAd {
	public String clickurl;
	public String impurl;
	public int width;
	public int height;
}
