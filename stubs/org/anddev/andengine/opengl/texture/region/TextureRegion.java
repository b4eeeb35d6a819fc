// AndEngine stand-in: a region of a texture, with nothing to draw.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
}
