/*
 * Loads an image from a URL on a new thread and posts the decoded bitmap to the view's UI thread;
 * an exception leaves the current image in place.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

import android.graphics.*;
import android.widget.ImageView;

public class xz {
	public static void b(String url, ImageView view) {
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				// If the data cannot be decoded, decodeStream returns null and the view is set to
				// show no bitmap.
				view.post(() -> view.setImageBitmap(bitmap));
			} catch (Exception e) {
				// 保留原图
			}
		}).start();
	}
}
