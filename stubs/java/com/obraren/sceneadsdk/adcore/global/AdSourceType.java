/*
 * Stand-in for the maker's ad SDK (its ad core): the kinds of ad a loader loads.
 */
package com.obraren.sceneadsdk.adcore.global;

public enum AdSourceType {
    FEED,
    REWARD_VIDEO
}
