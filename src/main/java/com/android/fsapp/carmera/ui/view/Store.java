package com.android.fsapp.carmera.ui.view;

/**
 * One store item: its name, its picture and whether it is taken (1) or free (0).
 */
public class Store {
    private String name;
    private int imageId;
    private int buttonSwitch;

    /**
     * Nothing checks buttonSwitch; any value other than 1 or 0 is kept as given.
     */
    public Store(String name, int imageId, int buttonSwitch) {
        this.name = name;
        this.imageId = imageId;
        this.buttonSwitch = buttonSwitch;
    }

    public String getName() {
        return name;
    }

    public int getButtonSwitch() {
        return buttonSwitch;
    }
}
