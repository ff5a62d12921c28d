/*
 * Pairs a ConfigBuilder with a label in final fields, and its static block builds one shared
 * DEFAULT once, from a builder whose base is az.a and whose items are made from a DefaultItem.
 */
package unnamed;

import java.util.List;

public class ConfigHolder2 {
  public final ConfigBuilder config;
  public final String label;

  public static final DefaultConfig DEFAULT;

  static {
    List items = m20.R(new DefaultItem());
    ConfigBuilder configBuilder = new ConfigBuilder();
    configBuilder.base = az.a;
    configBuilder.items = items;
    DEFAULT = new DefaultConfig(configBuilder, "");
  }

  public String getLabel() {
    return label;
  }

  public ConfigHolder2(final ConfigBuilder configBuilder, final String str) {
    this.config = configBuilder;
    this.label = str;
  }

}
