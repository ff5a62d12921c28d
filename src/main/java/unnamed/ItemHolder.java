/*
 * Owns one mutable list that starts empty and is exposed directly for callers to fill.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
  public final ArrayList items = new ArrayList();
}
