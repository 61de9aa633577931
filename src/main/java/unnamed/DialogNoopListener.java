package unnamed;

import android.content.DialogInterface;

import com.google.ads.internal.j$a;

public final class DialogNoopListener
  implements DialogInterface.OnClickListener
{
  /**
   * The owner is accepted but not kept.
   */
  public DialogNoopListener(j$a owner)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Nothing to do; the dialog simply closes.
  }
}
