/*
 * Confirms the stored JavaScript prompt result with the text in the given EditText at the moment
 * of the click. The text is read only then, so edits made before the click are included.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptConfirmOnClickListener
  implements DialogInterface.OnClickListener
{
  private EditText editText;
  private JsPromptResult result;

  public JsPromptConfirmOnClickListener(JsPromptResult result, EditText editText)
  {
    this.result = result;
    this.editText = editText;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.confirm(this.editText.getText().toString());
  }
}
