// AndEngine stand-in: a texture that holds no pixels.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight) {
	}
}
