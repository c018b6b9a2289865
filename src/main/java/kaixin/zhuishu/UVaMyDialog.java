/*
 * Builds the consent text as a SpannableStringBuilder in which the agreement and privacy phrases
 * become clickable spans, each holding a reference to this dialog. The dialog is the click
 * listener of its own button, and a click dismisses it.
 */
package kaixin.zhuishu;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.webreader.ContextDialog;

/**
 * Consent dialog whose text links to the agreement and the privacy policy; its button closes it.
 */
public class UVaMyDialog extends ContextDialog {

    public UVaMyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_consent);
        String text = context.getString(R.string.consent_text);
        String agreement = context.getString(R.string.consent_agreement);
        String privacy = context.getString(R.string.consent_privacy);
        AgreementLinkSpan agreementSpan = new AgreementLinkSpan();
        agreementSpan.dialog = this;
        PrivacyLinkSpan privacySpan = new PrivacyLinkSpan();
        privacySpan.dialog = this;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // indexOf finds only the first occurrence of each phrase and gives -1 when the phrase is
        // absent. setSpan then rejects a negative start, so consent_text must contain both
        // phrases.
        int agreementStart = text.indexOf(agreement);
        int privacyStart = text.indexOf(privacy);
        // With EXCLUSIVE_EXCLUSIVE, text later inserted right at either edge of a phrase does not
        // join the link.
        builder.setSpan(agreementSpan, agreementStart, agreementStart + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = findViewById(R.id.consent_text);
        // Without LinkMovementMethod the spans would still be drawn, but taps on them would not
        // reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        findViewById(R.id.consent_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the consent button is registered with this listener, so any click that arrives here
        // closes the dialog.
        dismiss();
    }
}
