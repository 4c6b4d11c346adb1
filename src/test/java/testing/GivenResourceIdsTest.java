/*
 * Checks each listed R class against the app's resource table. For every static int field, the
 * text after '$' in the class name gives the expected type, and the field name gives the expected
 * entry. For example, a field in a R$mipmap class must resolve to "mipmap/<field name>".
 */
package testing;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first commit's hand-written R classes: each id is the resource of its name, at the number the class gives. */
@RunWith(RobolectricTestRunner.class)
public class GivenResourceIdsTest {

    private static final String[] CLASSES = {
            "com.bytedance.sdk.dp.dpsdk_lite.R$drawable", "com.elravo.toolscreen.R$drawable",
            "com.obraren.tool.R$drawable", "com.obraren.tool.bucket.R$drawable", "com.obraren.tool.bucket.R$mipmap",
            "com.obraren.tool.statistics.R$drawable", "com.quavafen.launch.R$drawable", "com.tools.base.R$mipmap",
            "com.xm.ark.R$drawable", "com.xm.ark.gdtcore.R$drawable", "com.xm.ark.content.base.R$drawable",
            "com.xm.ark.content.csj.R$drawable", "com.xm.ark.content.csj.R$mipmap",
    };

    @Test
    public void eachIdNamesItsResource() throws Exception {
        Resources resources = Utils.getApp().getResources();
        for (String name : CLASSES) {
            Class<?> ids = Class.forName(name);
            // The part after the last '$' in the nested class name, such as "drawable" or
            // "mipmap".
            String type = name.substring(name.lastIndexOf('$') + 1);
            for (Field field : ids.getDeclaredFields()) {
                // Skips any field that is not a static int; only static fields can be read with
                // getInt(null).
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                int id = field.getInt(null);
                // The class name is the failure message. A number that points at another entry or
                // type fails here, and a number with no resource at all throws
                // Resources.NotFoundException.
                assertEquals(name, type + "/" + field.getName(), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
            }
        }
    }
}
