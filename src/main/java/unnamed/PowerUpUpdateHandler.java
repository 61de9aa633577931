/*
 * Per-frame handler for a PowerUp. It hides the power-up when its move finishes; on contact with
 * the player ship it plays a sound, applies the bonus and hides the power-up.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.PowerUp;

public final class PowerUpUpdateHandler implements UpdateHandler
{
    private PowerUp powerUp;
    
    public PowerUpUpdateHandler(PowerUp powerUp)
    {
        this.powerUp = powerUp;
    }
    @Override
    public final void onUpdate(float pSecondsElapsed)
    {
        if (this.powerUp.isVisible() && this.powerUp.mMoveModifier != null && this.powerUp.mMoveModifier.isFinished())
            this.powerUp.setVisible(false);
        
        // Visibility is checked first, so a power-up hidden by a finished move or an earlier
        // pickup cannot grant its bonus again.
        if (this.powerUp.isVisible() && this.powerUp.collidesWith(this.powerUp.mPlayerShip.getCollisionArea()))
        {
            Log.i("PowerUp", "collide with ship");
            this.powerUp.mParam.mYoScene.playSound("SeLevelUp");
            this.powerUp.calculateBonus();
            this.powerUp.setVisible(false);
        }
    }
    @Override
    public final void reset()
    {
        
    }
}
