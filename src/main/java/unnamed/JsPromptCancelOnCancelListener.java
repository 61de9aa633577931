/*
 * Cancels the stored JavaScript prompt result when the prompt dialog is cancelled, for example by
 * the back key.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelOnCancelListener
  implements DialogInterface.OnCancelListener
{
  private JsPromptResult result;

  public JsPromptCancelOnCancelListener(JsPromptResult result)
  {
    this.result = result;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    this.result.cancel();
  }
}
