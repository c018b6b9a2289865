/*
 * Picks the activity class from the screen property, then idles the main looper every 50 ms for up
 * to 20 seconds, until the view with id video_webview exists and has loaded a URL. Then it prints
 * that URL and the text of every visible TextView in the window and in the latest dialog, if one
 * is showing.
 */
package kaixin.zhuishu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the launcher activity named by -Dscreen (UVaTabActivity or UVaMainActivity) as Android
 * does, waits for its config fetch to answer and prints what the screen shows. Run it with
 * -Dtest=StartScreen; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // The value is appended to the package name. A misspelt name throws
        // ClassNotFoundException, and a class that is not an Activity makes asSubclass throw
        // ClassCastException.
        String screen = System.getProperty("screen", "UVaTabActivity");
        Activity activity = Robolectric.buildActivity(
                Class.forName("kaixin.zhuishu." + screen).asSubclass(Activity.class)).setup().get();
        WebView webView = null;
        // idle runs only tasks already on the main looper, so the sleep gives a fetch running
        // elsewhere time to answer. If nothing loads within the deadline, the loop just ends.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Looked up on every round, because the WebView may be added to the window after
            // setup.
            webView = activity.findViewById(R.id.video_webview);
            if (webView != null && shadowOf(webView).getLastLoadedUrl() != null) {
                break;
            }
        }
        System.out.println("== " + screen);
        System.out.println("WebView loads: " + (webView == null ? null : shadowOf(webView).getLastLoadedUrl()));
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // Skips any view that is hidden by itself or by an ancestor, or that has no visible area
        // on screen, together with everything below it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews, such as spacers, are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Children are walked depth-first in layout order, so the printed lines follow the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
