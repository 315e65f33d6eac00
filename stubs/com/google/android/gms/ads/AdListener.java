// Stand-in for the ad SDK's AdListener: with no ad network, onAdLoaded is never called.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
