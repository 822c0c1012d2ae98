/*
 * Binds a list of ProveInfo records, set through setItems, to rows inflated from item_info_prove.
 * getCount reports zero until a list is set. getView reuses a recycled row when one is passed in
 * and refills every field on each call, so no value from the previous item stays on screen.
 */
package com.peldebex.client.mine.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.mine.info.model.ProveInfo;

import java.util.List;

/**
 * One row per uploaded proof: image, type, upload time and review state. Rows that can still be
 * changed (img_islock != 1) show an arrow.
 */
public final class ProveAdapter extends BaseAdapter {
    private final Context context;
    private List items;

    public ProveAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_info_prove, null);
        }
        NetworkImageView image = (NetworkImageView) convertView.findViewById(R.id.prove_img);
        TextView typeView = (TextView) convertView.findViewById(R.id.material_type);
        TextView timeView = (TextView) convertView.findViewById(R.id.prove_time);
        TextView stateView = (TextView) convertView.findViewById(R.id.prove_state);
        View nextView = convertView.findViewById(R.id.prove_next);
        // The raw list is cast per row, so setItems must be given ProveInfo elements or this cast
        // fails.
        ProveInfo info = (ProveInfo) items.get(position);
        typeView.setText(info.leixing);
        timeView.setText(info.add_time);
        stateView.setText(info.zt);
        // An img_islock of 1 hides the arrow with INVISIBLE rather than GONE, so the row keeps its
        // space and the other columns do not shift.
        nextView.setVisibility(info.img_islock == 1 ? View.INVISIBLE : View.VISIBLE);
        // The placeholder is set as both the default and the error image, so a row shows it while
        // loading and when filepath fails to load.
        image.setDefaultImageResId(R.drawable.icon_product_zhanwei);
        image.setErrorImageResId(R.drawable.icon_product_zhanwei);
        image.setImageUrl(info.filepath, CacheManager.getInstance().getImageLoader());
        return convertView;
    }
}
