/*
 * Bundles the pools, managers and sprites that a pool factory hands to each object it builds, so
 * that one argument carries all shared game context.
 */
package com.game.chickenrun;

import com.game.factory.Pool;
import com.game.sprites.characters.ExplosionSprite;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class SpriteParam {
	public Pool spritePool;
	public ScoreManager scoreManager;
	public LifeManager lifeManager;
	public ExplosionSprite explosionSprite;
	public Pool exhaustSpritePool;
	public AnimatedSprite flyer;

	/**
	 * Sets only the sprite pool. Every other field stays null, so objects built with this form
	 * must not read the managers or sprites.
	 */
	public SpriteParam(Pool spritePool) {
		super();
		this.spritePool = spritePool;
	}

	/**
	 * Leaves explosionSprite, exhaustSpritePool and flyer null.
	 */
	public SpriteParam(Pool spritePool, ScoreManager scoreManager,
			LifeManager lifeManager) {
		super();
		this.scoreManager = scoreManager;
		this.spritePool = spritePool;
		this.lifeManager = lifeManager;
	}
	
	public SpriteParam(Pool spritePool, ScoreManager scoreManager,
			LifeManager lifeManager, ExplosionSprite explosionSprite, Pool exhaustPool, AnimatedSprite flyer ) {
		super();
		this.spritePool = spritePool;
		this.explosionSprite = explosionSprite;
		this.lifeManager = lifeManager;
		this.scoreManager = scoreManager;
		this.exhaustSpritePool = exhaustPool;
		this.flyer = flyer;
	}

}
