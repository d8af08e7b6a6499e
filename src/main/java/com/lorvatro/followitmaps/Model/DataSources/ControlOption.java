/*
 * Plain holder for one control option: its text, ID and ordinal, copied field by field from server
 * data.
 */
package com.lorvatro.followitmaps.Model.DataSources;

public class ControlOption {
    public String Data;
    public int ID;
    public int Ordinal;

    public ControlOption(String data, int ID, int ordinal){
        this.Data = data;
        this.ID = ID;
        this.Ordinal = ordinal;
    }
}
