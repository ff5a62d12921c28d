/*
 * Builds field keys by name through FieldKeyFactory when the class is first initialized, and keeps
 * only the password, email address and phone number keys in public fields. Every create call runs
 * once, in the written order, whether or not its result is stored.
 */
package unnamed;

public final class FormFieldKeys {
    /**
     * Singleton instance; the class offers no instance state, so the static fields carry all its
     * use.
     */
    public static final FormFieldKeys INSTANCE = new FormFieldKeys();
    public static final FieldKey PASSWORD_KEY;
    public static final FieldKey EMAIL_ADDRESS_KEY;
    public static final FieldKey PHONE_NUMBER_KEY;

    static {
        // The results of this call and of most of the calls below are discarded; only the three
        // assignments keep a key.
        FieldKeyFactory.create("username");
        PASSWORD_KEY = FieldKeyFactory.create("password");
        EMAIL_ADDRESS_KEY = FieldKeyFactory.create("emailAddress");
        FieldKeyFactory.create("newUsername");
        FieldKeyFactory.create("newPassword");
        FieldKeyFactory.create("postalAddress");
        FieldKeyFactory.create("postalCode");
        FieldKeyFactory.create("creditCardNumber");
        FieldKeyFactory.create("creditCardSecurityCode");
        FieldKeyFactory.create("creditCardExpirationDate");
        FieldKeyFactory.create("creditCardExpirationMonth");
        FieldKeyFactory.create("creditCardExpirationYear");
        FieldKeyFactory.create("creditCardExpirationDay");
        FieldKeyFactory.create("addressCountry");
        FieldKeyFactory.create("addressRegion");
        FieldKeyFactory.create("addressLocality");
        FieldKeyFactory.create("streetAddress");
        FieldKeyFactory.create("extendedAddress");
        FieldKeyFactory.create("extendedPostalCode");
        FieldKeyFactory.create("personName");
        FieldKeyFactory.create("personGivenName");
        FieldKeyFactory.create("personFamilyName");
        FieldKeyFactory.create("personMiddleName");
        FieldKeyFactory.create("personMiddleInitial");
        FieldKeyFactory.create("personNamePrefix");
        FieldKeyFactory.create("personNameSuffix");
        PHONE_NUMBER_KEY = FieldKeyFactory.create("phoneNumber");
        FieldKeyFactory.create("phoneNumberDevice");
        FieldKeyFactory.create("phoneCountryCode");
        FieldKeyFactory.create("phoneNational");
        FieldKeyFactory.create("gender");
        FieldKeyFactory.create("birthDateFull");
        FieldKeyFactory.create("birthDateDay");
        FieldKeyFactory.create("birthDateMonth");
        FieldKeyFactory.create("birthDateYear");
        FieldKeyFactory.create("smsOTPCode");
    }
}
