/*
 * Base for one HTTP request. A subclass gives the URL and optional form parameters, and start runs
 * the request on an AsyncTask background thread. The parsed reply or the failure comes back on the
 * main thread through onSuccess, onAuthFailure or onError. Only a status of 200 has its body read
 * whole and parsed from JSON into the class passed to start.
 */
package unnamed;

import java.net.*;
import java.util.Scanner;

import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

public abstract class vs<T> {

	protected abstract String generalUrl();

	protected ArrayMap<String, String> getPostParams() {
		// Null means no body is written, so the request goes out as a plain GET.
		return null;
	}

	protected abstract void onSuccess(T result);

	protected void onAuthFailure(int authErrorCode) {
		onError(authErrorCode, new ga("auth"));
	}

	protected void onError(int errorCode, ga ex) {
	}

	public void start(int type, final Class<T> clazz) {
		new AsyncTask<Void, Void, String>() {
			// Stays -1 when the request throws before any status arrives, so onError then gets
			// code -1.
			int mCode = -1;

			@Override
			protected String doInBackground(Void... unused) {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(generalUrl()).openConnection();
					ArrayMap<String, String> params = getPostParams();
					if (params != null) {
						String query = "";
						for (int i = 0; i < params.size(); i++) {
							// Builds "&k1=v1&k2=v2" with URL-encoded values; substring(1) below
							// drops the leading '&'.
							query += "&" + params.keyAt(i) + "=" + URLEncoder.encode(params.valueAt(i), "UTF-8");
						}
						// Turning on output makes HttpURLConnection send a POST.
						conn.setDoOutput(true);
						// An empty, non-null map leaves query as "", so substring(1) throws and
						// the catch turns it into a null body.
						conn.getOutputStream().write(query.substring(1).getBytes("UTF-8"));
					}
					mCode = conn.getResponseCode();
					// The \A delimiter makes next() return the whole stream as one token; any
					// other status gives null.
					return mCode == 200 ? new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next() : null;
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(String body) {
				// 401 and 403 are checked before the body, so they go to onAuthFailure, which by
				// default forwards to onError with the same code.
				if (mCode == 401 || mCode == 403) {
					onAuthFailure(mCode);
				} else if (body == null) {
					onError(mCode, new ga("HTTP " + mCode));
				} else {
					// A 200 with an empty body makes next() throw in the background, so it arrives
					// here as null and reaches onError with code 200.
					onSuccess(yb.a(body, clazz));
				}
			}
		}.execute();
	}
}
