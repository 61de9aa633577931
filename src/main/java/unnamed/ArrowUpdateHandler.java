/*
 * Per-frame update handler for an Arrow. It hides the arrow when its move finishes, reacts to
 * collisions with the wind and with the target, and removes the arrow once it is hidden. It reads
 * and changes the Arrow's public fields mMoveModifier, mWind, mTarget, mParam and mParent
 * directly.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Arrow;

public final class ArrowUpdateHandler implements UpdateHandler
{
    final Arrow arrow;
    
    public ArrowUpdateHandler(Arrow arrow)
    {
        this.arrow = arrow;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed)
    {
        // Once the move modifier has finished, the arrow is hidden, so the final check removes it
        // in this same call.
        if (this.arrow.isVisible() && this.arrow.mMoveModifier != null && this.arrow.mMoveModifier.isFinished())
        {
            this.arrow.setVisible(false);
        }
        
        if (this.arrow.isVisible())
        {
            // Hitting a visible wind stops the arrow's move, plays a two-frame animation timed 100
            // and 300 ms with an ArrowHideListener built on this handler, and hides the wind.
            if (this.arrow.mWind.isVisible() && this.arrow.collidesWith(this.arrow.mWind))
            {
                this.arrow.unregisterEntityModifier(this.arrow.mMoveModifier);
                
                long[] frameDurations = { 100, 300 };
                
                this.arrow.animate(frameDurations, 0, new ArrowHideListener(this));
                this.arrow.mWind.setVisible(false);
            }
            
            // This check still runs after a wind hit in the same call, because the wind branch
            // leaves the arrow visible.
            if (this.arrow.mTarget != null && this.arrow.collidesWith(this.arrow.mTarget.getCollisionArea()))
            {
                Log.i("Arrow", "hit ship");
                // When the damage result is zero or below, the parent moves to its next target
                // before the arrow is hidden.
                if (this.arrow.mTarget.calculateDamage(this.arrow.mParam.mDamage) <= 0)
                    this.arrow.mParent.toNextTarget();
                this.arrow.setVisible(false);
            }
        }
        
        // removeArrow is called on every update in which the arrow is not visible, whatever hid
        // it.
        if (!this.arrow.isVisible())
            this.arrow.removeArrow();
    }

    @Override
    public final void reset()
    {
        
    }
}
