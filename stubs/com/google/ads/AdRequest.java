/*
 * Stand-in for the AdMob SDK's AdRequest: no ad network is reachable, so a request carries
 * nothing, and the stand-in AdView never fails one.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
