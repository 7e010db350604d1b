/*
 * Robolectric shadows for TabHost, TabSpec, TabActivity and ActivityGroup that declare no
 * implementations of their own, so calls on them run the framework's own code. Act adds one
 * override that makes getParent return the real mParent field. Sandbox answers that no intent
 * belongs to the SDK sandbox.
 */
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import android.app.*;
import android.content.*;
import android.widget.TabHost;

/** Lets the real tab classes run (robolectric.properties). */
public class RealTabs {
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Group {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends Act {
	}

	@Implements(Activity.class)
	public static class Act extends ShadowActivity {
		@RealObject
		Activity mActivity;

		@Implementation
		protected Activity getParent() {
			// Reads the field directly, so an activity inside a tab reports the TabActivity
			// hosting it as its parent.
			return ReflectionHelpers.getField(mActivity, "mParent");
		}
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority")
	public static class Sandbox {
		/**
		 * False for every intent, so no started activity goes down the SDK sandbox path.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
