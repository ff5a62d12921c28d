/*
 * Bundles a URI, schema, handler and migrations into a value object whose equality covers those
 * four fields. Its hash and text form also include a default variant and two fixed flags.
 */
package unnamed;

import android.net.Uri;

public final class ProtoDataStoreConfig {
    public final Uri uri;
    public final Schema schema;
    public final Handler handler;
    public final Migrations migrations;

    public ProtoDataStoreConfig(Uri uri, Schema schema, Handler handler, Migrations migrations) {
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProtoDataStoreConfig) {
            ProtoDataStoreConfig storeConfig = (ProtoDataStoreConfig) o;
            // Fields are compared with equals directly, so a null uri, schema, handler or
            // migrations makes equals throw NullPointerException.
            return this.uri.equals(storeConfig.uri) && this.schema.equals(storeConfig.schema) && this.handler.equals(storeConfig.handler) && this.migrations.equals(storeConfig.migrations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running hash with the next part's hash and multiplies by 1000003.
        // 1231 and 1237 are Boolean.hashCode of true and false, matching the two fixed flags that
        // toString prints.
        return ((((((((((((this.uri.hashCode() ^ 1000003) * 1000003) ^ this.schema.hashCode()) * 1000003) ^ this.handler.hashCode()) * 1000003) ^ this.migrations.hashCode()) * 1000003) ^ VariantConfig.DEFAULT.hashCode()) * 1000003) ^ 1231) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        String uri = this.uri.toString();
        String schema = this.schema.toString();
        VariantConfig variant = VariantConfig.DEFAULT;
        String handler = String.valueOf(this.handler);
        String migrations = String.valueOf(this.migrations);
        String variantConfig = variant.toString();
        // Presizes the builder from the lengths of the parts plus a fixed allowance for the
        // labels, so the appends rarely need to grow it.
        StringBuilder sb = new StringBuilder(uri.length() + 102 + schema.length() + handler.length() + migrations.length() + variantConfig.length() + 32);
        sb.append("ProtoDataStoreConfig{");
        sb.append("uri=");
        sb.append(uri);
        sb.append(", schema=");
        sb.append(schema);
        sb.append(", handler=");
        sb.append(handler);
        sb.append(", migrations=");
        sb.append(migrations);
        sb.append(", variantConfig=");
        sb.append(variantConfig);
        sb.append(", useGeneratedExtensionRegistry=");
        // Both flags are the same for every instance, which is why equals leaves them out.
        sb.append("true");
        sb.append(", enableTracing=");
        sb.append("false");
        sb.append("}");
        return sb.toString();
    }
}
