/*
 * Starts each simple screen with Robolectric and checks what it shows or does: the feedback
 * submit, the text of the two document screens, and UBQuanxianActivity's bundled page, wake lock,
 * link routing and order of back-key steps.
 */
package kaixin.zhuishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5 (permissions page), 8, 9 and 16: feedback, agreement, privacy and permissions screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * One ACTION_DOWN back event, shared by every back-key call below.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void feedbackSubmitThanksAndCloses() {
        UVaFeedBack activity = Robolectric.buildActivity(UVaFeedBack.class).setup().get();
        ((EditText) activity.findViewById(R.id.UVhelp_feedback)).setText("更新快一点");
        // Submitting shows the thank-you toast and finishes the screen.
        activity.findViewById(R.id.Vbut_help_feedback).performClick();
        assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementAndPrivacyScreensShowTheirText() {
        UXieyiActivity agreement = Robolectric.buildActivity(UXieyiActivity.class).setup().get();
        // Only the opening words of each document are checked, so the rest of the text can change
        // freely.
        assertTrue(((TextView) agreement.findViewById(R.id.document_text)).getText().toString().startsWith("用户协议"));
        UVaYinshiActivity privacy = Robolectric.buildActivity(UVaYinshiActivity.class).setup().get();
        assertTrue(((TextView) privacy.findViewById(R.id.document_text)).getText().toString().startsWith("隐私政策"));
    }

    @Test
    public void permissionsPageLoadsTheBundledPageAndRoutesLinks() {
        ActivityController<UBQuanxianActivity> controller = Robolectric.buildActivity(UBQuanxianActivity.class).setup();
        UBQuanxianActivity activity = controller.get();
        // The permissions page loads its page from the app's assets.
        assertEquals("file:///android_asset/quanxian.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The wake lock is held once the activity is resumed, and the pause below must release it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A plain https link stays in the WebView and starts no activity.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://page.example/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A tel: link becomes an ACTION_VIEW intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("tel:10086"), intent.getData());
        // A load error hides the WebView.
        client.onReceivedError(activity.webView, -2, "down", "file:///android_asset/quanxian.html");
        assertEquals(View.GONE, activity.webView.getVisibility());
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void permissionsBackLeavesFullScreenThenGoesBackThenBlanksAndFinishes() {
        UBQuanxianActivity activity = Robolectric.buildActivity(UBQuanxianActivity.class).setup().get();
        View video = new View(activity);
        List<View> hidden = new ArrayList<>();
        activity.chromeClient.onShowCustomView(video, () -> hidden.add(video));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertSame(video, activity.videoContainer.getChildAt(0));
        assertEquals(View.GONE, activity.webView.getVisibility());
        shadowOf(activity.webView).setCanGoBack(true);
        // The first back press only leaves full screen: the callback runs, portrait and the
        // WebView return, and goBack is not called even though history exists.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(List.of(video), hidden);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(0, shadowOf(activity.webView).getGoBackInvocations());

        // The second press goes back in the WebView's history.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        // Once the WebView is hidden, back returns false without calling goBack, and the activity
        // finishes.
        activity.webView.setVisibility(View.GONE);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
        // With no history, back loads about:blank and returns false, and the activity finishes.
        shadowOf(activity.webView).setCanGoBack(false);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }
}
