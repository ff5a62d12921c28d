/*
 * Carries a single ConfigData reference, set once at construction.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigData config;

    public ConfigHolder(ConfigData configData) {
        this.config = configData;
    }
}
