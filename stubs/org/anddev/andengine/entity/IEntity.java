/*
 * Stand-in for AndEngine's IEntity: what a scene layer holds.
 */
package org.anddev.andengine.entity;

public interface IEntity {
}
