/*
 * JSON payload that wraps a list of UserCenterAd entries under the key ads.
 */
package com.belvilor.android.vertical_etgq.content;

import java.util.List;

import com.belvilor.android.vertical_etgq.ad.UserCenterAd;

public class UserCenterAdContent {
	public List<UserCenterAd> ads;
}
