package unnamed;

/**
 * Changes a shadow layout's shadow; the changes apply on {@link #commit()}.
 */
public interface ShadowConfig {

    ShadowConfig setShadowColor(int color);

    ShadowConfig setBlurRadius(float blurRadius);

    ShadowConfig setCornerRadius(float cornerRadius);

    ShadowConfig setXOffset(float xOffset);

    ShadowConfig setYOffset(float yOffset);

    void commit();
}
