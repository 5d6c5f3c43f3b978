/*
 * Robolectric tests of the application built from the manifest: one checks its package, label,
 * theme and icon, and the other walks every field of every nested R class to check that each id
 * maps back to its type and name and that its value loads. Both tests use the one application from
 * the runtime environment.
 */
package com.evmeza.finanzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsWithManifestLabelThemeAndIcon() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("com.evmeza.finanzas", app.getPackageName());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals("Finanzas", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void everyIdResolvesToItsTypeAndNameAndReadsBack() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // Generated ids are static int fields, so the null receiver works.
        int id = field.getInt(null);
        assertEquals(field.getName(), kind, res.getResourceTypeName(id));
        // Entry names may contain dots where field names have underscores, so dots are replaced
        // before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (kind) {
          case "string": assertNotNull(res.getString(id)); break;
          case "integer": res.getInteger(id); break;
          case "color": res.getColor(id, null); break;
          case "raw": res.openRawResource(id).close(); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          // Every other type, such as drawable or mipmap, must load as a drawable.
          default: assertNotNull(res.getDrawable(id, null));
        }
      }
    }
  }
}
