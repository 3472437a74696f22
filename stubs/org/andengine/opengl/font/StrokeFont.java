/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class StrokeFont extends Font {
	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final Color pColor, final float pStrokeWidth, final Color pStrokeColor) {
		super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
