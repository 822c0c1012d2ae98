/*
 * Handles the confirm tap in the installment popup on the detail screen. A logged-out user has the
 * popup closed and is sent to login, and the date check is skipped. A logged-in user whose dates
 * fail the check gets a message dialog. Otherwise the goods, sku, term, rate, image, title, city
 * and computed amounts are packed into a Bundle for GoodsInfoActivity.
 */
package com.peldebex.client.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.DateUtils;
import com.peldebex.client.login.LoginActivity;

final class GoodsDetailSubmitListener implements View.OnClickListener {
    final GoodsDetailActivity activity;
    private final PopupWindow popupWindow;
    private final String imageUrl;

    GoodsDetailSubmitListener(GoodsDetailActivity goodsDetailActivity, PopupWindow popupWindow, String imageUrl) {
        this.activity = goodsDetailActivity;
        this.popupWindow = popupWindow;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View view) {
        if (PrefsHelper.isLoginIslogin()) {
            // Proceeds only when leaveSchoolDate is after repayDate. Otherwise the popup stays open
            // and the message dialog is shown.
            if (DateUtils.isDateAfter(this.activity.leaveSchoolDate, this.activity.repayDate)) {
                this.popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("_id", this.activity.goodsId);
                bundle.putString("p_id", this.activity.skuId);
                bundle.putString("month", this.activity.selectedMonths);
                bundle.putString("fq_rate", this.activity.selectedRatio);
                bundle.putString("url", this.imageUrl);
                bundle.putString("title", this.activity.popupTitle.getText().toString());
                bundle.putString("city", this.activity.cityView.getText().toString());
                // selectedRatio must parse as a float, or Float.parseFloat throws. For example, a
                // price of 1000 and a rate of "0.2" give 200.
                bundle.putString("shoufu", "" + this.activity.priceFormat.format(this.activity.price * Float.parseFloat(this.activity.selectedRatio)));
                // yuegong carries totalAmount, formatted the same way as shoufu.
                bundle.putString("yuegong", "" + this.activity.priceFormat.format(this.activity.totalAmount));
                // Splits totalAmount into principal plus service fee. For example, totalAmount 110
                // and monthlyPrincipal 100 give principal 100 and fee 10.
                bundle.putString("fuwufei", "（本金 ￥" + this.activity.priceFormat.format(this.activity.monthlyPrincipal) + "+ 服务费 ￥" + this.activity.priceFormat.format(this.activity.totalAmount - this.activity.monthlyPrincipal) + "）");
                this.activity.openActivity(GoodsInfoActivity.class, bundle);
                return;
            }
            // The popup is left open here, so the choices stay on screen for another try.
            this.activity.showMessageDialog("分期时间不能超过毕业时间!");
            return;
        }
        this.popupWindow.dismiss();
        this.activity.openActivity(LoginActivity.class);
    }
}
