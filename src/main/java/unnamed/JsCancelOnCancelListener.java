/*
 * Cancels the stored JavaScript dialog result when the dialog is cancelled, for example by the
 * back key.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelOnCancelListener
  implements DialogInterface.OnCancelListener
{
  private JsResult result;

  public JsCancelOnCancelListener(JsResult result)
  {
    this.result = result;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    this.result.cancel();
  }
}
