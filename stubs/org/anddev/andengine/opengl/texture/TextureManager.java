// AndEngine stand-in: a texture manager with nothing to upload.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final Texture pTexture) {
	}
}
