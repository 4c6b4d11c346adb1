/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.core.AdWorkerParams.
 */
package com.xm.ark.adcore.core;

public class AdWorkerParams extends com.obraren.sceneadsdk.adcore.core.AdWorkerParams {
}
