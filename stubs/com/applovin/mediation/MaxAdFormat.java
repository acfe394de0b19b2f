// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): an ad format.
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat LEADER = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
