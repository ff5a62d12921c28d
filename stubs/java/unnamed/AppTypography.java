// Stands for Jetpack Compose (Typography: the styles the screens read): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class AppTypography {
    public final TypographyHolder titleStyle = new TypographyHolder(22f);
    public final TypographyHolder labelStyle = new TypographyHolder(14f);
    public final TypographyHolder captionStyle = new TypographyHolder(12f);
    public final TypographyHolder headline = new TypographyHolder(22f);
    public final TypographyHolder section = new TypographyHolder(14f);
    public final TypographyHolder body = new TypographyHolder(16f);
    public final TypographyHolder caption = new TypographyHolder(12f);
    public final TypographyHolder value = new TypographyHolder(14f);
}
