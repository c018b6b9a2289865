/*
 * Activity that shows a feedback text box and a submit button. Submitting reads the typed text,
 * shows a thank-you toast and closes the screen.
 */
package kaixin.zhuishu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class UVaFeedBack extends Activity {

    public EditText feedbackInput = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jianyiactivity);
        Button submitButton = findViewById(R.id.Vbut_help_feedback);
        // Kept in a field so the click listener can read it when the button is pressed.
        feedbackInput = findViewById(R.id.UVhelp_feedback);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String feedback = feedbackInput.getText().toString();
                try {
                    // The toast is shown before finish and stays visible after the activity
                    // closes.
                    Toast.makeText(UVaFeedBack.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();
                    UVaFeedBack.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
