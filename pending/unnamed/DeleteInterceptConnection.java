/*
 * Wraps an InputConnection so that each deletion around the cursor is first offered to
 * DeleteHelper along with the text view's live Editable. The deletion reaches the wrapped
 * connection only when the helper reports that it did not handle it.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class DeleteInterceptConnection extends InputConnectionWrapper {
    public final TextView editText;

    public DeleteInterceptConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        super(inputConnection, false);
        this.editText = textView;
        // The editor info goes to the debug hook only when one is configured, so get() is never
        // reached otherwise.
        if (ImeDebugHook.isConfigured()) {
            ImeDebugHook.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        boolean handled = DeleteHelper.handleDeleteSurroundingText(this, editableText, i, i2, false);
        if (handled) {
            return true;
        }
        return super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        // The final true tells the helper that the lengths count code points, where the char-based
        // method above passes false.
        boolean handled = DeleteHelper.handleDeleteSurroundingText(this, editableText, i, i2, true);
        if (handled) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
