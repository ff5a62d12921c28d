/*
 * Declares six public static int constants and a public no-argument constructor. The class has no
 * other fields or methods.
 */
package com.google.android.libraries.ads.mobile.sdk.internal.nativead.UQ.eiizoedkcedfecoxtneozfh;

public final class sjurvrsujlyympaulqbvsbuausjus
{

    public static final int DURFRMOCVI = 1467395024;
    public static final int HAQSTTQYZJ = -1606664408;
    public static final int LJIACXRQEB = -568160111;
    public static final int LOPDOGXDZH = 1941271900;
    public static final int NQETLQIAVD = 1090865243;
    public static final int XPJPYZYRKE = -243167979;

    public sjurvrsujlyympaulqbvsbuausjus()
    {
    }

}
