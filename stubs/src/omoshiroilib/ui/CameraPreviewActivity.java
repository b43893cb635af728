/*
 * Stand-in for the omoshiroilib filter and camera library, which no registry here serves.
 * The library's camera screen drives the camera device through a GL renderer; this one only
 * opens.
 */
package omoshiroilib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CameraPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Camera");
        setContentView(textView);
    }
}
