/*
 * Holds an immutable colour, text size in sp and bold flag for one dialog text; all three are set
 * once in the constructor and only read back through the getters.
 */
package com.zg.common.dialog.core;

/**
 * Colour, size (sp) and weight of a dialog text.
 */
public class DialogTextStyle {

    private final int textColor;
    private final float textSizeSpValue;
    private final boolean bold;

    public DialogTextStyle(int textColor, float textSizeSpValue, boolean bold) {
        this.textColor = textColor;
        this.textSizeSpValue = textSizeSpValue;
        this.bold = bold;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSizeSpValue() {
        return textSizeSpValue;
    }

    public boolean isBold() {
        return bold;
    }
}
