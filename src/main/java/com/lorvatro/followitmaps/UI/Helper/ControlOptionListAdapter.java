package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvatro.followitmaps.Model.DataSources.ControlOption;

import java.util.ArrayList;

/**
 * One text row per option for the choice dialogs. Over ControlOptions a row shows the string
 * resource named by the option's Data; over plain strings it shows the string itself. getItem
 * returns the ControlOption or the String.
 */
public class ControlOptionListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<?> items;
    private boolean controlOptions;

    public ControlOptionListAdapter(Context context, ArrayList<ControlOption> options) {
        this.context = context;
        this.items = options;
        this.controlOptions = true;
    }

    /**
     * The int only tells this constructor apart from the one above, as both lists erase to
     * ArrayList.
     */
    public ControlOptionListAdapter(Context context, ArrayList<String> options, int plainText) {
        this.context = context;
        this.items = options;
        this.controlOptions = false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        String text;
        if (controlOptions) {
            ControlOption option = (ControlOption) items.get(position);
            int id = context.getResources().getIdentifier(option.Data, "string", "com.lorvatro.followitmaps");
            text = context.getString(id);
        } else {
            text = (String) items.get(position);
        }

        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
