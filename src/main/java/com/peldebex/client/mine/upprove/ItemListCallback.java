/*
 * Takes the reply that lists the proof images already uploaded and hands that list to the
 * activity's adapter. It then sorts each entry's type into the activity's boundTypes or
 * submittedTypes collections.
 */
package com.peldebex.client.mine.upprove;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.ProveInfo;
import com.peldebex.client.mine.info.model.ProveResponse;

import java.util.Iterator;

final class ItemListCallback implements ResultCallback {
    final UploadImageActivity activity;

    ItemListCallback(UploadImageActivity activity) {
      this.activity = activity;
    }

    @Override
	public final void onResult(Object result, String content) {
      ProveResponse response = (ProveResponse)result;
      // An error code, a null reply or an empty list keeps the previous images on screen.
      if ((response != null) && (response.errorCode == 0) && (response.data != null) && (response.data.size() > 0))
      {
        activity.imageSlots.clear();
        activity.imageSlots = response.data;
        activity.imageAdapter.setImages(activity.imageSlots);
        activity.imageAdapter.notifyDataSetChanged();
        Iterator iterator = activity.imageSlots.iterator();
        while (iterator.hasNext())
        {
          ProveInfo info = (ProveInfo)iterator.next();
          // An entry counts as bound when it is locked or carries one fixed status text; an entry
          // that is locked and carries the newly-submitted text lands in both collections.
          if ((info.img_islock == 1) || (info.zt.equals("审核通过"))) {
            activity.boundTypes.add(info.leixing);
          }
          if (info.zt.equals("新提交")) {
            activity.submittedTypes.add(info.leixing);
          }
        }
      }
    }
}
