package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Kuaishou ad SDK's KsExtraRewardType (the SDK is not served): marks an int that
 * is a kind of extra reward.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
