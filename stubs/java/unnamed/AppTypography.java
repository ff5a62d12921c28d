// Stands for Jetpack Compose (Typography: the styles the screens read): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class AppTypography {
    public final TypographyHolder titleStyle = new TypographyHolder(22f);
    public final TypographyHolder labelStyle = new TypographyHolder(14f);
    public final TypographyHolder captionStyle = new TypographyHolder(12f);
    public final TypographyHolder titleLarge = new TypographyHolder(22f);
    public final TypographyHolder titleMedium = new TypographyHolder(16f);
    public final TypographyHolder bodyLarge = new TypographyHolder(16f);
    public final TypographyHolder bodyMedium = new TypographyHolder(14f);
    public final TypographyHolder bodySmall = new TypographyHolder(12f);
}
