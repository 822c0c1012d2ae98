/*
 * Shows the product categories screen: four fixed sections for phones, computers, cameras and
 * wearables, each holding a grid of brands. With a network, initEvent requests the category list
 * and CategoriesCallback fills the sections. Offline, loadCategories rebuilds them from the last
 * saved reply. Both paths store the four brand lists in fields and call addCategorySection once
 * per layout. Tapping a brand, or a section's more button, opens GoodsActivity for that category,
 * with the brand included only for a brand tap.
 */
package com.peldebex.client.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.category.adapter.BrandAdapter;
import com.peldebex.client.category.adapter.BrandSelectListener;
import com.peldebex.client.category.model.Brand;
import com.peldebex.client.category.model.CategoryResponse;
import com.peldebex.client.category.parser.CategoryParser;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.GoodsActivity;
import com.peldebex.client.weight.MyGridView;

import java.util.List;

/**
 * 分类
 *
 */
public class CategoriesActivity extends BaseActivity implements BrandSelectListener {
    /**
     * Section containers bound in initListener. loadCategories and CategoriesCallback use them, so
     * initListener must have run first.
     */
    LinearLayout phoneLayout;
    LinearLayout laptopLayout;
    LinearLayout cameraLayout;
    LinearLayout wearableLayout;
    /**
     * Brand lists last shown in each section, replaced on every load.
     */
    List<Brand> phoneList;
    List<Brand> laptopList;
    List<Brand> cameraList;
    List<Brand> wearableList;

    /**
     * Adds one inflated section to parent per call. A null or empty list adds nothing and sets the
     * layout's background to transparent.
     */
    final void addCategorySection(LinearLayout parent, String type, List<Brand> items) {
        if ((items != null) && !items.isEmpty()) {
            View section = View.inflate(this, R.layout.category_item, null);
            MyGridView grid = (MyGridView) section.findViewById(R.id.grid);
            TextView category = (TextView) section.findViewById(R.id.category);
            ImageView categoryIcon = (ImageView) section.findViewById(R.id.category_icon);
            // The phone type, or a type that fails isNotBlank, gets the phone icon. The other
            // three known types get their own icon, and any other type gets no icon set here.
            if (StringUtils.isNotBlank(type) && !type.equals("智能手机")) {
                if (type.equals("电脑")) {
                    categoryIcon.setBackgroundResource(R.drawable.ic_category_laptop);
                } else if (type.equals("相机")) {
                    categoryIcon.setBackgroundResource(R.drawable.ic_category_camera);
                } else if (type.equals("智能穿戴")) {
                    categoryIcon.setBackgroundResource(R.drawable.ic_category_wearable);
                }
            } else {
                categoryIcon.setBackgroundResource(R.drawable.ic_category_phone);
            }
            BrandAdapter brandAdapter = new BrandAdapter(this, this);
            brandAdapter.setData(items, type);
            grid.setAdapter(brandAdapter);
            // Appending an empty string shows a null type as the text null.
            category.setText(type + "");
            parent.addView(section);
            // The more button opens GoodsActivity filtered only by this section's type, with no
            // brand.
            section.findViewById(R.id.more).setOnClickListener(new CategoryClickListener(this, type));
        } else {
            // The empty section's layout stays visible as the caller set it; only its background
            // is cleared.
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
  public final void initView() {
        setContentView(R.layout.activity_categories);
    }

    @Override
    public final void onSelect(String type, String brand) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_type", type);
        bundle.putString("goods_brand", brand);
        openActivity(GoodsActivity.class, bundle);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        ((TextView) findViewById(R.id.title)).setText("分类");
        findViewById(R.id.search).setOnClickListener(this);
        phoneLayout = (LinearLayout) findViewById(R.id.phone);
        laptopLayout = (LinearLayout) findViewById(R.id.laptop);
        cameraLayout = (LinearLayout) findViewById(R.id.camera);
        wearableLayout = (LinearLayout) findViewById(R.id.wearable);
    }

    @Override
    public final void initEvent() {
        // 检查网络状态
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showToast(R.string.no_available_network);
            loadCategories();
        } else {
            showProgress();
            // The reply arrives in CategoriesCallback, which dismisses this progress indicator.
            sendRequest(ApiRequests.getCategory(), new CategoriesCallback(this));
        }
    }

    //加载所有商品分类
    public final void loadCategories() {
        // The saved string is the raw body CategoriesCallback stored after a reply with error code
        // 0; CategoryParser turns it back into a CategoryResponse.
        String content = PrefsHelper.getInstance().getCategoryData();
        if (StringUtils.isNotBlank(content)) {
            CategoryResponse response = CategoryParser.parseCategory(content);
            // Sections are made visible before filling; addCategorySection decides per list
            // whether anything is added.
            phoneLayout.setVisibility(View.VISIBLE);
            laptopLayout.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.VISIBLE);
            wearableLayout.setVisibility(View.VISIBLE);
            phoneList = response.phone;
            laptopList = response.laptop;
            cameraList = response.camera;
            // The chuandai list feeds the wearables section.
            wearableList = response.chuandai;
            addCategorySection(phoneLayout, "智能手机", phoneList);
            addCategorySection(laptopLayout, "电脑", laptopList);
            addCategorySection(cameraLayout, "相机", cameraList);
            addCategorySection(wearableLayout, "智能穿戴", wearableList);
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {

            case R.id.search:
                openActivity(SearchActivity.class);
                break;

        }
    }

}
