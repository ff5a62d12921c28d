/*
 * Immutable record for a partner app entry; the constructor stores every argument unchanged.
 * PartnerCardContent draws its icon, name and description and hands the whole object to
 * AppUtils.openPartnerApp on a tap. The screenshots list is held by reference, not copied.
 */
package unnamed;

import java.util.List;

/** A partner app the settings list: its name, description, icon, screenshots, package and campaign, and whether it shows a "new" badge. */
public final class PartnerApp {
    public final String name;
    public final String description;
    public final int icon;
    public final List<Integer> screenshots;
    public final String packageName;
    public final String campaign;
    public final boolean showBadge;

    public PartnerApp(String name, String description, int icon, List<Integer> screenshots, String packageName, String campaign, boolean showBadge) {
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.screenshots = screenshots;
        this.packageName = packageName;
        this.campaign = campaign;
        this.showBadge = showBadge;
    }
}
