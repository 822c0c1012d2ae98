package com.peldebex.client.weight.jazzyViewPager;

/**
 * Page transition of JazzyViewPager.
 */
public enum TransitionEffect {
    Standard, CubeIn, CubeOut
}
