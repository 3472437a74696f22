/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.extension.tmx;

public class TMXTileProperty {
	private final String mName;
	private final String mValue;

	public TMXTileProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
