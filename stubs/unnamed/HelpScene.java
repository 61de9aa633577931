// Stand-in for AndEngine GLES1's CameraScene under the name StageSelectScene uses: the camera scene of MenuScene.
package unnamed;

public class HelpScene extends MenuScene {
	public HelpScene(BaseCamera pCamera) {
		super(pCamera);
	}
}
