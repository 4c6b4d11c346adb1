package com.xm.ark.deviceActivate;

/**
 * Stands in for the ad SDK's device-activation prejudge result, which unnamed.PrejudgeCallback receives.
 */
public class PrejudgeNatureBean {
}
