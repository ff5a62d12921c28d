/*
 * Holds optional connect, request and socket timeouts in milliseconds, where null means not set,
 * with value-based equality and a helper that warns about non-positive limits.
 */
package unnamed;

public final class HttpTimeoutConfig {
    public Long connectTimeoutMillis;
    public Long requestTimeoutMillis;
    public Long socketTimeoutMillis;

    public HttpTimeoutConfig() {
        // The zero assignments are overwritten below, so a new instance starts with all three
        // timeouts null.
        this.connectTimeoutMillis = 0L;
        this.requestTimeoutMillis = 0L;
        this.socketTimeoutMillis = 0L;
        this.connectTimeoutMillis = null;
        this.requestTimeoutMillis = null;
        this.socketTimeoutMillis = null;
    }

    /**
     * Only warns and never rejects: null passes silently, while 0 or -5 logs the warning.
     */
    public static void validateTimeout(Long limit) {
        if (limit != null && limit <= 0) {
            Logger.warn("Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || HttpTimeoutConfig.class != other.getClass()) {
            return false;
        }
        HttpTimeoutConfig that = (HttpTimeoutConfig) other;
        return Checks.equal(this.connectTimeoutMillis, that.connectTimeoutMillis) && Checks.equal(this.requestTimeoutMillis, that.requestTimeoutMillis) && Checks.equal(this.socketTimeoutMillis, that.socketTimeoutMillis);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 and the three values combine with factor 31; with only connect set
        // to 1, the result is 1 × 31 × 31 = 961.
        int connectTimeoutMillis = this.connectTimeoutMillis != null ? this.connectTimeoutMillis.hashCode() : 0;
        return (((connectTimeoutMillis * 31) + (this.requestTimeoutMillis != null ? this.requestTimeoutMillis.hashCode() : 0)) * 31) + (this.socketTimeoutMillis != null ? this.socketTimeoutMillis.hashCode() : 0);
    }
}
