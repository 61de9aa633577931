// Stand-in for AndEngine GLES1's RatioResolutionPolicy: keeps the surface at the camera's aspect ratio (nothing to size here).
package unnamed;

public class ResolutionPolicy {
	public ResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
