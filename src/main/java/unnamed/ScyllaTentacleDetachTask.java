/*
 * Runnable that tears down a tentacle: it clears it from the ObjectControlSystem, resets its
 * collision flag, removes its swirl and update handler, and detaches the tentacle from the scene.
 */
package unnamed;

import com.welmelor.windCaptain.ObjectControlSystem;
import com.welmelor.windCaptain.ScyllaTentacle;

public final class ScyllaTentacleDetachTask implements Runnable
{
    private ScyllaTentacle tentacle;
    
    public ScyllaTentacleDetachTask(ScyllaTentacle tentacle)
    {
        this.tentacle = tentacle;
    }

    @Override
    public final void run()
    {
        ObjectControlSystem.getInstance().clearScyllaTentacle();
        this.tentacle.mCollideWthPlayer = false;
        // The swirl is moved off screen, detached, and then its reference is dropped.
        this.tentacle.mSwirl.setPosition(-1000, -1000);
        this.tentacle.mParam.mYoScene.mScene.detachChild(this.tentacle.mSwirl);
        this.tentacle.mSwirl = null;
        // The handler is unregistered before the field is nulled, because the call needs the
        // reference.
        this.tentacle.unregisterUpdateHandler(this.tentacle.mUpdateHandler);
        this.tentacle.mUpdateHandler = null;
        this.tentacle.mParam.mYoScene.mScene.detachChild(this.tentacle);
    }
}
