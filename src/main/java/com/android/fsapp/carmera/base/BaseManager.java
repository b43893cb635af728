/*
 * Sets the app up once at startup through a singleton. init keeps the first Context and
 * initialises DataManager. It then registers each screen class with FsActivityManager under a
 * string key. Last, it creates SystemSetCore, whose first creation loads settings and reads camera
 * sizes. Other code can later fetch the kept context with getBaseContext.
 */
package com.android.fsapp.carmera.base;

import android.content.Context;

import com.android.fsapp.carmera.core.SystemSetCore;
import com.android.fsapp.carmera.ui.MainActivity;
import com.android.fsapp.carmera.ui.activity.AboutActivity;
import com.android.fsapp.carmera.ui.activity.AlbumActivity;
import com.android.fsapp.carmera.ui.activity.CameraSettingsActivity;
import com.android.fsapp.carmera.ui.activity.PIPActivity;
import com.android.fsapp.carmera.ui.activity.SettingActivity;
import com.android.fsapp.carmera.ui.activity.StoreActivity;
import com.android.fsapp.mainlibs.data.DataManager;
import com.android.fsapp.mainlibs.ui.FsActivityManager;

import omoshiroilib.ui.CameraPreviewActivity;

public class BaseManager {

	/**
	 * Keys handed to FsActivityManager.registerActivity in init. Edit and Gallery both map to
	 * AlbumActivity, and Cammer maps to CameraPreviewActivity.
	 */
	public static String AC_MAIN="Main";
	public static String AC_SETTING="Setting";
	public static String AC_CAMMER_SETTING="CameraSetting";
	public static String AC_ABOUT="About";
	public static String AC_STORE="Store";
    public static String AC_CAMMER = "Cammer";
	public static String AC_EDIT="Edit";
	public static String AC_PIP="PIP";
	public static String AC_GALLERY="Gallery";

    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO" };

    private static BaseManager m_instance=null;

    private BaseManager(){

    }

    /**
     * Created lazily under the class lock, so concurrent first callers share one instance.
     */
    public static synchronized BaseManager getInstance(){
        if(m_instance==null){
            m_instance = new BaseManager();
        }
        return m_instance;
    }

    private Context m_MainContext=null;

    private boolean m_isInit=false;
    /**
     * Does its work only on the first call. Later calls are ignored even when they pass a
     * different Context, so getBaseContext keeps returning the first one. The flag is set before
     * the setup steps, so a call that re-enters during setup returns at once.
     */
    public void init(Context context){
        if(!m_isInit){
            m_isInit=true;
            m_MainContext=context;
            DataManager.getInstance().init(context);
            loadData();

            FsActivityManager.getInstance().registerActivity(AC_MAIN,MainActivity.class);
            FsActivityManager.getInstance().registerActivity(AC_SETTING, SettingActivity.class);
            FsActivityManager.getInstance().registerActivity(AC_CAMMER_SETTING, CameraSettingsActivity.class);

            FsActivityManager.getInstance().registerActivity(AC_ABOUT, AboutActivity.class);
            FsActivityManager.getInstance().registerActivity(AC_STORE, StoreActivity.class);
            FsActivityManager.getInstance().registerActivity(AC_CAMMER, CameraPreviewActivity.class);
            FsActivityManager.getInstance().registerActivity(AC_EDIT, AlbumActivity.class);
            FsActivityManager.getInstance().registerActivity(AC_PIP, PIPActivity.class);

            FsActivityManager.getInstance().registerActivity(AC_GALLERY, AlbumActivity.class);

            // Called only for its side effect: the first getInstance loads saved settings and
            // opens the cameras to collect their picture sizes.
            SystemSetCore.getInstance();
        }
    }

    public void saveData(){
    }


    private void loadData(){

    }
    /**
     * Returns null until init has run.
     */
    public Context getBaseContext(){
        return m_MainContext;
    }
}
