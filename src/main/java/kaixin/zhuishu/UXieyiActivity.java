/*
 * Shows R.string.xieyi_text in the text view of the shared document layout; UVaYinshiActivity uses
 * the same layout with another string.
 */
package kaixin.zhuishu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the user agreement.
 */
public class UXieyiActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document);
        ((TextView) findViewById(R.id.document_text)).setText(R.string.xieyi_text);
    }
}
