/*
 * Single callback raised once an image has been selected.
 */
package com.lorvatro.followitmaps.Model.Listeners;

public interface OnImageSelectedListener {
    void imageSelected();
}
