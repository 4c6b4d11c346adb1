/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.core.IAdListener.
 */
package com.xm.ark.adcore.core;

public interface IAdListener extends com.obraren.sceneadsdk.adcore.core.IAdListener {
}
