/*
 * Single callback raised when a unit settings cell is selected.
 */
package com.lorvatro.followitmaps.Model.Listeners;

public interface UnitSettingsCellListener {
    void onCellSelected();
}
