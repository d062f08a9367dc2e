/*
 * enable() turns on recording and, if ReportPolicy.j() is true, sends the stored reports at once.
 * reportCrash maps each stack frame's class name to a ConsentOption through ConsentOptions.d,
 * passes each known option to ConsentOptions.c, and builds one report from the distinct names.
 * sendCrashReports turns each file from CrashFileStore.f() whose report passes g() into a request
 * to ReportPolicy.g() plus "/instruments", then runs all the requests together through r40.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the features that appear in a crash's stack trace and uploads stored crash reports
 * to the instruments endpoint.
 */
public final class CrashShield {

  /**
   * reportCrash reads this static flag, and it stays false until enable() is called.
   */
  public static boolean enabled;

  public static void enable() {
    enabled = true;
    if (ReportPolicy.j()) {
      sendCrashReports();
    }
  }

  public static void reportCrash(Throwable e) {
    if (!enabled) {
      return;
    }
    // A set is used so that a feature found in several frames is added only once.
    Set rawCategories = new HashSet();
    for (StackTraceElement frame : e.getStackTrace()) {
      String recognizedFeature = frame.getClassName();
      ConsentOptions.ConsentOption feature = ConsentOptions.d(recognizedFeature);
      if (feature != ConsentOptions.ConsentOption.Unknown) {
        ConsentOptions.c(feature);
        rawCategories.add(feature.toString());
      }
    }

    // No report is built when no frame matched a known feature.
    if (ReportPolicy.j() && !rawCategories.isEmpty()) {
      CrashReport.CrashReportBuilder
          .b(new JSONArray(rawCategories))
          .h();
    }
  }

  public static void sendCrashReports() {
    // Returns before any crash file is read when SettingsStore.O() is true.
    if (SettingsStore.O()) {
      return;
    }
    File[] crashReports = CrashFileStore.f();
    List requests = new ArrayList();
    for (File f : crashReports) {
      final CrashReport report = CrashReport.CrashReportBuilder.c(f);
      if (report.g()) {
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("crash_shield", report.toString());
          requests.add(
              p40.L(
                  null,
                  String.format("%s/instruments", ReportPolicy.g()),
                  jsonObject,
                  new p40.f() {
                    @Override
                    public void a(s40 response) {
                      try {
                        // report.a() runs only when g() is null and the reply's success is true; a
                        // reply with no success key throws JSONException, which is ignored, and
                        // a() is skipped.
                        if (response.g() == null
                            && response.h().getBoolean("success")) {
                          report.a();
                        }
                      } catch (JSONException ignore) {
                        // ignore
                      }
                    }
                  }));
        } catch (JSONException ignore) {
          // ignore
        }
      }
    }
    // No batch is started when no file produced a request.
    if (requests.isEmpty()) {
      return;
    }
    (new r40(requests)).l();
  }
}
