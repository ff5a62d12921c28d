/*
 * Writes an enum value into the message held by the iu0 base. Ordinals 1 to 5 become numbers 0 to
 * 4, which are passed with the message to w01.c.
 */
package unnamed;

public final class ProtoEnumAdapter extends ads_mobile_sdk.iu0 {
    public ProtoEnumAdapter(final ads_mobile_sdk.ku0 root) {
        super(root);
    }

    public final void setValue(final int ordinal) {
        // Runs before this.b is read and cast to w01.
        b$1();
        ads_mobile_sdk.w01 message = (ads_mobile_sdk.w01) this.b;
        int number = 0;
        // Ordinal 6 is routed to Errors.fail instead of the mapping. As an example of the mapping,
        // ordinal 3 gives number 2; an ordinal outside 1 to 6 reaches the default branch and
        // throws.
        if (ordinal != 6) {
            switch (ordinal) {
                case 1:
                    break;
                case 2:
                    number = 1;
                    break;
                case 3:
                    number = 2;
                    break;
                case 4:
                    number = 3;
                    break;
                case 5:
                    number = 4;
                    break;
                case 6:
                    number = -1;
                    break;
                default:
                    throw null;
            }
        } else {
            byte[] emptyBytes = ads_mobile_sdk.yb1.a;
            Errors.fail("Can't get the number of an unknown enum value.");
        }
        ads_mobile_sdk.w01.c(message, number);
    }
}
