// Stand-in for the ads SDK's InitializationStatus, which no registry serves.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
