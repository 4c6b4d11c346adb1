package unnamed;

/**
 * Extra wishes for a wallpaper page's ad request; none are needed yet.
 */
public class AdRequestParams {
}
