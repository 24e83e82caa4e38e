/*
 * Exercises OverallData on a Robolectric application database: seeding the three category tables,
 * reading them back in id order, and clearing them on upgrade.
 */
package smart.wallpaper.sw.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import smart.wallpaper.sw.item.OverallItem;
import smart.wallpaper.sw.s23ultrawallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class OverallDataTest {
    @Test
    public void tablesAreSeededInIdOrderOnlyWhenEmpty() {
        OverallData data = new OverallData(RuntimeEnvironment.getApplication());
        data.onCreateTableFirstDefault();
        data.onCreateTableSecondDefault();
        data.onCreateTableThirdDefault();
        // Index 27 is the 28th row; seeded in id order, it holds id 28, type 2 and the
        // sw_theme_y_28 drawable.
        OverallItem last = data.getAllTableSecond().get(27);
        assertEquals(28, last.getIdOverall());
        assertEquals(2, last.getTypeOverall());
        assertEquals(R.drawable.sw_theme_y_28, last.getImageOverall());
        assertEquals(3, data.getAllTableThird().get(0).getTypeOverall());

        // Deleting one of the first table's 30 rows leaves 29. Seeding again must not put the row
        // back, because a table that is not empty is left as it is.
        data.getWritableDatabase().delete("first", "id_wallpaper = ?", new String[]{"30"});
        data.onCreateTableFirstDefault();
        assertEquals(29, data.getAllTableFirst().size());
    }

    @Test
    public void upgradeDropsEveryRow() {
        OverallData data = new OverallData(RuntimeEnvironment.getApplication());
        data.onCreateTableThirdDefault();
        // After onUpgrade the third table reads back empty.
        data.onUpgrade(data.getWritableDatabase(), 1, 2);
        assertEquals(0, data.getAllTableThird().size());
    }
}
