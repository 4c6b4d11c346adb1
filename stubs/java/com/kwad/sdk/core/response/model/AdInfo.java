/*
 * Stand-in for the Kuaishou ad SDK (no registry serves it): what the SDK knows of an ad.
 */
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
