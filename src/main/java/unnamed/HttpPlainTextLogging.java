/*
 * Holds one logger, created at class load under the HttpPlainText plugin name, for shared use.
 */
package unnamed;

public abstract class HttpPlainTextLogging {
    public static final KtorLogger LOGGER = LoggerFactory.getLogger("io.ktor.client.plugins.HttpPlainText");
}
