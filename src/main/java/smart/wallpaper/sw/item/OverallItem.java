/*
 * Holds one wallpaper entry as three ints: its id within the category, the category type (1, 2 or
 * 3 in the tests) and a drawable resource id. It is Serializable so it can ride in a Bundle extra.
 * The no-argument constructor and setters let fields be filled one at a time.
 */
package smart.wallpaper.sw.item;

import java.io.Serializable;

/**
 * One wallpaper row: its id within the category, the category type and the drawable resource id.
 */
public class OverallItem implements Serializable {
    private int idOverall;
    private int typeOverall;
    private int imageOverall;

    public OverallItem() {
    }

    public OverallItem(int idOverall, int typeOverall, int imageOverall) {
        this.idOverall = idOverall;
        this.typeOverall = typeOverall;
        this.imageOverall = imageOverall;
    }

    public int getIdOverall() {
        return idOverall;
    }

    public void setIdOverall(int idOverall) {
        this.idOverall = idOverall;
    }

    public int getTypeOverall() {
        return typeOverall;
    }

    public void setTypeOverall(int typeOverall) {
        this.typeOverall = typeOverall;
    }

    public int getImageOverall() {
        return imageOverall;
    }

    public void setImageOverall(int imageOverall) {
        this.imageOverall = imageOverall;
    }
}
