/*
 * Copies profile fields from the person info reply onto the order form activity and sets the info
 * person flag in preferences. The copied mobile, truename, sfzhaoma, xuexiao and sushedizhi values
 * later fill the receiver inputs when the saved address lacks sfzhaoma or truename. Nothing
 * changes on a null reply, an error code or missing data.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.PersonResponse;

final class GoodsInfoPersonInfoCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoPersonInfoCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        PersonResponse ret = (PersonResponse) response;
        if (ret != null && ret.errorCode == 0 && ret.data != null) {
            this.activity.userPhone = ret.data.mobile;
            this.activity.userName = ret.data.truename;
            this.activity.profileIdCard = ret.data.sfzhaoma;
            this.activity.profileSchool = ret.data.xuexiao;
            this.activity.profileAddress = ret.data.sushedizhi;
            // Personal info counts as missing only when all three fields are blank
            if (StringUtils.isBlank(ret.data.sfzhaoma) && ret.data.lixiaoshijian_nian == 0
                    && StringUtils.isBlank(ret.data.bankaddr)) {
                // A lixiaoshijian_nian of 0 counts as unset; any one filled field sets the flag
                // true.
                PrefsHelper.setInfoPerson(false);
            } else {
                PrefsHelper.setInfoPerson(true);
            }
        }
    }
}
