/*
 * Shows R.string.yinshi_text in the text view of the shared document layout; UXieyiActivity uses
 * the same layout with another string.
 */
package kaixin.zhuishu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the privacy policy.
 */
public class UVaYinshiActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document);
        ((TextView) findViewById(R.id.document_text)).setText(R.string.yinshi_text);
    }
}
