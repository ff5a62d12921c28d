package unnamed;

/** Dark mode setting: follow the system, always light, always dark. */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
