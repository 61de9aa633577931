// Stand-in for AndEngine GLES1's AnimatedSprite.IAnimationListener: told when a finite animation has played out.
package unnamed;

public interface EntityFinishListener {
	void onFinished(AnimatedSprite pAnimatedSprite);
}
