/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	boolean isLoadedToHardware();
}
