/*
 * Serializable pair of a title and a URL, so it can travel between screens as an Intent extra.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class Message implements Serializable {
	public String title;
	public String url;
}
