/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean (its PositionConfigItem too).
 */
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean extends com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean {
}
