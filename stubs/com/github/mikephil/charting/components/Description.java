/*
 * Stand-in for MPAndroidChart 3.0.x's Description (com.github.PhilJay:MPAndroidChart, JitPack
 * only): a text drawn at the bottom right of the chart; an empty text draws nothing.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
