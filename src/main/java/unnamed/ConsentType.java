/*
 * Lists four consent categories, whose declared order gives ordinals 0 through 3.
 */
package unnamed;

public enum ConsentType {
    AD_STORAGE,

    ANALYTICS_STORAGE,

    AD_USER_DATA,

    AD_PERSONALIZATION
}
