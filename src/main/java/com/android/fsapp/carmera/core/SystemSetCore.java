/*
 * Caches camera picture sizes and user settings for the camera screens. On the first getInstance
 * it loads SystemSetData from storage, then opens camera 0 and then camera 1. For each camera it
 * records the picture sizes sorted widest first, each with a display label, and it also keeps
 * camera 0's preview size. Setters write into the shared SystemSetData and call saveData, which
 * batches writes through a delayed timer. The size getters turn a stored list index into a Size
 * and cap the width at 1280 unless the size is only for display.
 */
package com.android.fsapp.carmera.core;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Size;

import com.android.fsapp.carmera.data.SystemSetData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SystemSetCore {

	/**
	 * Settings loaded once at init. Every setter changes them and then schedules a save.
	 */
	private SystemSetData m_Datas = null;
	/**
	 * Set when a save is requested and cleared by the timer task just before it writes.
	 */
	private boolean m_IsReFlush = false;
	/**
	 * True from the moment a save is scheduled until its timer task finishes, so only one timer is
	 * pending at a time.
	 */
	private boolean m_IsDoingSave = false;

	/**
	 * Picture sizes of camera index 1, widest first. The picture and video getters and label lists
	 * all read this same list.
	 */
	private ArrayList<CameraInfos> m_CarmerFrtInfos = null;

	/**
	 * Picture sizes of camera index 0, widest first, shared the same way by picture and video.
	 */
	private ArrayList<CameraInfos> m_CarmerPosInfos = null;
	/**
	 * Camera 0's current preview size at init. It stays null if camera 0 could not be opened or
	 * read.
	 */
	private Size m_CarmerPrwInfos = null;

	private static SystemSetCore m_instance = null;

	/**
	 * The whole init, including opening the cameras, runs on the first caller's thread while it
	 * holds the lock.
	 */
	public static synchronized SystemSetCore getInstance() {
		if (m_instance == null) {
			m_instance = new SystemSetCore();
			m_instance.init();
		}
		return m_instance;
	}

	private SystemSetCore() {
		m_CarmerFrtInfos = new ArrayList<CameraInfos>();
		m_CarmerPosInfos = new ArrayList<CameraInfos>();
		m_Datas = new SystemSetData();
	}

	/**
	 * loadData runs first so the stored indices are ready before the size lists exist.
	 */
	private void init() {
		loadData();
		getAllCarmerPara();
		filterPara();
	}

    // Saves are batched: the data is written once after a short delay
    public synchronized void saveData() {
        // While a save is pending, further calls only return; the timer writes the latest state of
        // m_Datas after 2000 ms, so several quick changes produce one write. A call during the
        // write waits for it, then schedules the next one.
        if (!m_IsDoingSave) {
            m_IsDoingSave = true;
            m_IsReFlush = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (SystemSetCore.this) {
                        try {
                            if (m_IsReFlush) {
                                m_IsReFlush = false;
                                m_Datas.writeData();
                            }
                        } catch (Throwable e) {
                        } finally {
                            // Cleared after a failed write too, so later calls save again.
                            m_IsDoingSave = false;
                        }
                    }
                }
            }, 2000);
        }
    }

    private void loadData() {
        m_Datas.readData();
    }

    /**
     * sort Comparator
     *
     */
    public class SortComparator implements Comparator {
        /**
         * Sorts by descending width. For example, compare(640, 1920) returns 1280, so 1920 sorts
         * first. Sizes of equal width keep their order, since Collections.sort is stable.
         */
        public int compare(Object lhs, Object rhs) {
            Size a = (Size) lhs;
            Size b = (Size) rhs;
            return b.width - a.width;
        }
    }

    @SuppressLint("NewApi")
    private void getAllCarmerPara() {
        Camera tmpCamera = null;
        int tmpNum = Camera.getNumberOfCameras();
        if (tmpNum > 0) {
            try {
                tmpCamera = Camera.open(0);
                Camera.Parameters cameraParameters = tmpCamera.getParameters();

                List<Size> supportedPicResolutions = cameraParameters
                        .getSupportedPictureSizes();
                cameraParameters.getSupportedSceneModes();

                m_CarmerPrwInfos = cameraParameters.getPreviewSize();

                m_CarmerPosInfos.clear();
                Comparator comp = new SortComparator();
                // Both cameras' sizes are sorted widest first.
                Collections.sort(supportedPicResolutions, comp);

                for (Size size : supportedPicResolutions) {
                    CameraInfos tmpInfos = new CameraInfos();
                    tmpInfos.size = size;
                    // Example: 1920x1080 gives 2073600 / 1000000.0 = 2.0736. The "0.00" format
                    // turns this into "2.07", so the label reads "2.07MP (1920x1080)".
                    float tmpF = (float) (size.width * size.height / 1000000.0);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String tmpStr = decimalFormat.format(tmpF);
                    tmpStr = tmpStr + "MP (" + size.width + "x" + size.height
                            + ")";
                    tmpInfos.showString = tmpStr;
                    m_CarmerPosInfos.add(tmpInfos);
                }

                // Released and nulled here, so the finally block only releases when an exception
                // skipped this step.
                tmpCamera.release();
                tmpCamera = null;

            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (tmpCamera != null) {
                    tmpCamera.release();
                    tmpCamera = null;
                }

            }
        }

        // Runs only when at least two cameras exist. Its sizes go into m_CarmerFrtInfos.
        if (tmpNum > 1) {
            try {
                tmpCamera = Camera.open(1);
                Camera.Parameters cameraParameters = tmpCamera.getParameters();

                List<Size> supportedPicResolutions = cameraParameters
                        .getSupportedPictureSizes();
                cameraParameters.getSupportedSceneModes();

                m_CarmerFrtInfos.clear();
                Collections.sort(supportedPicResolutions, new SortComparator());

                for (Size size : supportedPicResolutions) {
                    CameraInfos tmpInfos = new CameraInfos();
                    tmpInfos.size = size;
                    float tmpF = (float) (size.width * size.height / 1000000.0);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String tmpStr = decimalFormat.format(tmpF);
                    tmpStr = tmpStr + "MP (" + size.width + "x" + size.height
                            + ")";
                    tmpInfos.showString = tmpStr;

                    m_CarmerFrtInfos.add(tmpInfos);
                }

                tmpCamera.release();
                tmpCamera = null;

            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (tmpCamera != null) {
                    tmpCamera.release();
                    tmpCamera = null;
                }

            }

        }
    }

    private void filterPara() {

    }

    @SuppressWarnings("deprecation")
    public Size getShowMaxSize(Camera carm) {

        return m_CarmerPrwInfos;
    }

    /**
     * The stored index is a position in m_CarmerFrtInfos, in the same order as
     * getShowFrtPicSizeList. An index at or past the end falls back to entry 0, the widest size.
     */
    public Size getSaveFreSize(boolean isShow) {
        Size tmpSize;
        if (m_CarmerFrtInfos.size() > m_Datas.getM_PrePicSize()) {
            tmpSize = m_CarmerFrtInfos.get(m_Datas.getM_PrePicSize()).size;
            // When not just displaying, a width above 1280 is replaced by the widest size no wider
            // than 1280, or the last entry if none qualifies.
            if (tmpSize.width > 1280 && !isShow) {
                // Example: widths 4160, 1920, 1280, 640 with stored index 1. Since 1920 > 1280,
                // the scan starts at 0, passes 4160 and 1920, and stops at 1280.
                for (int i = 0; i < m_CarmerFrtInfos.size(); i++) {
                    tmpSize = m_CarmerFrtInfos.get(i).size;
                    if (tmpSize.width <= 1280
                            || i == m_CarmerFrtInfos.size() - 1) {
                        break;
                    }
                }
            }

        } else {
            tmpSize = m_CarmerFrtInfos.get(0).size;
        }

        return tmpSize;
    }

    /**
     * Same selection as getSaveFreSize, but using the stored video index over the same camera 1
     * list.
     */
    public Size getSaveFreVdoSize(boolean isShow) {
        Size tmpSize;
        if (m_CarmerFrtInfos.size() > m_Datas.getM_PreVdoSize()) {
            tmpSize = m_CarmerFrtInfos.get(m_Datas.getM_PreVdoSize()).size;
            if (tmpSize.width > 1280 && !isShow) {
                for (int i = 0; i < m_CarmerFrtInfos.size(); i++) {
                    tmpSize = m_CarmerFrtInfos.get(i).size;
                    if (tmpSize.width <= 1280
                            || i == m_CarmerFrtInfos.size() - 1) {
                        break;
                    }
                }
            }

        } else {
            tmpSize = m_CarmerFrtInfos.get(0).size;
        }

        return tmpSize;
    }

    /**
     * Same selection as getSaveFreSize, applied to the camera 0 list with its stored picture
     * index.
     */
    public Size getSavePosSize(boolean isShow) {
        Size tmpSize;
        if (m_CarmerPosInfos.size() > m_Datas.getM_PosPicSize()) {
            tmpSize = m_CarmerPosInfos.get(m_Datas.getM_PosPicSize()).size;
            if (tmpSize.width > 1280 && !isShow) {
                for (int i = 0; i < m_CarmerPosInfos.size(); i++) {
                    tmpSize = m_CarmerPosInfos.get(i).size;
                    if (tmpSize.width <= 1280
                            || i == m_CarmerPosInfos.size() - 1) {
                        break;
                    }
                }
            }
        } else {
            tmpSize = m_CarmerPosInfos.get(0).size;
        }
        return tmpSize;
    }

    /**
     * Same selection as getSaveFreSize, applied to the camera 0 list with its stored video index.
     */
    public Size getSavePosVdoSize(boolean isShow) {
        Size tmpSize;
        if (m_CarmerPosInfos.size() > m_Datas.getM_PosVdoSize()) {
            tmpSize = m_CarmerPosInfos.get(m_Datas.getM_PosVdoSize()).size;
            if (tmpSize.width > 1280 && !isShow) {
                for (int i = 0; i < m_CarmerPosInfos.size(); i++) {
                    tmpSize = m_CarmerPosInfos.get(i).size;
                    if (tmpSize.width <= 1280
                            || i == m_CarmerPosInfos.size() - 1) {
                        break;
                    }
                }
            }
        } else {
            tmpSize = m_CarmerPosInfos.get(0).size;
        }
        return tmpSize;
    }

    /**
     * Labels come out in list order, so a picked row's position is exactly the index that
     * setFrtPicInd stores.
     */
    public String[] getShowFrtPicSizeList() {
        String[] tmpList = new String[m_CarmerFrtInfos.size()];
        for (int i = 0; i < m_CarmerFrtInfos.size(); i++) {

            tmpList[i] = m_CarmerFrtInfos.get(i).showString;
        }
        return tmpList;
    }

    public String[] getShowPosPicSizeList() {
        String[] tmpList = new String[m_CarmerPosInfos.size()];
        for (int i = 0; i < m_CarmerPosInfos.size(); i++) {
            tmpList[i] = m_CarmerPosInfos.get(i).showString;
        }
        return tmpList;
    }

    /**
     * Gives the same labels as the picture list, because both read m_CarmerFrtInfos.
     */
    public String[] getShowFrtVdoSizeList() {
        String[] tmpList = new String[m_CarmerFrtInfos.size()];
        for (int i = 0; i < m_CarmerFrtInfos.size(); i++) {
            tmpList[i] = m_CarmerFrtInfos.get(i).showString;
        }
        return tmpList;
    }

    /**
     * Gives the same labels as getShowPosPicSizeList, since both read m_CarmerPosInfos.
     */
    public String[] getShowPosVdoSizeList() {
        String[] tmpList = new String[m_CarmerPosInfos.size()];
        for (int i = 0; i < m_CarmerPosInfos.size(); i++) {
            tmpList[i] = m_CarmerPosInfos.get(i).showString;
        }
        return tmpList;
    }

    /**
     * Builds the same label format used during the camera scan, such as "2.07MP (1920x1080)".
     */
    public String getShowInfoBySize(Size size) {
        float tmpF = (float) (size.width * size.height / 1000000.0);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String tmpStr = decimalFormat.format(tmpF);
        tmpStr = tmpStr + "MP (" + size.width + "x" + size.height + ")";

        return tmpStr;
    }

    /**
     * Stores a row index that getSaveFreSize reads back. Like every setter here, it then schedules
     * one batched save.
     */
    public void setFrtPicInd(int ind) {
        m_Datas.setM_PrePicSize(ind);
        saveData();
    }

    public void setFrtVdoInd(int ind) {
        m_Datas.setM_PreVdoSize(ind);
        saveData();
    }

    public void setPosPicInd(int ind) {
        m_Datas.setM_PosPicSize(ind);
        saveData();
    }

    public void setPosVdoInd(int ind) {
        m_Datas.setM_PosVdoSize(ind);
        saveData();
    }

    public void setThemeColor(int color) {
        m_Datas.setM_ThemeColorId(color);
        saveData();
    }

    /**
     * In random mode each channel is (int)(Math.random() * 255), which falls in 0 to 254. A new
     * colour is made on every call and never stored.
     */
    public int getThemeColor() {
        int color;
        if (m_Datas.getM_IsRandomColor()) {
            int tmpR = (int) (Math.random() * 255);
            int tmpG = (int) (Math.random() * 255);
            int tmpB = (int) (Math.random() * 255);
            color = Color.rgb(tmpR, tmpG, tmpB);
        } else {
            color = m_Datas.getM_ThemeColorId();
        }
        return color;
    }

    /**
     * Random mode takes precedence over the stored colour in getThemeColor but leaves that colour
     * saved.
     */
    public void setRandomColor(boolean isRandom) {
        m_Datas.setM_IsRandomColor(isRandom);
        saveData();
    }

    public boolean getRandomColor() {
        return m_Datas.getM_IsRandomColor();
    }

    public boolean getCameraSound() {
        return m_Datas.getM_IsSound();
    }

    public void setCameraSound(boolean isSound) {
        m_Datas.setM_IsSound(isSound);
        saveData();
    }

    /**
     * Returns true only on the first call after a fresh state; the cleared flag is saved, so later
     * launches are not first.
     */
    public boolean getIsFirst() {
        boolean tmpBl = m_Datas.getM_IsFirst();
        if (tmpBl) {
            m_Datas.setM_IsFirst(false);
            saveData();
        }
        return tmpBl;
    }

    /**
     * Pairs a camera size with its display label.
     */
    class CameraInfos {
        public String showString = "";
        public Size size = null;

    }

}
