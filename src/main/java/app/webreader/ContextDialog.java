/*
 * Dialog base that keeps the Context it was built with in a public field, so link spans can start
 * activities from it; its click handler does nothing.
 */
package app.webreader;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ContextDialog extends Dialog implements
        View.OnClickListener {

    public Context context;

    protected ContextDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }
}
