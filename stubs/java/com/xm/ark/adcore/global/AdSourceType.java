/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.global.AdSourceType.
 */
package com.xm.ark.adcore.global;

public enum AdSourceType {
    FEED,
    REWARD_VIDEO
}
