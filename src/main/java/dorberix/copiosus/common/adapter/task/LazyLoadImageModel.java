/*
 * Holds the path to load and the maximum height in dip, which LazyImageDownloader passes on to
 * ImageUtility.load.
 */
package dorberix.copiosus.common.adapter.task;

public class LazyLoadImageModel {

    private String absolutePath;
    private int maxHeightInDip;

    public LazyLoadImageModel(String absolutePath, int maxHeightInDip) {
        this.absolutePath = absolutePath;
        this.maxHeightInDip = maxHeightInDip;
    }

    public int getMaxHeightInDip() {
        return maxHeightInDip;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }
}
