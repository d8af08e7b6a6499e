/*
 * Callbacks raised when adding a unit or adding a friend is chosen.
 */
package com.lorvatro.followitmaps.Model.Listeners;

public interface MapNavigationListener {
    void addUnitSelected();
    void addFriendSelected();
}
