/*
 * Builds the end-of-run results screen. It reads the run's distance and corn count from DataStore
 * and scores the run as distance plus twice the corn count. It then saves a new best score and a
 * star rating for the current difficulty. Captions and a score column are placed once in the
 * constructor, each positioned relative to the element built before it. Afterwards, updateScene
 * shifts every element by however far the camera's left edge has moved, so the layout stays fixed
 * on screen while the camera scrolls.
 */
package com.game.scene;

import com.game.chickenrun.GameFontManager;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.data.DataStore;
import com.game.sound.GameSoundManager;
import com.game.sprites.characters.BackgroundSprite;
import com.game.sprites.scorescreen.BestScoreSprite;
import com.game.sprites.scorescreen.PhotoSprite;
import com.game.sprites.scorescreen.RestartSprite;
import com.game.sprites.scorescreen.TotalScoreSprite;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class ScoreScene extends Scene implements IScene, Scene.IOnSceneTouchListener {
	private ZoomCamera mCamera;
	/**
	 * Holds the camera's min X from the previous updateScene call. Because it starts at 0, the
	 * first update shifts everything by the camera's current min X.
	 */
	private float mCamPosX;

	private Text mYouFlewText;
	private Text mDistanceText;
	private Text mCollectedText;
	private Text mCornText;

	private Sprite mPhotoSprite;

	private Sprite mTotalScoreSprite;
	private Text mTotalScoreText;

	private Sprite mBestScoreSprite;
	private Text mBestScoreText;
	private Sprite mRestartSprite;

	public ScoreScene(ZoomCamera camera) {
		super(1);
		this.setOnSceneTouchListener(this);
		mCamera = camera;
		mCamPosX = 0;

		setBackground(new SpriteBackground(new BackgroundSprite(0, 0, GameTextureManager.BACKGROUND_SCORE)));

		int bestScore = DataStore.getInstance().getBestScore();
		int distance = DataStore.getInstance().getDistance();
		int cornCount = DataStore.getInstance().getCornCount();
		// Each corn is worth 2 points: 350 m with 40 corns gives 350 + 80 = 430.
		int totalScore = distance + cornCount * 2;
		// The best score is raised and saved before the text is built, so the displayed best
		// already includes this run. A tie leaves the stored value untouched.
		if (totalScore > bestScore) {
			bestScore = totalScore;
			DataStore.getInstance().saveBestScore(bestScore);
		}

		// Score bands map to stars: 200–499 gives 1, 500–799 gives 2, 800–1099 gives 3, 1100–1499
		// gives 4 and 1500 or more gives 5. Below 200 nothing is saved, and the 430 example earns
		// 1 star. Only the current difficulty's slot is written, whatever it held before.
		if(totalScore >= 200 && totalScore < 500) {
			switch(Global.instance().getDifficulty()) {
			case Easy:
				DataStore.getInstance().saveStarRatingEasy(1);
				break;
			case Normal:
				DataStore.getInstance().saveStarRatingNormal(1);
				break;
			case Hard:
				DataStore.getInstance().saveStarRatingHard(1);
			}
		} else if (totalScore >= 500 && totalScore < 800) {
			switch(Global.instance().getDifficulty()) {
			case Easy:
				DataStore.getInstance().saveStarRatingEasy(2);
				break;
			case Normal:
				DataStore.getInstance().saveStarRatingNormal(2);
				break;
			case Hard:
				DataStore.getInstance().saveStarRatingHard(2);
			}
		} else if(totalScore >= 800 && totalScore < 1100) {
			switch(Global.instance().getDifficulty()) {
			case Easy:
				DataStore.getInstance().saveStarRatingEasy(3);
				break;
			case Normal:
				DataStore.getInstance().saveStarRatingNormal(3);
				break;
			case Hard:
				DataStore.getInstance().saveStarRatingHard(3);
			}
		} else if(totalScore >= 1100 && totalScore < 1500) {
			switch(Global.instance().getDifficulty()) {
			case Easy:
				DataStore.getInstance().saveStarRatingEasy(4);
				break;
			case Normal:
				DataStore.getInstance().saveStarRatingNormal(4);
				break;
			case Hard:
				DataStore.getInstance().saveStarRatingHard(4);
			}
		} else if(totalScore >= 1500){
			switch(Global.instance().getDifficulty()) {
			case Easy:
				DataStore.getInstance().saveStarRatingEasy(5);
				break;
			case Normal:
				DataStore.getInstance().saveStarRatingNormal(5);
				break;
			case Hard:
				DataStore.getInstance().saveStarRatingHard(5);
			}
		}

		float x = 0;
		float y = 0;

		float startX = 0;

		// The photo's top sits at 5% of display height (24 px on a 480-high display), and the
		// captions are placed from its position.
		mPhotoSprite = new PhotoSprite(20.0f, (int) (Global.instance().getDisplayHeight() * 0.05));
		getTopLayer().addEntity(mPhotoSprite);

		// Distance
		x = (int) (mPhotoSprite.getX() + 10);
		// Captions start three quarters of the way down the photo, inset 10 px from its left edge.
		y = (int) (mPhotoSprite.getY() + mPhotoSprite.getHeight() * 0.75);
		mYouFlewText = new Text(x, y, GameFontManager.getInstance().getFont(GameFontManager.FONT_SANSSERIF_40_GRAY), "You flew");
		// Each red value starts where its gray label ends, and its leading space supplies the gap
		// between them.
		startX = mYouFlewText.getX() + mYouFlewText.getWidth();
		mDistanceText = new Text(startX, y, GameFontManager.getInstance().getFont(GameFontManager.FONT_SANSSERIF_40_RED), " " + Integer.toString(distance) + " m");

		x = (int) (mPhotoSprite.getX() + 10);
		// The second caption line starts directly below the distance text's height.
		y = (int) (mDistanceText.getY() + mDistanceText.getHeight());
		mCollectedText = new Text(x, y, GameFontManager.getInstance().getFont(GameFontManager.FONT_SANSSERIF_40_GRAY), "and ate");
		startX = mCollectedText.getX() + mCollectedText.getWidth();
		mCornText = new Text(startX, (int) (mDistanceText.getY() + mDistanceText.getHeight()), GameFontManager.getInstance().getFont(GameFontManager.FONT_SANSSERIF_40_RED), " " + Integer.toString(cornCount) + " corns");

		getTopLayer().addEntity(mYouFlewText);
		getTopLayer().addEntity(mDistanceText);
		getTopLayer().addEntity(mCollectedText);
		getTopLayer().addEntity(mCornText);

		// Total Score
		// ===========

		startX = Global.instance().getDisplayWidth() / 2.0f + 20;
		// The score column starts 20 px right of the display's centre. Each element stacks under
		// the previous one with a 10 px gap (20 px above the restart button), so the order of
		// construction matters.
		mTotalScoreSprite = new TotalScoreSprite(startX, 20.0f);

		mTotalScoreText = new Text(startX, mTotalScoreSprite.getY() + mTotalScoreSprite.getHeight() + 10, GameFontManager.getInstance().getFont(GameFontManager.FONT_SANSSERIF_70_WHITE),
				Integer.toString(totalScore));

		// Best Score
		// ==========
		mBestScoreSprite = new BestScoreSprite(startX, mTotalScoreText.getY() + mTotalScoreText.getHeight() + 10);

		mBestScoreText = new Text(startX, mBestScoreSprite.getY() + mBestScoreSprite.getHeight() + 10, GameFontManager.getInstance().getFont(GameFontManager.FONT_SANSSERIF_70_WHITE),
				Integer.toString(bestScore));

		// Button
		// ======
		mRestartSprite = new RestartSprite(startX, mBestScoreText.getY() + mBestScoreText.getHeight() + 20);
		// Registering the restart sprite as a touch area lets it receive touches itself; what a
		// touch does is decided by RestartSprite.
		registerTouchArea(mRestartSprite);

		// Put everything on top layer
		// ===========================

		getTopLayer().addEntity(mTotalScoreSprite);
		getTopLayer().addEntity(mBestScoreSprite);
		getTopLayer().addEntity(mRestartSprite);
		getTopLayer().addEntity(mTotalScoreText);
		getTopLayer().addEntity(mBestScoreText);
	}

	@Override
	public void onSceneDisposed() {
	}

	@Override
	public void playMusic() {
		GameSoundManager.getInstance().play(GameSoundManager.CHEER);
	}

	@Override
	public void stopMusic() {
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning true reports every scene touch as handled.
		return true;
	}

	@Override
	public void updateScene(float secondsElapsed) {
		// Adding the camera's left-edge movement since the last call to every x pins the layout to
		// the screen: a min X going from 100 to 103 moves each element 3 px right.
		float translate = mCamera.getMinX() - mCamPosX;
		mCamPosX = mCamera.getMinX();

		// Photo captions
		// ==============
		mYouFlewText.setPosition(mYouFlewText.getX() + translate, mYouFlewText.getY());
		mDistanceText.setPosition(mDistanceText.getX() + translate, mDistanceText.getY());
		mCollectedText.setPosition(mCollectedText.getX() + translate, mCollectedText.getY());
		mCornText.setPosition(mCornText.getX() + translate, mCornText.getY());

		// Score column
		// ============
		mTotalScoreText.setPosition(mBestScoreText.getX() + translate, mTotalScoreText.getY());
		mBestScoreText.setPosition(mBestScoreText.getX() + translate, mBestScoreText.getY());
		mTotalScoreSprite.setPosition(mTotalScoreSprite.getX() + translate, mTotalScoreSprite.getY());
		mBestScoreSprite.setPosition(mBestScoreSprite.getX() + translate, mBestScoreSprite.getY());

		mPhotoSprite.setPosition(mPhotoSprite.getX() + translate, mPhotoSprite.getY());
		mRestartSprite.setPosition(mRestartSprite.getX() + translate, mRestartSprite.getY());
	}
}
