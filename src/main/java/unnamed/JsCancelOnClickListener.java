/*
 * Cancels the stored JavaScript dialog result when the dialog button it is attached to is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelOnClickListener
  implements DialogInterface.OnClickListener
{
  private JsResult result;

  public JsCancelOnClickListener(JsResult result)
  {
    this.result = result;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.cancel();
  }
}
