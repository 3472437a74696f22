/*
 * Creates a single AndEngine text label in a bold default typeface, either plain or with a white
 * outline, and attaches it to the scene. Each create call builds and loads a new font and replaces
 * copiedtext. Every setter and getter acts on the latest label, so one of the create methods must
 * run before any of them.
 */
package ext;

import android.graphics.Typeface;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class galvedexTextWidget {

	private BaseGameActivity activity;
	private BoundCamera mCamera;
	private Engine mEngine;
	private Scene scene;
	
	private Font mFont;
	
	private Text copiedtext;
	
	private StrokeFont mStrokeFont;
	
	private boolean isinit = false;
		
	int FONT_SIZE = 25;
	
	public galvedexTextWidget(BaseGameActivity activity,Engine mEngine, BoundCamera mCamera,Scene scene) {
		this.activity = activity;
		this.mEngine = mEngine;
		this.mCamera = mCamera;
		this.scene = scene;
		isinit = true;
	}
	
	
	public void onCreateText(int x,int y,String text,int fontsize){
		// Each create call overwrites the default size of 25.
		FONT_SIZE = fontsize;
		final VertexBufferObjectManager vertexBufferObjectManager = mEngine.getVertexBufferObjectManager();
		mFont = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE);
		mFont.load();
		
		if(text!=null || text!="")
		{		
			final Text leftText = new Text(x, y, this.mFont, text ,new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
			scene.attachChild(leftText);
			copiedtext = leftText;
		}		
		
		
	}
	
	public void onCreateTextWithStroke(int x,int y,String text,int fontsize){
		FONT_SIZE = fontsize;
		final VertexBufferObjectManager vertexBufferObjectManager = mEngine.getVertexBufferObjectManager();
		
		// Each font gets its own 256 by 256 bilinear atlas.
		final ITexture fontTexture = new BitmapTextureAtlas(mEngine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		final ITexture strokeFontTexture = new BitmapTextureAtlas(mEngine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		final ITexture fontTexture4StrokeFont = new BitmapTextureAtlas(mEngine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		mFont = new Font(mEngine.getFontManager(), fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, Color.BLACK);


		mFont.load();

		// Draws black glyphs with a 2 pixel white outline; this is the font the label uses, while
		// mFont is loaded alongside it.
		mStrokeFont = new StrokeFont(mEngine.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, Color.BLACK, 2, Color.WHITE);
		mStrokeFont.load();
		
		final Text textStroke = new Text(x, y, mStrokeFont, text, vertexBufferObjectManager);
		scene.attachChild(textStroke);
		copiedtext = textStroke;
	}
	
	public void setScale(int pScale){
		copiedtext.setScale(pScale);
	}
	
	/**
	 * The values reach AndEngine as float color components in its 0 to 1 range.
	 */
	public void setColor(int r,int g,int b,int a){
		copiedtext.setColor(r, g, b, a);		
	}
	
	public void setColor(int r,int g,int b){
		copiedtext.setColor(r, g, b);		
	}
	
	/**
	 * A Text built without an explicit length is sized by AndEngine to its initial string, so a
	 * longer string here exceeds its capacity.
	 */
	public void setText(String pText){
		copiedtext.setText(pText);
	}
	
	public String getText(){
		// getText returns a CharSequence, which is converted here to a String.
		return copiedtext.getText().toString();
	}
	
	public Text getTextObject(){
		return copiedtext;
	}
	

	public void setPosition(int x,int y){
		copiedtext.setPosition(x, y);
	}
	
	public Text getObject(){
		return copiedtext;
	}
	
	public int getX(){
		return (int) copiedtext.getX();
	}
	
	public int getY(){
		return (int) copiedtext.getY();
	}
	 
	
}
