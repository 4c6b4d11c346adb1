/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.ad.source.AdSource.
 */
package com.xm.ark.adcore.ad.source;

public class AdSource extends com.obraren.sceneadsdk.adcore.ad.source.AdSource {

    public AdSource(String sourceType) {
        super(sourceType);
    }
}
