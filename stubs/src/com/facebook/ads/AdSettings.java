/*
 * Stand-in for the Facebook Audience Network SDK: an ad service is not brought in here. There is
 * no ad server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

public class AdSettings {

    /**
     * With no ad server there are no test ads to ask for, so nothing is kept.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
