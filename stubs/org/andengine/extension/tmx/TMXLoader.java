/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads an orthogonal Tiled map with CSV layer data from the assets, and tells the listener of each
 * placed tile whose tile has properties.
 */
public class TMXLoader {
	private final AssetManager mAssetManager;
	private final ITMXTilePropertiesListener mTMXTilePropertyListener;

	/**
	 * The texture manager, texture options and vertex buffer manager are ignored, whereas
	 * AndEngine uses them to load tileset images and build drawable layers.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final TextureOptions pTextureOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager, final ITMXTilePropertiesListener pTMXTilePropertyListener) {
		this.mAssetManager = pAssetManager;
		this.mTMXTilePropertyListener = pTMXTilePropertyListener;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws IOException {
		final TMXTiledMap map = new TMXTiledMap();
		final HashMap<Integer, TMXProperties<TMXTileProperty>> tileProperties = new HashMap<Integer, TMXProperties<TMXTileProperty>>();
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			int tileWidth = 0, tileHeight = 0, firstGlobalTileID = 0, tileGlobalID = 0, columns = 0, rows = 0;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				final String tag = parser.getName();
				if (tag.equals("map")) {
					tileWidth = Integer.parseInt(parser.getAttributeValue(null, "tilewidth"));
					tileHeight = Integer.parseInt(parser.getAttributeValue(null, "tileheight"));
				} else if (tag.equals("tileset")) {
					firstGlobalTileID = Integer.parseInt(parser.getAttributeValue(null, "firstgid"));
				} else if (tag.equals("tile") && parser.getAttributeValue(null, "id") != null) {
					tileGlobalID = firstGlobalTileID + Integer.parseInt(parser.getAttributeValue(null, "id"));
					tileProperties.put(tileGlobalID, new TMXProperties<TMXTileProperty>());
				} else if (tag.equals("property") && tileProperties.containsKey(tileGlobalID)) {
					tileProperties.get(tileGlobalID).add(new TMXTileProperty(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value")));
				} else if (tag.equals("layer")) {
					columns = Integer.parseInt(parser.getAttributeValue(null, "width"));
					rows = Integer.parseInt(parser.getAttributeValue(null, "height"));
				} else if (tag.equals("data")) {
					final TMXLayer layer = new TMXLayer(columns * tileWidth, rows * tileHeight);
					map.getTMXLayers().add(layer);
					// Only comma-separated layer data is read here; AndEngine also decodes base64
					// layer data, including gzip or zlib compressed data.
					final String[] ids = parser.nextText().trim().split("\\s*,\\s*");
					for (int i = 0; i < ids.length; i++) {
						final TMXProperties<TMXTileProperty> properties = tileProperties.get(Integer.parseInt(ids[i]));
						if (properties != null && this.mTMXTilePropertyListener != null) {
							final TMXTile tile = new TMXTile(i % columns * tileWidth, i / columns * tileHeight);
							this.mTMXTilePropertyListener.onTMXTileWithPropertiesCreated(map, layer, tile, properties);
						}
					}
				}
			}
		} catch (final XmlPullParserException e) {
			// Parse errors come out as IOException here, while AndEngine's loadFromAsset reports
			// load failures as TMXLoadException.
			throw new IOException(e);
		}
		return map;
	}

	public interface ITMXTilePropertiesListener {
		void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile,
				TMXProperties<TMXTileProperty> pTMXTileProperties);
	}
}
