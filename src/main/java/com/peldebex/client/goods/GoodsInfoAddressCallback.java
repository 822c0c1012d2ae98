/*
 * Fills the order form's receiver fields when the saved address reply arrives, hiding the progress
 * indicator first. On errorCode 0 it keeps the address as userInfo and fills the ID card, name,
 * phone, school and address inputs. A null userInfo leaves the inputs untouched; other codes toast
 * the message.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.AddressResponse;

final class GoodsInfoAddressCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoAddressCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        AddressResponse addressResponse = (AddressResponse) response;
        this.activity.dismissProgress();
        if (addressResponse != null) {
            if (addressResponse.errorCode == 0) {
                this.activity.userInfo = addressResponse.address;
                if (this.activity.userInfo != null) {
                    // Either sfzhaoma or truename blank makes the form use the profile values
                    // instead. Those are set by the person info reply, so they stay null if that
                    // reply has not arrived.
                    if (!StringUtils.isNotBlank(this.activity.userInfo.sfzhaoma) || !StringUtils.isNotBlank(this.activity.userInfo.truename)) {
                        this.activity.idCardInput.setText(this.activity.profileIdCard);
                        this.activity.receiverNameInput.setText(this.activity.userName);
                        this.activity.phoneInput.setText(this.activity.userPhone);
                        this.activity.schoolInput.setText(this.activity.profileSchool);
                        this.activity.addressInput.setText(this.activity.profileAddress);
                        return;
                    }
                    this.activity.idCardInput.setText(this.activity.userInfo.sfzhaoma);
                    this.activity.receiverNameInput.setText(this.activity.userInfo.truename);
                    this.activity.phoneInput.setText(this.activity.userInfo.mobile);
                    this.activity.schoolInput.setText(this.activity.userInfo.xuexiao);
                    this.activity.addressInput.setText(this.activity.userInfo.sushedizhi);
                    return;
                }
                return;
            }
            this.activity.showToast(addressResponse.message);
        }
    }
}
