/*
 * RuntimeException whose message constructor may pass the message to ErrorLogger. This happens
 * only for a non-null message, with ReportPolicy enabled, on a random draw and once the
 * ErrorReport consent option reports enabled. The other constructors never report. toString
 * returns only the message, so it is null after the no-argument constructor.
 */
package unnamed;

import java.util.Random;

public class ReportingException extends RuntimeException {

    public static final long serialVersionUID = 1L;

    public ReportingException() {
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public ReportingException(String message) {
        super(message);
        Random r = new Random();
        // nextInt(100) yields 0 to 99 and only 51 to 99 pass, so about 49 of every 100 eligible
        // messages are reported.
        if (message != null && ReportPolicy.isEnabled() && r.nextInt(100) > 50) {
            ConsentOptions.checkOption(ConsentOptions.ConsentOption.ErrorReport,
                    new ConsentOptions.ConsentToggleCallback() {
                        @Override
                        public void onResult(boolean enabled) {
                            if (enabled) {
                                try {
                                    // Logging failures are ignored, so reporting never turns into
                                    // a second exception inside the callback.
                                    ErrorLogger.log(message);
                                } catch (Exception ignore) {

                                }
                            }
                        }
                    });
        }
    }

    public ReportingException(Throwable cause) {
        super(cause);
    }

    public ReportingException(String message, Throwable cause) {
        super(message, cause);
    }

}
