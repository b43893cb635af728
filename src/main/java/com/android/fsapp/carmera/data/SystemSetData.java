/*
 * Holds eight settings (four int sizes, a theme colour id and three flags) and copies them to and
 * from DataManager's named string store. readData replaces every field with its stored value. For
 * a key never written it uses the same default as the field's initializer. writeData stores every
 * field as text under the same key. Both go through DataManager.getInstance(), so its init must
 * have run first. The getters and setters only touch the fields, so a change reaches storage only
 * at the next writeData.
 */
package com.android.fsapp.carmera.data;

import com.android.fsapp.mainlibs.data.DataManager;

/**
 * The system settings behind SystemSetCore, read from and written to DataManager.
 */
public class SystemSetData {
    private int m_PrePicSize = 0;
    private int m_PreVdoSize = 0;
    private int m_PosPicSize = 0;
    private int m_PosVdoSize = 0;
    private int m_ThemeColorId = 0;
    private boolean m_IsRandomColor = false;
    private boolean m_IsSound = true;
    private boolean m_IsFirst = true;

    public void readData() {
        DataManager tmpData = DataManager.getInstance();
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal int.
        // writeData only stores String.valueOf of an int, so its own output round-trips: 3 is
        // stored as "3" and read back as 3.
        m_PrePicSize = Integer.parseInt(tmpData.readStringValByName("PrePicSize", "0"));
        m_PreVdoSize = Integer.parseInt(tmpData.readStringValByName("PreVdoSize", "0"));
        m_PosPicSize = Integer.parseInt(tmpData.readStringValByName("PosPicSize", "0"));
        m_PosVdoSize = Integer.parseInt(tmpData.readStringValByName("PosVdoSize", "0"));
        m_ThemeColorId = Integer.parseInt(tmpData.readStringValByName("ThemeColorId", "0"));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other stored
        // text reads as false, even for IsSound and IsFirst, whose default is true.
        m_IsRandomColor = Boolean.parseBoolean(tmpData.readStringValByName("IsRandomColor", "false"));
        m_IsSound = Boolean.parseBoolean(tmpData.readStringValByName("IsSound", "true"));
        m_IsFirst = Boolean.parseBoolean(tmpData.readStringValByName("IsFirst", "true"));
    }

    public void writeData() {
        DataManager tmpData = DataManager.getInstance();
        // Each call opens its own SharedPreferences edit and applies it, so the eight keys are
        // applied one after another rather than as one batch.
        tmpData.writeStringValByName("PrePicSize", String.valueOf(m_PrePicSize));
        tmpData.writeStringValByName("PreVdoSize", String.valueOf(m_PreVdoSize));
        tmpData.writeStringValByName("PosPicSize", String.valueOf(m_PosPicSize));
        tmpData.writeStringValByName("PosVdoSize", String.valueOf(m_PosVdoSize));
        tmpData.writeStringValByName("ThemeColorId", String.valueOf(m_ThemeColorId));
        tmpData.writeStringValByName("IsRandomColor", String.valueOf(m_IsRandomColor));
        tmpData.writeStringValByName("IsSound", String.valueOf(m_IsSound));
        tmpData.writeStringValByName("IsFirst", String.valueOf(m_IsFirst));
    }

    public int getM_PrePicSize() {
        return m_PrePicSize;
    }

    public void setM_PrePicSize(int prePicSize) {
        m_PrePicSize = prePicSize;
    }

    public int getM_PreVdoSize() {
        return m_PreVdoSize;
    }

    public void setM_PreVdoSize(int preVdoSize) {
        m_PreVdoSize = preVdoSize;
    }

    public int getM_PosPicSize() {
        return m_PosPicSize;
    }

    public void setM_PosPicSize(int posPicSize) {
        m_PosPicSize = posPicSize;
    }

    public int getM_PosVdoSize() {
        return m_PosVdoSize;
    }

    public void setM_PosVdoSize(int posVdoSize) {
        m_PosVdoSize = posVdoSize;
    }

    public int getM_ThemeColorId() {
        return m_ThemeColorId;
    }

    public void setM_ThemeColorId(int themeColorId) {
        m_ThemeColorId = themeColorId;
    }

    public boolean getM_IsRandomColor() {
        return m_IsRandomColor;
    }

    public void setM_IsRandomColor(boolean isRandomColor) {
        m_IsRandomColor = isRandomColor;
    }

    public boolean getM_IsSound() {
        return m_IsSound;
    }

    public void setM_IsSound(boolean isSound) {
        m_IsSound = isSound;
    }

    public boolean getM_IsFirst() {
        return m_IsFirst;
    }

    public void setM_IsFirst(boolean isFirst) {
        m_IsFirst = isFirst;
    }
}
