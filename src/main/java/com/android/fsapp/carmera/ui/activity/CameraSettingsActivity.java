/*
 * Shows the camera settings screen: a shutter-sound switch, plus rows that open pick lists for
 * front photo and video sizes, and for back sizes on devices with more than one camera. onCreate
 * inflates the layout. InitTextView then binds the rows, fills each size label from SystemSetCore
 * and restores the sound switch, and InitButton swaps in the switch listener that also toasts.
 * Every row tap goes to one TextViewOnClickListener that switches on view id. Each of the four
 * dialog methods reads a label list from SystemSetCore; a pick writes the chosen index back,
 * updates the label and toasts it. All values read or written here go through the SystemSetCore
 * singleton.
 */
package com.android.fsapp.carmera.ui.activity;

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
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.cog.pig.R;

/**
 * Implements OnCheckedChangeListener so the activity itself holds the sound-switch logic, which
 * both the startup listener and SwitchOnClickListener reach.
 */
public class CameraSettingsActivity extends FsActivity implements CompoundButton.OnCheckedChangeListener {
    private Button backButton;
    /**
     * Row labels bound to camera_settings_* ids; cameraBPS and cameraBVS stay null when the device
     * reports one camera or none.
     */
    private TextView cameraSS, cameraAMOFC, cameraFPS, cameraFVS,
            cameraT, cameraDF, cameraBPS, cameraBVS;
    /**
     * Value labels beside the size rows that show the current pick; chooseBps and chooseBvs are
     * bound only when more than one camera exists.
     */
    private TextView chooseFps, chooseFvs, chooseBps, chooseBvs;
    /**
     * switchAMOFC and switchT are looked up in InitButton but are given no listener.
     */
    private SwitchCompat switchSS, switchAMOFC, switchT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before InitTextView, since every findViewById there reads from
        // it. InitButton must run after InitTextView so that its listener replaces the one set
        // there.
        setContentView(R.layout.camera_settings);
        InitTextView();
        InitButton();
    }

    private void InitTextView() {
        // Read once; the value decides further down whether the back-camera rows are bound or
        // hidden.
        int tmpNum = Camera.getNumberOfCameras();

        cameraSS = (TextView) findViewById(R.id.camera_settings_ss);
        cameraAMOFC = (TextView) findViewById(R.id.camera_settings_amofc);
        cameraFPS = (TextView) findViewById(R.id.camera_settings_fps);
        cameraFVS = (TextView) findViewById(R.id.camera_settings_fvs);
        cameraT = (TextView) findViewById(R.id.camera_settings_t);
        chooseFps = (TextView) findViewById(R.id.camera_fps_choose);
        chooseFvs = (TextView) findViewById(R.id.camera_fvs_choose);
        // Hides the containers of these two rows, while their labels above are still bound and
        // given listeners.
        findViewById(R.id.camera_settings_amofc_bg).setVisibility(View.GONE);
        findViewById(R.id.camera_settings_t_bg).setVisibility(View.GONE);


        backButton = (Button) findViewById(R.id.camera_top_back);

        // Each view gets its own listener instance of one class that dispatches by id, so a new
        // row needs both a registration here and a case in TextViewOnClickListener.
        cameraSS.setOnClickListener(new TextViewOnClickListener());
        cameraAMOFC.setOnClickListener(new TextViewOnClickListener());
        cameraFPS.setOnClickListener(new TextViewOnClickListener());
        cameraFVS.setOnClickListener(new TextViewOnClickListener());
        cameraT.setOnClickListener(new TextViewOnClickListener());
        chooseFps.setOnClickListener(new TextViewOnClickListener());
        chooseFvs.setOnClickListener(new TextViewOnClickListener());
        backButton.setOnClickListener(new TextViewOnClickListener());
        /*添加默认值*/
        switchSS = (SwitchCompat) findViewById(R.id.switch_camera_ss);
        // The listener is set before setChecked. When the stored value differs from the layout
        // default, restoring it passes through onCheckedChanged and writes the same value back. No
        // toast shows at that point, because InitButton has not yet swapped in
        // SwitchOnClickListener.
        switchSS.setOnCheckedChangeListener(this);
        switchSS.setChecked(SystemSetCore.getInstance().getCameraSound());

        findViewById(R.id.camera_settings_df_bg).setVisibility(View.GONE);

        Camera.Size tmpSize;
        String tmpShowStr;
        // Back camera rows are only shown when the device has more than one camera
        if(tmpNum > 1) {
            cameraBPS = (TextView)findViewById(R.id.camera_settings_bps);
            cameraBVS = (TextView)findViewById(R.id.camera_settings_bvs);
            chooseBps = (TextView)findViewById(R.id.camera_bps_choose);
            chooseBvs = (TextView)findViewById(R.id.camera_bvs_choose);
            cameraBPS.setOnClickListener(new TextViewOnClickListener());
            cameraBVS.setOnClickListener(new TextViewOnClickListener());
            chooseBps.setOnClickListener(new TextViewOnClickListener());
            chooseBvs.setOnClickListener(new TextViewOnClickListener());
            // Each label is built by fetching the stored Camera.Size for that slot and turning it
            // into display text through getShowInfoBySize.
            tmpSize = SystemSetCore.getInstance().getSavePosSize(true);
            tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
            chooseBps.setText(tmpShowStr);
            tmpSize = SystemSetCore.getInstance().getSavePosVdoSize(true);
            tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
            chooseBvs.setText(tmpShowStr);
        } else {
            findViewById(R.id.camera_settings_bps_bg).setVisibility(View.GONE);
            findViewById(R.id.camera_settings_bvs_bg).setVisibility(View.GONE);
        }
        // Front rows are shown on every device, so their labels are always filled, whatever the
        // camera count.
        tmpSize = SystemSetCore.getInstance().getSaveFreSize(true);
        tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
        chooseFps.setText(tmpShowStr);
        tmpSize = SystemSetCore.getInstance().getSaveFreVdoSize(true);
        tmpShowStr = SystemSetCore.getInstance().getShowInfoBySize(tmpSize);
        chooseFvs.setText(tmpShowStr);
    }

    /**
     * Runs after InitTextView and replaces switchSS's checked listener with one that shows a toast
     * and still stores the sound setting through onCheckedChanged.
     */
    private void InitButton() {
        switchSS = (SwitchCompat) findViewById(R.id.switch_camera_ss);
        switchAMOFC = (SwitchCompat) findViewById(R.id.switch_camera_amofc);
        switchT = (SwitchCompat) findViewById(R.id.switch_camera_t);

        switchSS.setOnCheckedChangeListener(new SwitchOnClickListener());
    }

    private void dialogFps() {
        // The index stored by setFrtPicInd is a position in this array, so the list order must
        // match what SystemSetCore expects for that index.
        final String items[] = SystemSetCore.getInstance().getShowFrtPicSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");
        // The list opens with item 0 marked, not the stored choice. Tapping an item dismisses the
        // dialog at once, so there is no separate confirm step.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettingsActivity.this, items[which], Toast.LENGTH_SHORT).show();
                chooseFps.setText(items[which]);
                // Only the index is stored; the label text set above is for display only.
                SystemSetCore.getInstance().setFrtPicInd(which);
            }
        });
        // This button only dismisses and toasts, leaving the stored index unchanged.
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettingsActivity.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    private void dialogFvs() {
        // Same flow as dialogFps, but over the front video size list, storing the pick through
        // setFrtVdoInd.
        final String[] items = SystemSetCore.getInstance().getShowFrtVdoSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                chooseFvs.setText(items[which]);
                FsToast.makeText(CameraSettingsActivity.this, items[which], Toast.LENGTH_SHORT).show();
                SystemSetCore.getInstance().setFrtVdoInd(which);
            }
        });
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettingsActivity.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    private void dialogBps() {
        // Reached only from back-camera rows, which get listeners only when more than one camera
        // exists, so chooseBps is bound whenever this runs.
        final String items[] = SystemSetCore.getInstance().getShowPosPicSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                chooseBps.setText(items[which]);
                FsToast.makeText(CameraSettingsActivity.this, items[which], Toast.LENGTH_SHORT).show();
                SystemSetCore.getInstance().setPosPicInd(which);
            }
        });
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettingsActivity.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    private void dialogBvs() {
        // Same flow for back video sizes; as with dialogBps, it is reachable only on multi-camera
        // devices, where chooseBvs is bound.
        final String items[] = SystemSetCore.getInstance().getShowPosVdoSizeList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back photo size");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                chooseBvs.setText(items[which]);
                FsToast.makeText(CameraSettingsActivity.this, items[which], Toast.LENGTH_SHORT).show();
                SystemSetCore.getInstance().setPosVdoInd(which);
            }
        });
        builder.setPositiveButton("CANCEl", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FsToast.makeText(CameraSettingsActivity.this, "CANCEl", Toast.LENGTH_SHORT).show();
            }
        });
        builder.create().show();
    }

    /**
     * Stores the shutter-sound switch state; after InitButton it is reached through
     * SwitchOnClickListener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switch_camera_ss is handled; any other view id falls to default and stores nothing.
        switch (buttonView.getId()) {
            case R.id.switch_camera_ss:
                if (isChecked) {
                    SystemSetCore.getInstance().setCameraSound(true);
                } else {
                    SystemSetCore.getInstance().setCameraSound(false);
                }
                break;
            default:
                break;
        }
    }


    private class TextViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A row label and its value label share one case body, so tapping either side of a row
            // opens the same dialog.
            switch (v.getId()) {
                // Closes this screen. Picks are stored as soon as they are made in the dialogs, so
                // nothing needs saving here.
                case R.id.camera_top_back:
                    finish();
                    break;
                case R.id.camera_settings_ss:
                    FsToast.makeText(CameraSettingsActivity.this, "1", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_settings_amofc:
                    FsToast.makeText(CameraSettingsActivity.this, "2", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_settings_fps:
                    dialogFps();
                    break;
                case R.id.camera_fps_choose:
                    dialogFps();
                    break;
                case R.id.camera_settings_fvs:
                    dialogFvs();
                    // The toast is shown right after the dialog opens, before any item is picked.
                    FsToast.makeText(CameraSettingsActivity.this, "4", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.camera_fvs_choose:
                    dialogFvs();
                    FsToast.makeText(CameraSettingsActivity.this, "4", Toast.LENGTH_SHORT).show();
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
                    FsToast.makeText(CameraSettingsActivity.this, "7", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.camera_settings_df:
                    FsToast.makeText(CameraSettingsActivity.this, "8", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Listener that InitButton leaves on switchSS; it hands the sound switch on to
     * onCheckedChanged. The amofc and t cases never fire here because no listener is attached to
     * those switches.
     */
    private class SwitchOnClickListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.switch_camera_ss:
                    // Delegates to the activity first so the new state is stored, then shows open
                    // or close to match it.
                    CameraSettingsActivity.this.onCheckedChanged(buttonView, isChecked);
                    if (isChecked) {
                        FsToast.makeText(CameraSettingsActivity.this, "open", Toast.LENGTH_SHORT).show();
                    } else {
                        FsToast.makeText(CameraSettingsActivity.this, "close", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.switch_camera_amofc:
                    FsToast.makeText(CameraSettingsActivity.this, "3", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.switch_camera_t:
                    FsToast.makeText(CameraSettingsActivity.this, "4", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }
}
