/*
 * Stand-in for the image-edit library's colour-picker dialog, which no registry here serves:
 * three sliders (red, green, blue), a preview of their colour, and an OK button that the caller
 * handles.
 */
package com.xinlan.imageeditlibrary.editimage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.xinlan.imageeditlibrary.R;

public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private final SeekBar redSeekBar, greenSeekBar, blueSeekBar;
    private final View colorView;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        setContentView(R.layout.color_picker);
        colorView = findViewById(R.id.colorView);
        redSeekBar = initSeekBar(R.id.redSeekBar, red);
        greenSeekBar = initSeekBar(R.id.greenSeekBar, green);
        blueSeekBar = initSeekBar(R.id.blueSeekBar, blue);
        colorView.setBackgroundColor(getColor());
    }

    private SeekBar initSeekBar(int id, int value) {
        SeekBar seekBar = (SeekBar) findViewById(id);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(this);
        return seekBar;
    }

    /**
     * The colour the sliders are set to now, fully opaque.
     */
    public int getColor() {
        return Color.rgb(redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        colorView.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
