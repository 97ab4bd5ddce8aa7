package com.calsaria.backgroundeditor.uz.shift.colorpicker;

/**
 * Implement this to be notified when the user changes the color.
 */
public interface OnColorChangedListener {
    /**
     * Called when a new color has been picked.
     *
     * @param color the selected color.
     */
    void onColorChanged(int color);
}
