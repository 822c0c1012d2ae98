/*
 * Binds one row per upload type label. The label and its required flag come from parallel lists,
 * and the picture comes from whichever uploaded entry's type contains the label. The activity
 * supplies the lists through the setters and calls notifyDataSetChanged itself; the adapter stores
 * the lists as given. Clicks on the button and the hint travel through per-row listeners to the
 * ItemCallback, carrying the row's position.
 */
package com.peldebex.client.mine.upprove.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.mine.info.model.ProveInfo;

import java.util.Iterator;
import java.util.List;

public final class ImageAdapter extends BaseAdapter {
    ItemCallback callback;
    private List labels;
    private List flags;
    private List urls;
    private List images;
    private Context context;
    private ViewHolder holder;

    public ImageAdapter(Context context, ItemCallback callback) {
      this.context = context;
      this.callback = callback;
    }

    /**
     * The row count follows this list, so it must be set before the list view asks for a count.
     */
    public final void setLabels(List list) {
      this.labels = list;
    }

    public final void setFlags(List list) {
      this.flags = list;
    }

    public final void setUrls(List list) {
      this.urls = list;
    }

    /**
     * Every bound row scans this list, so it must be set before any row is drawn.
     */
    public final void setImages(List list) {
      this.images = list;
    }

    @Override
	public final int getCount() {
      return this.labels.size();
    }

    @Override
	public final Object getItem(int position) {
      // Rows carry no item object; the position is their only identifier.
      return null;
    }

    @Override
	public final long getItemId(int position) {
      return position;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null)
      {
        // The holder field only carries the current row's views within one getView call.
        this.holder = new ViewHolder(this);
        convertView = View.inflate(this.context, R.layout.item_uploadimage, null);
        this.holder.image = ((NetworkImageView)convertView.findViewById(R.id.imageview_upload));
        this.holder.title = ((TextView)convertView.findViewById(R.id.tv_upload_name));
        this.holder.hint = ((TextView)convertView.findViewById(R.id.tv_upload_check));
        this.holder.button = ((Button)convertView.findViewById(R.id.btn_upload));
        convertView.setTag(this.holder);
      }
      else
      {
        this.holder = ((ViewHolder)convertView.getTag());
      }
      // a flag of "1" marks a required item with a red asterisk; a row without a flag is optional
      if (position < this.flags.size() && "1".equals(this.flags.get(position))) {
        this.holder.title.setText(Html.fromHtml("<font color='red'> * </font>" + this.labels.get(position)));
      } else {
        this.holder.title.setText("   " + this.labels.get(position));
      }
      // Rows whose label equals this fixed text hide the hint, so they offer no sample picture.
      if (((String)this.labels.get(position)).equalsIgnoreCase("其他"))
      {
        this.holder.hint.setVisibility(View.GONE);
      }
      else
      {
        this.holder.hint.setVisibility(View.VISIBLE);
      }
      // Resetting the URL to empty first keeps a recycled row from showing the previous row's
      // picture when no entry matches.
      this.holder.image.setDefaultImageResId(R.drawable.default_upload_pic);
      this.holder.image.setErrorImageResId(R.drawable.default_upload_pic);
      this.holder.image.setImageUrl("", CacheManager.getInstance().getImageLoader());

      // show the uploaded picture whose type matches this row
      Iterator iterator = this.images.iterator();
      while (iterator.hasNext())
      {
        ProveInfo info = (ProveInfo)iterator.next();
        // Matching is by substring and does not stop at the first hit, so the last matching entry
        // wins; label A would also match type AB.
        if (info.leixing.contains((CharSequence)this.labels.get(position)))
        {
          this.holder.image.setDefaultImageResId(R.drawable.default_upload_pic);
          this.holder.image.setErrorImageResId(R.drawable.default_upload_pic);
          this.holder.image.setImageUrl(info.filepath, CacheManager.getInstance().getImageLoader());
        }
      }
      // New listeners on every bind keep a recycled button tied to its current position.
      this.holder.button.setOnClickListener(new ItemUploadListener(this, position));
      this.holder.hint.setOnClickListener(new ItemSampleListener(this, position));
      return convertView;
    }
}
