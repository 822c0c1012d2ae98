package com.peldebex.client.weight.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldebex.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of WheelView. Each item is a row of the item layout whose TextView textView1 shows
 * getItemText(index). Subclasses call initItemLayout() in their constructor.
 */
public abstract class AbstractWheelAdapter {
    protected final Context context;
    private int itemLayout;
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses the one-line text row as the item layout.
     */
    protected void initItemLayout() {
        this.itemLayout = R.layout.wheel_text_item;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        ((TextView) view.findViewById(R.id.textView1)).setText(getItemText(index));
        return view;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getCount();

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /**
     * Makes the wheels showing this adapter redraw.
     */
    public void notifyDataChanged() {
        for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
            observer.onChanged();
        }
    }
}
