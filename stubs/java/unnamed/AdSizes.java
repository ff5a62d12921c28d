// Stands for Google Mobile Ads' AdSize (the banner size): a plain stand-in of the project.
package unnamed;

public enum AdSizes {
    Banner
}
