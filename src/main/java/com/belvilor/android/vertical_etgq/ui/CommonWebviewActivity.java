/*
 * Shows a Message in a full-screen WebView. invoke() puts the Message into the intent as a
 * Serializable extra, and onCreate reads it back, uses its title as the window title and loads its
 * url.
 */
package com.belvilor.android.vertical_etgq.ui;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.webkit.WebView;

import com.belvilor.android.framework.store.model.Message;

public class CommonWebviewActivity extends Activity {
	public static void invoke(Context context, Message msg) {
		context.startActivity(new Intent(context, CommonWebviewActivity.class).putExtra("msg", msg));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "msg" extra must be present, which invoke() ensures.
		Message msg = (Message) getIntent().getSerializableExtra("msg");
		setTitle(msg.title);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(msg.url);
	}
}
