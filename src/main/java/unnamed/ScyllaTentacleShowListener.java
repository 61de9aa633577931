package unnamed;

import com.welmelor.windCaptain.ScyllaTentacle;

public final class ScyllaTentacleShowListener implements ModifierListener
{
    private ScyllaTentacle tentacle;
    
    public ScyllaTentacleShowListener(ScyllaTentacle tentacle)
    {
        this.tentacle = tentacle;
    }

    @Override
    public final void onShowFinished(Modifier modifier)
    {
        this.tentacle.showTentacle();
        this.tentacle.mSwirl.animate(300L);
    }
}
