/*
 * Supplies list rows built from a list of ItemData entries. getView inflates R.layout.item only
 * when no recycled view is offered, caches its image, title and container views in a ViewHolder
 * stored as the view's tag, and then fills them from the entry at the given position. Each bind
 * attaches a new ItemClickListener, which passes the tapped entry's text to the ItemSelectCallback
 * given to the constructor. setItems must be called before the list asks for a count.
 */
package com.peldebex.client.loan.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;

import java.util.List;

public final class ItemAdapter extends BaseAdapter {
	/**
	 * Every element must be an ItemData, because getView and ItemClickListener cast to it. The
	 * field is package-visible so ItemClickListener can read the clicked entry.
	 */
	List items;
	ItemSelectCallback listener;
	private Context context;
	private ViewHolder holder;

	public ItemAdapter(Context context, ItemSelectCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	/**
	 * Reads the list stored by setItems; before that call the field is null and this throws a
	 * NullPointerException.
	 */
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	/**
	 * The position doubles as the row id.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are looked up once; otherwise the holder comes back from the tag.
		if (view == null) {
			holder = new ViewHolder(this);
			view = View.inflate(context, R.layout.item, null);
			holder.image = (ImageView) view.findViewById(R.id.image);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.container = (RelativeLayout) view
					.findViewById(R.id.container);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.image.setImageBitmap(((ItemData) items.get(position)).bitmap);
		holder.title.setText(((ItemData) items.get(position)).text);
		// A new listener per bind ties the click to this row's current position, even when the
		// view was recycled from another position.
		holder.container.setOnClickListener(new ItemClickListener(this,
				position));
		return view;
	}
}
