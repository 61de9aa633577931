/*
 * When the watched animation finishes, calls showTentacle and starts the swirl animating with 300
 * ms per frame.
 */
package unnamed;

import com.welmelor.windCaptain.ScyllaTentacle;

public final class ScyllaTentacleShowListener implements EntityFinishListener
{
    private ScyllaTentacle tentacle;
    
    public ScyllaTentacleShowListener(ScyllaTentacle tentacle)
    {
        this.tentacle = tentacle;
    }

    @Override
    public final void onFinished(AnimatedSprite pAnimatedSprite)
    {
        this.tentacle.showTentacle();
        this.tentacle.mSwirl.animate(300L);
    }
}
