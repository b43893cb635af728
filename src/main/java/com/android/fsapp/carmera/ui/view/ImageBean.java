package com.android.fsapp.carmera.ui.view;

/**
 * One album folder: its name, how many pictures it holds and the path of the first.
 */
public class ImageBean {
    private String topImagePath;
    private String folderName;
    /**
     * The count shown in the folder cell. It is set on its own and not kept in step with any list
     * of paths.
     */
    private int imageCounts;

    public String getTopImagePath() {
        return topImagePath;
    }

    public void setTopImagePath(String topImagePath) {
        this.topImagePath = topImagePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getImageCounts() {
        return imageCounts;
    }

    public void setImageCounts(int imageCounts) {
        this.imageCounts = imageCounts;
    }
}
