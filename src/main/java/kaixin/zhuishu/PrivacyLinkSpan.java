/*
 * Clickable text span, drawn blue without an underline, that opens UVaYinshiActivity through the
 * context of its ContextDialog.
 */
package kaixin.zhuishu;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.webreader.ContextDialog;

public class PrivacyLinkSpan extends URLSpan {
    public ContextDialog dialog;

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View v) {

        // dialog must be assigned before the span is clicked, or this dereference throws.
        Intent intent = new Intent(dialog.context, UVaYinshiActivity.class);
        dialog.context.startActivity(intent);

    }

    protected PrivacyLinkSpan() {
        // No URL is passed because onClick is overridden and never reads one.
        super((String) null);
    }
}
