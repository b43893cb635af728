/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. There is no ad
 * server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<String>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
