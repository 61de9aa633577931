// Stand-in for AndEngine GLES1's EngineOptions.ScreenOrientation.
package unnamed;

public enum ScreenOrientation {
	LANDSCAPE,
	PORTRAIT
}
