/*
 * Settings screen for camera options. It shows saved picture and video sizes read from
 * SystemSetCore and lets the user pick new sizes from single-choice dialogs. Each pick is written
 * back as an index through a SystemSetCore setter. onCreate sets the layout, then InitTextView
 * wires the rows and fills the size labels, then InitButton wires the switches. The bps and bvs
 * rows are wired and filled only when the device reports more than one camera. The remaining rows
 * and the first switch only show toasts.
 */
package com.android.fsapp.carmera.ui.view;

import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.carmera.core.SystemSetCore;
import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.ui.base.FsUiLayoutActivity;
import com.cog.pig.R;

public class CameraSettings extends FsUiLayoutActivity {
    private Button backButton;
    private TextView cameraSS;
    private TextView cameraAMOFC;
    private TextView cameraFPS;
    private TextView cameraFVS;
    /**
     * cameraBPS, cameraBVS, chooseBps and chooseBvs are assigned only on multi-camera devices, so
     * they stay null otherwise.
     */
    private TextView cameraBPS;
    private TextView cameraBVS;
    private TextView cameraT;
    private TextView cameraDF;

    /**
     * These labels show the current size text and are updated when a size is picked in a dialog.
     */
    private TextView chooseFps;
    private TextView chooseFvs;
    private TextView chooseBps;
    private TextView chooseBvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_settings);
        InitTextView();
        InitButton();
    }

    private void InitTextView() {
        // Read once through the android.hardware.Camera API; it decides below whether the bps and
        // bvs rows are set up.
        int tmpNum = Camera.getNumberOfCameras();

        cameraSS = (TextView) findViewById(R.id.camera_settings_ss);
        cameraAMOFC = (TextView) findViewById(R.id.camera_settings_amofc);
        cameraFPS = (TextView) findViewById(R.id.camera_settings_fps);
        cameraFVS = (TextView) findViewById(R.id.camera_settings_fvs);
        cameraT = (TextView) findViewById(R.id.camera_settings_t);

        chooseFps = (TextView) findViewById(R.id.camera_fps_choose);
        chooseFvs = (TextView) findViewById(R.id.camera_fvs_choose);

        backButton = (Button)findViewById(R.id.camera_top_back);

        cameraSS.setOnClickListener(new TextViewOnClickListener());
        cameraAMOFC.setOnClickListener(new TextViewOnClickListener());
        cameraFPS.setOnClickListener(new TextViewOnClickListener());
        cameraFVS.setOnClickListener(new TextViewOnClickListener());
        cameraT.setOnClickListener(new TextViewOnClickListener());

        chooseFps.setOnClickListener(new TextViewOnClickListener());
        chooseFvs.setOnClickListener(new TextViewOnClickListener());

        backButton.setOnClickListener(new TextViewOnClickListener());
        // Back camera options only exist on devices with more than one camera
        if (tmpNum > 1){
            cameraBPS = (TextView) findViewById(R.id.camera_settings_bps);
            cameraBVS = (TextView) findViewById(R.id.camera_settings_bvs);
            chooseBps = (TextView) findViewById(R.id.camera_bps_choose);
            chooseBvs = (TextView) findViewById(R.id.camera_bvs_choose);
            cameraBPS.setOnClickListener(new TextViewOnClickListener());
            cameraBVS.setOnClickListener(new TextViewOnClickListener());
            chooseBps.setOnClickListener(new TextViewOnClickListener());
            chooseBvs.setOnClickListener(new TextViewOnClickListener());

            // Each label is filled in two steps: read the saved Camera.Size, then format it with
            // getShowInfoBySize. The same pattern repeats for the video size and for the fps and
            // fvs rows below.
            Camera.Size tmpSize = SystemSetCore.getInstance().getSavePosSize(true);
            String tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
            chooseBps.setText(tmpShowStr);

            tmpSize = SystemSetCore.getInstance().getSavePosVdoSize(true);
            tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
            chooseBvs.setText(tmpShowStr);
        }
        // The fps and fvs labels are filled on every device, whatever the camera count.
        Camera.Size tmpSize = SystemSetCore.getInstance().getSaveFreSize(true);
        String tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
        chooseFps.setText(tmpShowStr);

        tmpSize = SystemSetCore.getInstance().getSaveFreVdoSize(true);
        tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
        chooseFvs.setText(tmpShowStr);
    }

    /**
     * All three switches are looked up, but only switchSS gets a listener, so toggling the other
     * two reaches no handler.
     */
    private void InitButton() {
        switchSS = (SwitchCompat) findViewById(R.id.switch_camera_ss);
        switchAMOFC = (SwitchCompat) findViewById(R.id.switch_camera_amofc);
        switchT = (SwitchCompat) findViewById(R.id.switch_camera_t);

        switchSS.setOnCheckedChangeListener(new SwitchOnClickListener());
    }

    private class TextViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A settings row and its label open the same dialog, so tapping either one works. An
            // id not matched here is ignored.
            switch (v.getId()) {
                case R.id.camera_settings_ss:
                    FsToast.makeText(CameraSettings.this, "1", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_settings_amofc:
                    FsToast.makeText(CameraSettings.this, "2", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_settings_fps:
                    dialogFps();
                    break;
                case R.id.camera_fps_choose:
                    dialogFps();
                    break;
                case R.id.camera_settings_fvs:
                    dialogFvs();
                    // Picking from the fvs dialog also shows its own toast; this toast is shown as
                    // soon as the dialog opens.
                    FsToast.makeText(CameraSettings.this, "4", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_fvs_choose:
                    dialogFvs();
                    FsToast.makeText(CameraSettings.this, "4", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_settings_bps:
                    dialogBps();
                    break;
                case R.id.camera_bps_choose:
                    dialogBps();
                    break;
                case R.id.camera_settings_bvs:
                    dialogBvs();
                    break;
                case R.id.camera_bvs_choose:
                    dialogBvs();
                    break;
                case R.id.camera_settings_t:
                    FsToast.makeText(CameraSettings.this, "7", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_settings_df:
                    FsToast.makeText(CameraSettings.this, "8", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_top_back:
                    FsToast.makeText(CameraSettings.this, "8", Toast.LENGTH_SHORT).show();
                    // A toast is shown first, then finish() closes the screen.
                    finish();
                    break;
            }


        }
    }

        /**
         * Builds the dialog from getShowFrtPicSizeList; the index the user picks is stored with
         * setFrtPicInd. For example, with three items, tapping the second gives which = 1, so the
         * label shows items[1] and index 1 is saved.
         */
        private void dialogFps() {
        final String[] items = SystemSetCore.getInstance().getShowFrtPicSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");

        // The initially checked entry is always index 0, whatever size is currently saved.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // items is final so this listener can read it when the user picks an entry.
                FsToast.makeText(CameraSettings.this, items[which], Toast.LENGTH_SHORT).show();
                chooseFps.setText(items[which]);
                SystemSetCore.getInstance().setFrtPicInd(which);
            }
        });
        // This button sits in the positive-button slot but only dismisses the dialog and shows a
        // toast; no setting changes.
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettings.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    /**
     * Follows the same pattern as dialogFps, using the list from getShowFrtVdoSizeList, the
     * chooseFvs label and setFrtVdoInd.
     */
    private void dialogFvs() {
        final String[] items = SystemSetCore.getInstance().getShowFrtVdoSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");

        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                chooseFvs.setText(items[which]);
                FsToast.makeText(CameraSettings.this, items[which], Toast.LENGTH_SHORT).show();
                SystemSetCore.getInstance().setFrtVdoInd(which);
            }
        });
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettings.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    /**
     * Opened only from the bps rows, which get listeners only on multi-camera devices, so
     * chooseBps is assigned whenever this runs.
     */
    private void dialogBps() {
        final String[] items = SystemSetCore.getInstance().getShowPosPicSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");

        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                chooseBps.setText(items[which]);
                FsToast.makeText(CameraSettings.this, items[which], Toast.LENGTH_SHORT).show();
                // which indexes the array returned by getShowPosPicSizeList, so the saved index
                // follows that list's order.
                SystemSetCore.getInstance().setPosPicInd(which);
            }
        });
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettings.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    /**
     * Follows the same pattern as dialogBps, using getShowPosVdoSizeList, the chooseBvs label and
     * setPosVdoInd; like dialogBps, it is reachable only on multi-camera devices.
     */
    private void dialogBvs() {
        final String[] items = SystemSetCore.getInstance().getShowPosVdoSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");

        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                chooseBvs.setText(items[which]);
                FsToast.makeText(CameraSettings.this, items[which], Toast.LENGTH_SHORT).show();
                SystemSetCore.getInstance().setPosVdoInd(which);
            }
        });
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                FsToast.makeText(CameraSettings.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    /**
     * Declared here but assigned in InitButton, which onCreate calls after InitTextView.
     */
    private SwitchCompat switchSS;
    private SwitchCompat switchAMOFC;
    private SwitchCompat switchT;


    /**
     * Routes switch changes by view id. Only switchSS is registered, so the amofc and t cases are
     * not reached through InitButton.
     */
    private class SwitchOnClickListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.switch_camera_ss:
                    // isChecked is the switch's new state after the toggle, so "open" means it was
                    // just turned on.
                    if (isChecked) {
                        FsToast.makeText(CameraSettings.this, "open", Toast.LENGTH_SHORT).show();
                    } else {
                        FsToast.makeText(CameraSettings.this, "close", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.switch_camera_amofc:
                    FsToast.makeText(CameraSettings.this, "3", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.switch_camera_t:
                    FsToast.makeText(CameraSettings.this, "4", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
