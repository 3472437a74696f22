/*
 * Sets up one AndEngine screen with an 800 by 480 landscape camera, a bold font and one image from
 * the gfx asset folder, and shows that image as a sprite over a blue background. The engine calls
 * onCreateEngineOptions, onCreateResources and onCreateScene in that order, so the font and
 * texture region exist when the scene is built. Touching the sprite logs the touch phase and
 * removes the sprite from the scene.
 */
package cheatsheet;

import android.graphics.Typeface;
import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RelativeResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class GoodForSplash extends SimpleBaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	private BitmapTextureAtlas textureAtlast_Sprite;
	private ITextureRegion textureRegion_Sprite;
	private Sprite sprite;
	private Font mFont;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// True requests full screen, and RelativeResolutionPolicy with scale 1 fills the whole
		// available view, with the camera stretched to it.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RelativeResolutionPolicy(
						1), camera);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources() {

		// Asset names given to the region factory below are resolved under gfx/, so the image is
		// read from gfx/splashscreen.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Glyphs of the bold default typeface at size 32 are drawn into a 256 by 256 texture, and
		// load() must run before any Text uses the font.
		mFont = FontFactory.create(this.getFontManager(),
				this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		mFont.load();

		// The 1024 by 1024 atlas receives the image at its top-left corner (0, 0), so the image
		// must fit within those bounds.
		this.textureAtlast_Sprite = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024);
		this.textureRegion_Sprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlast_Sprite, this,
						"splashscreen.png", 0, 0);
		
		// Creating the region only places the image in the atlas. The atlas itself must be loaded
		// before the region can be drawn.
		this.textureAtlast_Sprite.load();

	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		final Scene scene = new Scene();
		scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// MULTILINE, CENTER
		final Text centerText = new Text(100, 40, this.mFont,
				"Hello AndEngine!\nYou can even have multilined text!",
				new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);

		// MULTILINE, LEFT - the default alignment
		final Text leftText = new Text(100, 170, this.mFont,
				"Also left aligned!\nLorem ipsum dolor sit amat...",
				new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);

		// MULTILINE, RIGHT
		final Text rightText = new Text(100, 300, this.mFont,
				"And right aligned!\nLorem ipsum dolor sit amat...",
				new TextOptions(HorizontalAlign.RIGHT), vertexBufferObjectManager);
		
		// The sprite sits at the scene origin and overrides onAreaTouched, which the scene calls
		// only for registered touch areas that a touch hits.
		sprite = new Sprite(0, 0, textureRegion_Sprite,mEngine.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float arg1, float arg2) {
				if (pSceneTouchEvent.isActionDown()) {
					Log.d("output", "Sprite area press down");
				} else if (pSceneTouchEvent.isActionMove()) {
					Log.d("output", "Sprite area Move");
				} else if (pSceneTouchEvent.isActionUp()) {
					Log.d("output", "Sprite area released");
				}
				// Any touch phase (down, move or up) detaches the sprite, so it disappears on the
				// first press. Returning true marks the event as handled.
				scene.detachChild(sprite);
	            
				return true;
			}
		};
		sprite.setCullingEnabled(true);
        // Registering the touch area is what routes touches to onAreaTouched. Attaching the sprite
        // only makes it visible.
        scene.registerTouchArea(sprite);
		scene.attachChild(sprite);

		return scene;
	}
}
