package unnamed;

import android.view.View;

/**
 * Holds the view an ad is shown in.
 */
public class AdHolder {

    private final View adContainer;

    public AdHolder(View adContainer) {
        this.adContainer = adContainer;
    }

    public View getAdContainer() {
        return adContainer;
    }
}
