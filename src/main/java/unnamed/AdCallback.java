package unnamed;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.IAdListener;

/**
 * An ad listener for the ad workers of either SDK package root; each callback does nothing until
 * overridden.
 */
public class AdCallback extends SimpleAdListener implements IAdListener {
}
