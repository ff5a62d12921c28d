/*
 * Answers StartUpLocation with text: each call prints the held throwable's full stack trace
 * through a PrintWriter into a StringWriter and returns that string.
 */
package unnamed;

import androidx.webkit.StartUpLocation;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableStackTrace implements StartUpLocation {
    public final Throwable throwable;

    public ThrowableStackTrace(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String getStackInformation() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        this.throwable.printStackTrace(pw);
        String stackTrace = sw.toString();
        return stackTrace;
    }
}
