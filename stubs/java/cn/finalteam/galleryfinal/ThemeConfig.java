// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ThemeConfig (picker colours). The small
// picker here draws plain framework widgets, so the theme carries nothing; callers only pass DEFAULT.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static final ThemeConfig DEFAULT = new ThemeConfig();

    private ThemeConfig() {
    }
}
