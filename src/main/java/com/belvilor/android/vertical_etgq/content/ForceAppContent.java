/*
 * JSON payload with an image URL and a download URL; aaj stores it in preferences as JSON and aal
 * reads it back.
 */
package com.belvilor.android.vertical_etgq.content;

public class ForceAppContent {
	public String forceImg;
	public String downloadUrl;
}
