package app.webreader;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ContextDialog extends Dialog implements
        View.OnClickListener {

    public Context context;

    /**
     * Static accessor for the context field; it returns null unless something has assigned the
     * field.
     */
    public static Context getOwnerContext(ContextDialog dialog) {
        return dialog.context;
    }

    /**
     * Passes a null context to Dialog.
     */
    protected ContextDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
