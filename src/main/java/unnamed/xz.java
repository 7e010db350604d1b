package unnamed;

import java.net.URL;

import android.graphics.*;
import android.widget.ImageView;

public class xz {
	public static void b(final String url, final ImageView view) {
		new Thread(() -> {
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
				view.post(() -> view.setImageBitmap(bitmap));
			} catch (Exception e) {
				// 保留原图
			}
		}).start();
	}
}
