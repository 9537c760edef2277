/*
 * Stand-in for AndEngine's RatioResolutionPolicy: there is no GL surface to size.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
