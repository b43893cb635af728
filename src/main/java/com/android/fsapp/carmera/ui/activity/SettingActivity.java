/*
 * Shows the app settings menu: a random-colors switch, a theme color picker, and rows that open
 * the camera settings, about and feedback screens. initTextView binds every row to one
 * TextViewOnClickListener keyed on view id. It also restores the switch from SystemSetCore, builds
 * a ColorPicker seeded with the stored theme color, and hides the rows that are not offered. The
 * theme colors row calls onMoreSelected, which shows the picker; its OK button saves the chosen
 * color to SystemSetCore and keeps it in colorThem.
 */
package com.android.fsapp.carmera.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.carmera.base.BaseManager;
import com.android.fsapp.carmera.core.SystemSetCore;
import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.android.fsapp.mainlibs.ui.FsActivityManager;
import com.cog.pig.R;
import com.xinlan.imageeditlibrary.editimage.ui.ColorPicker;

public class SettingActivity extends FsActivity implements CompoundButton.OnCheckedChangeListener {
    private TextView themeSetting, themeColors, cameraSettings,
            savePhotoLocation, photoStorage, about, feedBack;
    private Button settingBack;
    private SwitchCompat randomColors;
    /**
     * Last color confirmed in the picker during this activity's life. It is 0 until OK is pressed,
     * so at startup it does not hold the stored theme color.
     */
    public int colorThem;
    /**
     * Built once in initTextView and reused by every onMoreSelected call, so it keeps its last
     * state between openings.
     */
    private ColorPicker mColorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        initTextView();
    }

    private void initTextView() {
        themeSetting = (TextView) findViewById(R.id.settings_theme_settting);
        randomColors = (SwitchCompat) findViewById(R.id.switch_random_colors);
        themeColors = (TextView) findViewById(R.id.settings_theme_colors);
        cameraSettings = (TextView) findViewById(R.id.settings_camera_settings);
        savePhotoLocation = (TextView) findViewById(R.id.settings_saving_photo_location);
        photoStorage = (TextView) findViewById(R.id.settings_photo_storage_path);
        about = (TextView) findViewById(R.id.settings_about);
        feedBack = (TextView) findViewById(R.id.settings_feedback);
        settingBack = (Button) findViewById(R.id.setting_top_back);

        themeSetting.setOnClickListener(new TextViewOnClickListener());
        themeColors.setOnClickListener(new TextViewOnClickListener());
        cameraSettings.setOnClickListener(new TextViewOnClickListener());
        savePhotoLocation.setOnClickListener(new TextViewOnClickListener());
        photoStorage.setOnClickListener(new TextViewOnClickListener());
        about.setOnClickListener(new TextViewOnClickListener());
        feedBack.setOnClickListener(new TextViewOnClickListener());
        settingBack.setOnClickListener(new TextViewOnClickListener());

        // The listener is set before the switch is restored. When the stored value differs from
        // the layout default, the restore passes through onCheckedChanged and writes the same
        // value back.
        randomColors.setOnCheckedChangeListener(this);
        randomColors.setChecked(SystemSetCore.getInstance().getRandomColor());
        int color = SystemSetCore.getInstance().getThemeColor();

        // Splits the packed color into channels and drops any alpha byte. For example, 0xFF3366CC
        // gives r = 0x33 (51), g = 0x66 (102) and b = 0xCC (204).
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0xff00) >> 8;
        int b = (color & 0xff);
        mColorPicker = new ColorPicker(this, r, g, b);

        /*隐藏不用的设置项*/
        savePhotoLocation.setVisibility(View.GONE);
        photoStorage.setVisibility(View.GONE);
        findViewById(R.id.settings_saving).setVisibility(View.GONE);
        findViewById(R.id.Setting_Line).setVisibility(View.GONE);
        findViewById(R.id.switch_save_photo).setVisibility(View.GONE);
        findViewById(R.id.settings_saving_photo_location_bg).setVisibility(View.GONE);
        findViewById(R.id.settings_feedback_bg).setVisibility(View.GONE);
        findViewById(R.id.settings_theme_settting_bg).setVisibility(View.GONE);
        themeSetting.setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switch_random_colors is handled; any other id stores nothing.
        switch (buttonView.getId()) {
            case R.id.switch_random_colors:
                if (isChecked) {
                    SystemSetCore.getInstance().setRandomColor(true);
                } else {
                    SystemSetCore.getInstance().setRandomColor(false);
                }
                break;
            default:
                break;
        }
    }

    private class TextViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Closes this screen. The switch and the color are already stored as they change,
                // so nothing is saved here.
                case R.id.setting_top_back:
                    finish();
                    break;
                case R.id.settings_theme_settting:
                    FsToast.makeText(SettingActivity.this, "1", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.settings_random_colors:
                    FsToast.makeText(SettingActivity.this, "2", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.settings_theme_colors:
                    FsToast.makeText(SettingActivity.this, "3", Toast.LENGTH_SHORT).show();
                    // Opens the color picker. The theme color is stored only when the picker's OK
                    // button is pressed, not on this tap.
                    onMoreSelected(1);
                    break;
                case R.id.settings_camera_settings:
                    FsToast.makeText(SettingActivity.this, "4", Toast.LENGTH_SHORT).show();
                    // Camera settings and about open through FsActivityManager using BaseManager
                    // keys, while feedback below starts FeedbackActivity directly with an Intent.
                    FsActivityManager.getInstance().SkipActivity(SettingActivity.this, BaseManager.AC_CAMMER_SETTING, 0, null);
                    break;
                case R.id.settings_saving_photo_location:
                    FsToast.makeText(SettingActivity.this, "5", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.settings_photo_storage_path:
                    FsToast.makeText(SettingActivity.this, "6", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.settings_about:
                    FsToast.makeText(SettingActivity.this, "7", Toast.LENGTH_SHORT).show();
                    FsActivityManager.getInstance().SkipActivity(SettingActivity.this, BaseManager.AC_ABOUT, 0, null);
                    break;
                case R.id.settings_feedback:
                    startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                    FsToast.makeText(SettingActivity.this, "8", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }


    public void onMoreSelected(int position) {

        // The picker is shown before its OK button is looked up. Each call sets a new click
        // listener on that button, replacing the previous one.
        mColorPicker.show();
        Button okColor = (Button) mColorPicker.findViewById(R.id.okColorButton);
        okColor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The color is kept both in colorThem and in SystemSetCore before the picker is
                // dismissed.
                colorThem = mColorPicker.getColor();
                SystemSetCore.getInstance().setThemeColor(colorThem);
                mColorPicker.dismiss();

            }
        });
    }

    /**
     * Returns colorThem, so it reflects only picks confirmed since this activity was created.
     */
    public int getColorThem() {
        return colorThem;
    }

}
