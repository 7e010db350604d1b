/*
 * Request that fetches the force_install path. When the reply parses to a non-null object, it is
 * stored back as JSON under the force_install_tag preference key, where aal reads it.
 */
package unnamed;

import com.belvilor.android.vertical_etgq.content.ForceAppContent;

public class aaj extends vs<ForceAppContent> {
	public void start() {
		start(0, ForceAppContent.class);
	}

	@Override
	protected String generalUrl() {
		return aaa.a().c() + "force_install";
	}

	@Override
	protected void onSuccess(ForceAppContent content) {
		// A null result, as an empty reply body gives, leaves any stored value as it is.
		if (content != null) {
			ye.b("force_install_tag", yb.a(content));
		}
	}
}
