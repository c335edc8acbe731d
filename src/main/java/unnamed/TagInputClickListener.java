package unnamed;

import android.text.Editable;
import android.view.View;

import app.fragments.ChipHelper;

import kotlin.text.StringsKt;

public final class TagInputClickListener implements View.OnClickListener {
    public final int clickListenerType;
    public final Object target;

    public TagInputClickListener(int clickListenerType, Object target) {
        this.clickListenerType = clickListenerType;
        this.target = target;
    }

    @Override
    final public void onClick(View it) {
        // Type 0 only calls dismiss, while type 1 saves the typed tag first.
        switch(this.clickListenerType) {
            case 0:
                ((ChipHelper)this.target).dismiss();
                break;
            case 1:
                Editable text = ChipHelper.getEditTag((ChipHelper)this.target).getText();
                String tag = StringsKt.trim(text).toString();
                // Empty text adds nothing, but the listener still gets the current tags and dismiss
                // still runs.
                boolean flag = tag.length() > 0;
                if (flag) {
                    ((ChipHelper)this.target).tags.add(tag);
                }

                ChipHelper helper = (ChipHelper)this.target;
                // The listener receives the helper's own tags list.
                helper.tagListener.onTagsSelected(helper.tags);
                ((ChipHelper)this.target).dismiss();
                break;
            default:
                throw null;
        }
    }
}
