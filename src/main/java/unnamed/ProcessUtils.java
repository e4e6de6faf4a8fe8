/*
 * Finds the current process name and tells whether it is the app's main process. Lookup tries
 * ActivityManager's running-process list, then /proc/<pid>/cmdline, caching the result in a static
 * field.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
  public static String cachedProcessName;

  public static String readProcessName(Context context) {
    // Null or empty cache triggers a new lookup, so failed or empty results are retried each call.
    if (!TextUtils.isEmpty(cachedProcessName)) {
      return cachedProcessName;
    }

    try {
      int pid = android.os.Process.myPid();
      ActivityManager mActivityManager =
              (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // If the list is null the loop throws, which the catch absorbs before falling back to /proc.
      for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
        if (appProcess.pid == pid) {
          cachedProcessName = appProcess.processName;
          return cachedProcessName;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    BufferedReader cmdlineReader = null;
    try {
      InputStream processInputStream = new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline");
      // ISO-8859-1 maps each byte to one char; the loop stops at the first NUL separator (read
      // returns 0) or at end (-1), keeping only the name.
      cmdlineReader = new BufferedReader(new InputStreamReader(processInputStream, "iso-8859-1"));
      int character;
      StringBuilder processName = new StringBuilder();
      while ((character = cmdlineReader.read()) > 0) {
        processName.append((char) character);
      }
      cachedProcessName = processName.toString();
    } catch (Throwable e) {
      cachedProcessName = null;
      return cachedProcessName;
    } finally {
      try {
        if (cmdlineReader != null) {
          cmdlineReader.close();
        }
      } catch (Exception ignore) {
      }
    }
    return cachedProcessName;
  }

  public static boolean isMainProcess(Context context) {
    String processName = ProcessUtils.readProcessName(context);
    // A colon marks a secondary process; otherwise the name must equal the package name.
    if (processName != null && processName.contains(":")) {
      return false;
    }
    if (processName != null && processName.equals(context.getPackageName())) {
      return true;
    }
    return false;
  }

}
