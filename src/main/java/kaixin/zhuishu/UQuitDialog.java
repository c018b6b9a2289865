/*
 * Centered dialog whose content view the caller supplies. On creation it finds the cancel and OK
 * buttons, a text view and an ad container in that view. It starts a native ad load into the
 * container and fills the text view with styled, clickable text. Both buttons forward their clicks
 * to the OnDialogClickListener, which decides what each one does from the view it receives.
 */
package kaixin.zhuishu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.NativeAdLoader;

public class UQuitDialog extends Dialog
        implements View.OnClickListener {

    public OnDialogClickListener listener;
    public FrameLayout adContainer;

    public UQuitDialog(Context context, int windowWidth,
                       int windowHeight, View contentView, int style, final OnDialogClickListener listener) {
        // style is the theme resource handed to Dialog.
        super(context, style);

        // The content view must contain the ids looked up in onCreate, or those lookups return
        // null.
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only gravity is changed on the window attributes.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cancelButton = findViewById(R.id.textView_canel);
        TextView okButton = findViewById(R.id.textview_ok);
        TextView bottomTextView = findViewById(R.id.mtextview);
        adContainer = findViewById(R.id.express_2_ad_container);
        // The loader gets the application's current activity. That is null if no activity has been
        // created or resumed since the last pause, so the dialog is shown from a resumed activity.
        NativeAdLoader adLoader = new NativeAdLoader(UEApplicationController.getInstance().getCurrentActivity(), adContainer);
        adLoader.loadAd();

        String s = "";
        // The builder wraps s. The link spans below are drawn blue without an underline and the
        // two foreground spans are drawn gray, each at offsets found by indexOf in s.
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        int startIndex = s.indexOf("");
        int startIndex2 = s.indexOf("");
        int startIndex3 = s.indexOf("");
        s.indexOf("");
        int startIndex4 = s.indexOf("");
        int endIndex4 = s.indexOf("");

        // Each link span overrides onClick with an empty body, so a tap gets only the styling and
        // URLSpan never opens a URL.
        builder.setSpan(new URLSpan("") {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
            }

        }, startIndex2, startIndex2 + "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new URLSpan("") {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
            }

        }, startIndex3, startIndex3 + "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new URLSpan("") {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
            }

        }, startIndex4, startIndex4 + "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan grayForegroundColorSpan2 = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan grayForegroundColorSpan = new ForegroundColorSpan(Color.GRAY);
        builder.setSpan(grayForegroundColorSpan, startIndex, startIndex + "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(grayForegroundColorSpan2, endIndex4, endIndex4 + "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the spans' onClick; without it the links would
        // not respond.
        bottomTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bottomTextView.setTextSize(14);
        bottomTextView.setText(builder);
        // Both buttons use this dialog as their listener and onClick passes the view on, so the
        // caller's listener must compare view ids. A null listener makes taps throw.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface OnDialogClickListener {
        void onClick(View view);
    }

}
