/*
 * Builds one static schema at class load from the string and message field types and an options
 * object.
 */
package unnamed;

public abstract class ProtoSchemas {
	public static final ads_mobile_sdk.dn1 schema;

	static {
		StringFieldType stringType = ads_mobile_sdk.cs3.STRING;
		MessageFieldType messageType = ads_mobile_sdk.cs3.MESSAGE;
		ads_mobile_sdk.h6 options = ads_mobile_sdk.h6.o();
		schema = new ads_mobile_sdk.dn1(stringType, messageType, options);
	}
}
