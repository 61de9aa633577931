/*
 * Per-frame check that deals 2 damage to the player the first time a shown tentacle touches the
 * player's collision area.
 */
package unnamed;

import com.welmelor.windCaptain.ScyllaTentacle;

public final class ScyllaTentacleCollisionHandler implements UpdateHandler
{
    private ScyllaTentacle tentacle;
    
    public ScyllaTentacleCollisionHandler(ScyllaTentacle tentacle)
    {
        this.tentacle = tentacle;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed)
    {
        if (this.tentacle.mShowTentacle && !this.tentacle.mCollideWthPlayer && this.tentacle.collidesWith(this.tentacle.mPlayer.getCollisionArea()))
        {
            // The flag is set before the damage is applied, so later frames do not hit again until
            // something clears it, as the detach task does.
            this.tentacle.mCollideWthPlayer = true;
            this.tentacle.mPlayer.calculateDamage(2);
        }
        
    }

    @Override
    public final void reset()
    {
        
    }
}
