/*
 * Turns the Done action in ChipHelper's tag field into a new chip. The trimmed text is added as a
 * chip and to the helper's tags list, then the field is cleared.
 */
package app.fragments;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TagEditorActionListener implements TextView.OnEditorActionListener {
    public final ChipHelper chipHelper;

    public TagEditorActionListener(ChipHelper chipHelper) {
        this.chipHelper = chipHelper;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Editable text = ChipHelper.getEditTag(this.chipHelper).getText();
        Intrinsics.checkNotNullExpressionValue(text, "editTag.text");
        String tag = StringsKt.trim(text).toString();
        boolean handled = true;
        // Example: "  cat " trims to "cat" and becomes a chip. Other actions or blank text return
        // false, so default handling goes on. Duplicates are not checked, so the same tag can be
        // added twice.
        if (actionId != EditorInfo.IME_ACTION_DONE || tag.isEmpty()) {
            handled = false;
        } else {
            ChipHelper.addChip(this.chipHelper, tag);
            this.chipHelper.tags.add(tag);
            ChipHelper.getEditTag(this.chipHelper).getText().clear();
        }
        return handled;
    }
}
