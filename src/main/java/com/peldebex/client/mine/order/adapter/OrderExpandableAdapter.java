/*
 * Adapts a list of LogisticsDetail groups, each holding SelectableOption entries, to an expandable
 * list. Group rows show a name and a time and child rows a label and a value; both kinds cache
 * their views in holders kept as view tags and reuse convertView when it is given. Child styling
 * follows each option's selected flag. Ids are plain positions, and children are not selectable.
 */
package com.peldebex.client.mine.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.mine.order.entity.LogisticsDetail;
import com.peldebex.client.mine.order.entity.SelectableOption;

import java.util.List;

public final class OrderExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Raw list expected to hold only LogisticsDetail objects; every accessor casts elements to
	 * that type, so any other element throws ClassCastException.
	 */
	private List groups;
	private LayoutInflater inflater;
	private Context context;

	public OrderExpandableAdapter(Context context, List groups) {
		this.groups = groups;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.context = context;
	}

	/**
	 * Looks up a child by group index and then by entity index; out-of-range positions throw from
	 * the lists' get.
	 */
	private SelectableOption getChildItem(int groupPosition, int childPosition) {
		return (SelectableOption) ((LogisticsDetail) this.groups.get(groupPosition)).getEntities().get(childPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	/**
	 * Ids are positions, which matches hasStableIds returning false.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		SelectableOption option = getChildItem(groupPosition, childPosition);
		OrderChildHolder childHolder;
		// A reused view carries the holder set as its tag below, so only new views are inflated
		// and searched.
		if (convertView != null) {
			childHolder = (OrderChildHolder) convertView.getTag();
		} else {
			childHolder = new OrderChildHolder(this);
			convertView = this.inflater.inflate(R.layout.order_details_item, null);
			childHolder.nameText = (TextView) convertView.findViewById(R.id.paramName);
			childHolder.valueText = (TextView) convertView.findViewById(R.id.paramValue);
			childHolder.highlightView = (TextView) convertView.findViewById(R.id.paramhighlightView);
			childHolder.indicatorImage = (ImageView) convertView.findViewById(R.id.paramimageview);
			convertView.setTag(childHolder);
		}
		childHolder.nameText.setText(option.getLabel());
		childHolder.valueText.setText(option.getValue());

		// Selected and unselected rows share the light grey strip; they differ in the drop icon
		// and in green versus text_color2 text. Both branches set every styled property, so a
		// reused row never keeps the other state's look.
		if (option.isSelected()) {
			childHolder.highlightView.setBackgroundColor(this.context
					.getResources().getColor(R.color.light_gray));
			childHolder.indicatorImage
					.setBackgroundResource(R.drawable.icon_wuliu_drop_light);
			childHolder.nameText.setTextColor(this.context.getResources()
					.getColor(R.color.green));
			childHolder.valueText.setTextColor(this.context.getResources()
					.getColor(R.color.green));
		} else {
			childHolder.highlightView.setBackgroundColor(this.context
					.getResources().getColor(R.color.light_gray));
			childHolder.indicatorImage
					.setBackgroundResource(R.drawable.icon_wuliu_drop);
			childHolder.nameText.setTextColor(this.context.getResources()
					.getColor(R.color.text_color2));
			childHolder.valueText.setTextColor(this.context.getResources()
					.getColor(R.color.text_color2));
		}

		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {

		// Zero when there are no groups or the group's entities list is null; otherwise the size
		// of that list.
		return this.groups.size() > 0 ?
				((LogisticsDetail) this.groups.get(groupPosition)).getEntities() == null ?
						0 : ((LogisticsDetail) this.groups.get(groupPosition)).getEntities().size() : 0;
		
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A fresh holder is made on each call, but for a reused view it is replaced by the holder
		// stored in the tag.
		OrderGroupHolder groupHolder = new OrderGroupHolder(this);

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.order_details_top, null);
			groupHolder.titleText = ((TextView) convertView
					.findViewById(R.id.paramtopName));
			groupHolder.subtitleText = ((TextView) convertView
					.findViewById(R.id.paramtopValue));
			groupHolder.stripeView = ((TextView) convertView
					.findViewById(R.id.paramview));
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (OrderGroupHolder) convertView.getTag();
		}
		groupHolder.titleText.setText(((LogisticsDetail) this.groups
				.get(groupPosition)).getName());
		groupHolder.subtitleText.setText(((LogisticsDetail) this.groups
				.get(groupPosition)).getTime());

		// Only non-empty names get the grey stripe and green text; for an empty name these calls
		// are skipped and the view keeps the colours it already has.
		if (!((LogisticsDetail) this.groups.get(groupPosition)).getName().equalsIgnoreCase("")) {
			groupHolder.stripeView.setBackgroundColor(this.context
					.getResources().getColor(R.color.light_gray));
			groupHolder.titleText.setTextColor(this.context.getResources()
					.getColor(R.color.green));
			groupHolder.subtitleText.setTextColor(this.context.getResources()
					.getColor(R.color.green));
		}
		return convertView;
	}

	/**
	 * False tells the list that ids may change when the data changes, as position ids do.
	 */
	@Override
	public final boolean hasStableIds() {
		return false;
	}

	/**
	 * Child rows report as not selectable, so the list does not treat them as clickable items.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
