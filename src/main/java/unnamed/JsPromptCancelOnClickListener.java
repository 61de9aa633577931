/*
 * Cancels the stored JavaScript prompt result when the button it is attached to is clicked,
 * whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelOnClickListener
  implements DialogInterface.OnClickListener
{
  private JsPromptResult result;

  public JsPromptCancelOnClickListener(JsPromptResult result)
  {
    this.result = result;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.cancel();
  }
}
