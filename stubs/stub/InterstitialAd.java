package stub;

/** Stand-in for the interstitial ad service: shows no ad, keeps the refer last loaded and shown. */
public class InterstitialAd {
	public static String sLoadedRefer, sShownRefer;

	public static void load(String refer) {
		sLoadedRefer = refer;
	}

	public static void show(String refer) {
		sShownRefer = refer;
	}
}
