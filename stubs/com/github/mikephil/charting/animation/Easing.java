/*
 * Stand-in for MPAndroidChart 3.0.x's Easing (com.github.PhilJay:MPAndroidChart, JitPack only):
 * the easing option the project names. The stand-in charts draw at once, without animation, so
 * the option is only passed along.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInQuad
    }
}
