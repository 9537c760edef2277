/*
 * Builds the title screen: a fixed back background, a foreground from BackgroundManager, a title
 * with a chicken icon, an info button, and three difficulty buttons. Each button has a star row
 * showing the rating DataStore holds for that difficulty. The scene starts in a loading state that
 * hides the menu until setLoading(false) is called from outside. Once loading ends, each
 * updateScene moves the camera 1 unit right and shifts every menu element by the same amount, then
 * passes the camera to BackgroundManager.update.
 */
package com.game.scene;

import android.util.Pair;

import com.game.chickenrun.BackgroundManager;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.IBackgroundEventListener;
import com.game.data.DataStore;
import com.game.sprites.characters.BackgroundSprite;
import com.game.sprites.characters.ChickenIconSprite;
import com.game.sprites.characters.InfoSprite;
import com.game.sprites.characters.LoadingSprite;
import com.game.sprites.characters.StartEasySprite;
import com.game.sprites.characters.StartHardSprite;
import com.game.sprites.characters.StartNormalSprite;
import com.game.sprites.characters.StartStarsSprite;
import com.game.sprites.characters.TitleSprite;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class StartScene extends Scene implements IScene, Scene.IOnSceneTouchListener {

	protected ZoomCamera mCamera;
	protected AnimatedSprite mStartEasy;
	protected AnimatedSprite mStartNormal;
	protected AnimatedSprite mStartHard;
	protected AnimatedSprite mEasyStars;
	protected AnimatedSprite mNormalStars;
	protected AnimatedSprite mHardStars;
	protected AnimatedSprite mInfo;
	protected Sprite mLoading;
	protected Sprite mTitle;
	protected Sprite mChicken;
	protected BackgroundManager mBgManager;
	protected boolean mIsLoading;

	public StartScene(ZoomCamera camera) {
		super(1);
		mCamera = camera;
		this.setOnSceneTouchListener(this);

		setBackground(new SpriteBackground(new BackgroundSprite(0, 0, GameTextureManager.BACKGROUND_START_BACK)));

		// The listener ignores its callback, so the manager is used here only to supply foreground
		// sprites and to be updated with the camera.
		mBgManager = new BackgroundManager(GameTextureManager.BACKGROUND_START_FORE, new IBackgroundEventListener() {

			@Override
			public void onNextBgAvailable(float pPosX, float pNextBgPosX) {
			}
		});

		// The sprites must exist before they are registered as touch areas and before setLoading
		// changes their visibility.
		addSprites();
		registerTouchArea(mStartEasy);
		registerTouchArea(mStartNormal);
		registerTouchArea(mStartHard);
		registerTouchArea(mInfo);
		// With binding on, a touch that starts on a button keeps being delivered to that button as
		// the finger moves.
		setTouchAreaBindingEnabled(true);
		mIsLoading = true;
		setLoading(mIsLoading);
	}

	private void addSprites() {
		int numBg = mBgManager.getNumBg();
		// The foreground sprites are added first, so the title and buttons added later draw above
		// them.
		for (int i = 0; i < numBg; i++) {
			addSprite(mBgManager.getBackground(i));
		}

		float height = Global.instance().getDisplayHeight();
		float width = Global.instance().getDisplayWidth();
		float wOffset, hOffset;

		mTitle = new TitleSprite(0, 0);
		wOffset = (width / 2) - mTitle.getWidth() / 2;
		// The title's top sits at a fifth of the free vertical space: a display height of 480 and
		// a title height of 130 give y = 70.
		hOffset = (height - mTitle.getHeight()) / 5;
		mTitle.setPosition(wOffset, hOffset);
		addSprite(mTitle);
		
		mInfo = new InfoSprite(0,0);
		mInfo.setPosition(Global.instance().getDisplayWidth() - (mInfo.getWidth() + 20), 20);
		addSprite(mInfo);

		mStartEasy = new StartEasySprite(0, 0);
		mStartNormal = new StartNormalSprite(0, 0);
		mStartHard = new StartHardSprite(0, 0);
		mEasyStars = new StartStarsSprite(0, 0);
		mNormalStars = new StartStarsSprite(0, 0);
		mHardStars = new StartStarsSprite(0, 0);

		float totalWidth = mStartEasy.getWidth() + mStartNormal.getWidth() + mStartHard.getWidth();
		// Three buttons leave four equal gaps: a width of 800 with buttons totalling 560 gives a
		// gap of 60, placing the first button at x = 60.
		float gap = ((width - totalWidth) / 4.0f);
		wOffset = gap;
		// With the title at y = 70 and 130 tall on a 480-high display, the buttons sit at 480 −
		// 200 + 100 = 380.
		hOffset = height - (mTitle.getHeight() + mTitle.getY()) + 100;
		mStartEasy.setPosition(wOffset, hOffset);
		Pair<Float, Float> posStars = getStarsPos(mStartEasy, mEasyStars);
		mEasyStars.setPosition(posStars.first, posStars.second);

		addSprite(mStartEasy);
		addSprite(mEasyStars);

		wOffset += mStartEasy.getWidth() + gap;
		mStartNormal.setPosition(wOffset, hOffset);
		posStars = getStarsPos(mStartNormal, mNormalStars);
		mNormalStars.setPosition(posStars.first, posStars.second);

		addSprite(mStartNormal);
		addSprite(mNormalStars);

		wOffset += mStartNormal.getWidth() + gap;
		mStartHard.setPosition(wOffset, hOffset);
		posStars = getStarsPos(mStartHard, mHardStars);
		mHardStars.setPosition(posStars.first, posStars.second);

		addSprite(mStartHard);
		addSprite(mHardStars);

		// These casts hold because all three star fields were created as StartStarsSprite above.
		setStarRatings((StartStarsSprite) mEasyStars, (StartStarsSprite) mNormalStars, (StartStarsSprite) mHardStars);

		mLoading = new LoadingSprite(0, 0);
		wOffset = (width / 2) - mLoading.getWidth() / 2;
		hOffset = height - (mLoading.getHeight() + 100);
		mLoading.setPosition(wOffset, hOffset);

		addSprite(mLoading);

		mChicken = new ChickenIconSprite(0, 0);
		// The chicken icon sits just left of the title, with its top at the title's vertical
		// middle.
		mChicken.setPosition(mTitle.getX() - mChicken.getWidth(), mTitle.getY() + mTitle.getHeight() / 2);
		addSprite(mChicken);
	}

	private void setStarRatings(StartStarsSprite easy, StartStarsSprite normal, StartStarsSprite hard) {
		easy.setRating(DataStore.getInstance().getStarRatingEasy());
		normal.setRating(DataStore.getInstance().getStarRatingNormal());
		hard.setRating(DataStore.getInstance().getStarRatingHard());
	}

	/**
	 * Centres the star row under its button, 20 px below the button's bottom edge, and returns
	 * both x and y.
	 */
	private Pair<Float, Float> getStarsPos(AnimatedSprite label, AnimatedSprite star) {
		final float GAP = 20;
		float centerLabel = label.getX() + label.getWidth() / 2;
		float posX = centerLabel - star.getWidth() / 2;
		float posY = label.getY() + label.getHeight() + GAP;
		return new Pair<Float, Float>(posX, posY);
	}

	/**
	 * The loading sprite is visible exactly when the buttons, stars and info button are hidden.
	 * The touch areas stay registered either way.
	 */
	public void setLoading(boolean loading) {
		mIsLoading = loading;
		mLoading.setVisible(loading);
		mStartEasy.setVisible(!loading);
		mStartNormal.setVisible(!loading);
		mStartHard.setVisible(!loading);
		mEasyStars.setVisible(!loading);
		mNormalStars.setVisible(!loading);
		mHardStars.setVisible(!loading);
		mInfo.setVisible(!loading);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent touchEvent) {
		// Returning false leaves scene touches unhandled; the buttons receive touches through
		// their registered touch areas.
		return false;
	}

	public void onSceneDisposed() {

	}

	@Override
	public void updateScene(float secondsElapsed) {
		
		if (!mIsLoading) {
			// The camera moves 1 unit per call rather than per second, so scroll speed follows the
			// frame rate. The loading sprite is not shifted because it is always hidden while this
			// branch runs.
			mCamera.setCenter(mCamera.getCenterX() + 1, mCamera.getCenterY());
			mTitle.setPosition(mTitle.getX() + 1, mTitle.getY());
			mStartEasy.setPosition(mStartEasy.getX() + 1, mStartEasy.getY());
			mStartNormal.setPosition(mStartNormal.getX() + 1, mStartNormal.getY());
			mStartHard.setPosition(mStartHard.getX() + 1, mStartHard.getY());
			mEasyStars.setPosition(mEasyStars.getX() + 1, mEasyStars.getY());
			mNormalStars.setPosition(mNormalStars.getX() + 1, mNormalStars.getY());
			mHardStars.setPosition(mHardStars.getX() + 1, mHardStars.getY());
			mChicken.setPosition(mChicken.getX() + 1, mChicken.getY());
			mInfo.setPosition(mInfo.getX() + 1, mInfo.getY());
			

			mBgManager.update(mCamera);
		}
	}

	protected void addSprite(IEntity sprite) {
		getTopLayer().addEntity(sprite);
	}

	@Override
	public void playMusic() {
	}

	@Override
	public void stopMusic() {
	}

}
