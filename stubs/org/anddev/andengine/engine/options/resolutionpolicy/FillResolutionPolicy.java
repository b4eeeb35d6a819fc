// AndEngine stand-in: a resolution policy that sets nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
