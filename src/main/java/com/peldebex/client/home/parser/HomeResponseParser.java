package com.peldebex.client.home.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.home.bean.HomeBean;
import com.peldebex.client.home.bean.HomeImgBean;
import com.peldebex.client.home.bean.HomeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 Response Parser
 * 
 */
public final class HomeResponseParser extends ResponseParser {
    public static HomeResponse parseHomeResponse(String jsonTxt) {
        HomeResponse rv = new HomeResponse();
        // If no object results, errorCode and message keep their defaults and homeBean stays null.
        JSONObject object = JSONObject.parseObject(jsonTxt);
        if (null != object) {
            rv.errorCode = object.getIntValue("errorCode");
            rv.message = object.getString("message");

            HomeBean homeBean = new HomeBean();

            // A missing array leaves the matching HomeBean list null rather than empty.
            JSONArray j_img_url = object.getJSONArray("tl_images");// 首页小图
            JSONArray j_home_goods = object.getJSONArray("items");// 首页分类商品列表

            if (j_img_url != null) {
                List<HomeImgBean> tem = new ArrayList<HomeImgBean>();
                for (int i = 0; i < j_img_url.size(); i++) {
                    JSONObject im = j_img_url.getJSONObject(i);
                    HomeImgBean imgBean = new HomeImgBean();
                    imgBean._id = im.getString("id");
                    imgBean.img_url = im.getString("image");
                    tem.add(imgBean);
                }
                homeBean.imgs = tem;
            }
            if (j_home_goods != null) {
                List<Goods> tem = new ArrayList<Goods>();
                for (int i = 0; i < j_home_goods.size(); i++) {
                    JSONObject jj = j_home_goods.getJSONObject(i);
                    Goods home = new Goods();
                    home._id =jj.getString("_id");
                    home.goods_name =jj.getString("goods_name");
                    home.mktprice =jj.getString("mktprice");
                    home.shop_price =jj.getString("shop_price");
                    // Numeric fields read as 0 when absent; the adapter treats shoufu 0 as full
                    // payment.
                    home.shoufu =jj.getFloatValue("shoufu");
                    home.tupian0 =jj.getString("tupian0");
                    home.month =jj.getFloatValue("month");
                    home.jianjie =jj.getString("jianjie");
                    home.payment =jj.getString("payment");
                    tem.add(home);
                }
                homeBean.home_goods = tem;
            }

            // The JSON key is "hotsearch" while the field is spelled hotserch.
            homeBean.hotserch = object.getString("hotsearch");// 热门搜索

            rv.homeBean = homeBean;
        }

        return rv;
    }

    /**
     * Delegates so callers holding a plain ResponseParser still receive a HomeResponse.
     */
    @Override
    public BaseResponse parse(String jsonTxt) {
        return parseHomeResponse(jsonTxt);
    }

}
