/*
 * Resolves by reflection, once when the class initializes, the handles needed to read a drawable's
 * optical insets, and publishes them in static fields for callers that first check available.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflective handles for Drawable#getOpticalInsets and the Insets fields; all are set only when every lookup succeeds. */
public abstract class OpticalInsetsReflector {
   public static Method opticalInsetsMethod;
   public static Field leftField;
   public static Field topField;
   public static Field rightField;
   public static Field bottomField;
   public static boolean available;

   static {
      Method method = null;
      Field left = null;
      Field top = null;
      Field right = null;
      Field bottom = null;
      boolean found;
      // The lookups run in order and the first failure skips the rest, e.g. a missing Insets class
      // leaves the method unresolved too.
      try {
         Class<?> insetsClass = Class.forName("android.graphics.Insets");
         method = Drawable.class.getMethod("getOpticalInsets");
         left = insetsClass.getField("left");
         top = insetsClass.getField("top");
         right = insetsClass.getField("right");
         bottom = insetsClass.getField("bottom");
         found = true;
      } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException e) {
         found = false;
      }
      // Collecting into locals first means a partial success, such as the method found but a field
      // missing, still publishes only nulls.
      if (found) {
         opticalInsetsMethod = method;
         leftField = left;
         topField = top;
         rightField = right;
         bottomField = bottom;
         available = true;
      } else {
         opticalInsetsMethod = null;
         leftField = null;
         topField = null;
         rightField = null;
         bottomField = null;
         available = false;
      }
   }
}
