/*
 * Shows a feedback form with a module label, a description field and a submit button. init binds
 * all three views to one TextOnClickListener that switches on view id. Tapping the module label
 * opens a single-choice list of four fixed modules and writes the pick into that label. The other
 * two views only show toasts, and nothing in this file reads the description text or sends it
 * anywhere.
 */
package com.android.fsapp.carmera.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.cog.pig.R;

public class FeedbackActivity extends FsActivity {
    private Button submitButton;
    private TextView moduleChoose;
    private EditText describeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run after setContentView, because it finds its views in this layout.
        setContentView(R.layout.feedback_activity);
        init();
    }

    private void init() {

        moduleChoose = (TextView) findViewById(R.id.feedback_module_choose);
        describeText = (EditText) findViewById(R.id.feedback_describe_text);
        submitButton = (Button) findViewById(R.id.submit_button);

        moduleChoose.setOnClickListener(new TextOnClickListener());
        describeText.setOnClickListener(new TextOnClickListener());
        submitButton.setOnClickListener(new TextOnClickListener());
    }

    private void dialogModule() {
        // Fixed choices. The picked entry's text goes straight into moduleChoose, and no index is
        // kept.
        final String items[] = {"Camera", "Video", "Beautify", "Other"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("FeedBack");
        // Item 0 is marked whenever the list opens, whatever the label currently shows.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                moduleChoose.setText(items[which]);

            }
        });
        // Cancel only dismisses, leaving the label as it was.
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private class TextOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // There is no default case, so taps from any other view do nothing.
            switch (v.getId()) {
                case R.id.feedback_module_choose:
                    dialogModule();
                    // The toast appears as the dialog opens, before any pick is made.
                    FsToast.makeText(FeedbackActivity.this, "1", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.feedback_describe_text:
                    FsToast.makeText(FeedbackActivity.this, "2", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.submit_button:
                    FsToast.makeText(FeedbackActivity.this, "3", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
