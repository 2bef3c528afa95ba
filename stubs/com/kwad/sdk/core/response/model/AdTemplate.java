package com.kwad.sdk.core.response.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's AdTemplate (the SDK is not served): the ads of one response.
 */
public class AdTemplate implements Serializable {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
