package com.syvetor.basis.componentprovider;

import unnamed.AdComponent;
import unnamed.AdRequest2;

/**
 * The host's ad service: builds ad components for a request (the caller sets the listener and loads).
 */
public interface IAdService {

    AdComponent createAd(AdRequest2 request);

    AdComponent createAdComponent(AdRequest2 request);
}
