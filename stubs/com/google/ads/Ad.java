/*
 * Stand-in for the AdMob SDK's Ad: an ad reported to an AdListener.
 */
package com.google.ads;

public interface Ad {
}
