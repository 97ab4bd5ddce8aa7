// Stand-in for the Google Mobile Ads SDK (not served by Maven Central here); it serves no ad.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's InitializationStatus declares getAdapterStatusMap.
 */
public interface InitializationStatus {
}
