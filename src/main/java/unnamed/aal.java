/*
 * Reads the ForceAppContent that aaj saved as JSON in preferences and starts its download through
 * the system DownloadManager. a(Context) reports whether such content is stored. The
 * seven-argument a queues a request for the stored downloadUrl with the given title and
 * description.
 */
package unnamed;

import android.app.*;
import android.content.Context;
import android.net.Uri;

import com.belvilor.android.vertical_etgq.content.ForceAppContent;

public class aal {
	private static final aal sInstance = new aal();

	public static aal a() {
		return sInstance;
	}

	static ForceAppContent b() {
		// With nothing stored, the default "" parses to null; a stored "{}" gives an object whose
		// fields are null.
		return yb.a(ye.a("force_install_tag", ""), ForceAppContent.class);
	}

	public boolean a(Context context) {
		return b() != null;
	}

	public void a(Activity activity, ForceAppContent content, boolean fromBanner, String refer, int type, String title, String desc) {
		// The URL comes from the stored content through b(), so content must have been stored
		// before this call.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(b().downloadUrl)).setTitle(title).setDescription(desc);
		((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
