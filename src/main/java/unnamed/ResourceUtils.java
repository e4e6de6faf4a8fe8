/*
 * Looks up resource IDs and values by name at runtime through Resources.getIdentifier, with one
 * helper per resource type, each routing through getResourceId. The Resources object and package
 * name are cached in static fields from the first Context seen and reused for every later lookup,
 * whatever context is passed then. An unknown name yields ID 0, and the value getters then fail
 * with Resources.NotFoundException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceUtils {
   @SuppressLint({"StaticFieldLeak"})
   public static Context appContext = null;
   public static Resources resources = null;
   public static String packageName = null;

   public static int getAnimId(Context context, String animationName) {
      return getResourceId(context, animationName, "anim");
   }

   public static int getColor(Context context, String colorName) {
      return context.getResources().getColor(getColorId(context, colorName));
   }

   public static int getColorId(Context context, String colorName) {
      return getResourceId(context, colorName, "color");
   }

   public static int getDimenId(Context context, String dimenName) {
      return getResourceId(context, dimenName, "dimen");
   }

   public static Drawable getDrawable(Context context, String drawableName) {
      return context.getResources().getDrawable(getDrawableId(context, drawableName));
   }

   public static int getDrawableId(Context context, String drawableName) {
      return getResourceId(context, drawableName, "drawable");
   }

   public static int getLayoutId(Context context, String layoutName) {
      return getResourceId(context, layoutName, "layout");
   }

   /**
    * Each null field is filled only once, so a later context with other resources or another
    * package does not change where names resolve.
    */
   public static int getResourceId(Context context, String name, String type) {
      if (resources == null) {
         resources = context.getResources();
      }

      if (packageName == null) {
         packageName = context.getPackageName();
      }

      return resources.getIdentifier(name, type, packageName);
   }

   /**
    * When appContext has been set it wins over the argument, for both the ID lookup and the string
    * read.
    */
   public static String getString(Context context, String stringName) {
      return appContext == null
              ? context.getResources().getString(getStringId(context, stringName))
              : appContext.getResources().getString(getStringId(appContext, stringName));
   }

   public static int getStringId(Context context, String stringName) {
      return getResourceId(context, stringName, "string");
   }

   public static int getStyleId(Context context, String styleName) {
      return getResourceId(context, styleName, "style");
   }

   public static int getViewId(Context context, String idName) {
      return getResourceId(context, idName, "id");
   }
}
