/*
 * Concrete InsetsConsumerBase whose constructors pass an optional InsetsCompat straight through.
 */
package unnamed;

public final class InsetsConsumer extends InsetsConsumerBase {
    public InsetsConsumer() {
        super();
    }

    public InsetsConsumer(InsetsCompat insetsCompat) {
        super(insetsCompat);
    }
}
