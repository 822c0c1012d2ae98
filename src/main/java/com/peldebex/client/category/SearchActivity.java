/*
 * Runs the search screen: a search box, a grid of hot keywords, recent search history, a result
 * list and a horizontal list of recommended goods. initData loads hot keywords from preferences
 * and history from SearchHistoryDao. initListener binds the views and adapters, and initEvent
 * builds the keyword grid and starts watching the box. submitSearch saves the term to history and
 * sends the query, and SearchResultCallback fills the results. Taps on results or recommendations
 * open the goods detail page; taps on history rerun that search.
 */
package com.peldebex.client.category;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.category.adapter.TextAdapter;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.db.dao.SearchHistoryDao;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.goods.adapter.ListChoiceAdapter;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.home.adapter.GoodsAdapter;
import com.peldebex.client.weight.HorizontalListView;
import com.peldebex.client.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 *
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Fields without private are read or replaced by SearchResultCallback, SearchTextWatcher and
     * KeywordSelectListener.
     */
    ListView resultList;
    EditText searchInput;
    private ListView historyList;
    private LinearLayout historyContainer;
    private HorizontalListView recommendList;
    private List<String> hotKeywords;
    private List<String> historyItems;
    /**
     * These are the same list objects the adapters hold, so onItemClick can index them by
     * position. SearchResultCallback swaps the field and the adapter's list together.
     */
    List<Goods> resultItems;
    List<Goods> recommendItems;
    private TextAdapter historyAdapter;
    GoodsAdapter resultAdapter;
    /**
     * The category-package GoodsAdapter drives the horizontal recommendations; results use the
     * home GoodsAdapter.
     */
    private com.peldebex.client.category.adapter.GoodsAdapter recommendAdapter;
    private SearchHistoryDao historyDao;

    @Override
  public final void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public final void initData() {
        historyDao = SearchHistoryDao.getInstance(app);
        historyAdapter = new TextAdapter(app);
        String hotWords = PrefsHelper.getInstance().getHomeHotSearch();
        hotKeywords = new ArrayList<String>();
        if (StringUtils.isNotBlank(hotWords)) {
            // Keywords are comma-separated: "a,b,c" gives three keywords, and a blank preference
            // gives none. split drops trailing empty pieces, so "a,b," gives two.
            String[] items = hotWords.split(",");
            for (int i = 0; i < items.length; i++) {
                hotKeywords.add(items[i]);
            }
        }
        historyItems = historyDao.queryRecent();
        resultItems = new ArrayList<Goods>();
        recommendItems = new ArrayList<Goods>();
        resultAdapter = new GoodsAdapter(this);
        recommendAdapter = new com.peldebex.client.category.adapter.GoodsAdapter(this);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.submit).setOnClickListener(this);
        historyContainer = (LinearLayout) findViewById(R.id.history_container);
        historyList = (ListView) findViewById(R.id.history);
        resultList = (ListView) findViewById(R.id.lv_search_result);
        searchInput = (EditText) findViewById(R.id.search_input);
        recommendList = (HorizontalListView) findViewById(R.id.lv_hot);
        // The adapters get the empty lists created in initData, so initData must run before this.
        resultAdapter.setGoods(resultItems);
        resultList.setAdapter(resultAdapter);
        recommendAdapter.setGoods(recommendItems);
        recommendList.setDataAdapter(recommendAdapter);
        resultList.setOnItemClickListener(this);
        // Both lists share onItemClick, which tells them apart by parent id.
        recommendList.setOnItemClickListener(this);
    }

    @Override
  public final void initEvent() {
        // The hot keywords go in their own inflated grid, appended to the history container.
        createKeywordCategory("热门推荐", hotKeywords, historyContainer);
        historyAdapter.setItems(historyItems);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }
    
    private void createKeywordCategory(String title, List<String> keywords, LinearLayout container) {
        View categoryLayout = View.inflate(this, R.layout.gridview_category_item, null);
        MyGridView grid = (MyGridView) categoryLayout.findViewById(R.id.keyword_grid);
        grid.setNumColumns(3);
        TextView category = (TextView) categoryLayout.findViewById(R.id.keyword_category);
        // Taps on keywords go to KeywordSelectListener, not onItemClick, so they only fill the
        // box.
        ListChoiceAdapter keywordsAdapter = new ListChoiceAdapter(this, new KeywordSelectListener(this));
        keywordsAdapter.setItems(keywords);
        grid.setAdapter(keywordsAdapter);
        category.setText(title);
        category.setTextColor(getResources().getColor(R.color.red));
        container.addView(categoryLayout);
    }

    //提交搜索
    private void submitSearch() {
        // 检查网络状态
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showToast(R.string.no_available_network);
        } else {
            String keywords = searchInput.getText().toString().trim();
            // The text is trimmed first, so input of only spaces becomes empty and is refused
            // here.
            if (StringUtils.isBlank(keywords)) {
                showToast("请输入要查询的商品名字");
                return;
            } else {
                //隐藏输入法
                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    // getCurrentFocus returns null when no view has focus. The resulting exception
                    // is caught here, so the search still goes ahead.
                    e.printStackTrace();
                }
                String content = searchInput.getText().toString().trim();
                if (StringUtils.isNotBlank(content)) {
                    // 保存搜索记录
                    SearchHistoryDao dao = historyDao;
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // If insertOrUpdate throws, setTransactionSuccessful is never reached and
                        // endTransaction in finally rolls the write back; the search is still
                        // sent.
                        dao.db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("name", content);
                        values.put("time", currentTimeMillis);
                        // Name and time are passed both in values and as separate arguments.
                        // Repeating a term calls this again with the current time.
                        dao.insertOrUpdate(values, content, currentTimeMillis);
                        dao.db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        dao.db.endTransaction();
                    }
                    historyItems.clear();
                    // History is reread so the new or updated entry shows, and the adapter is
                    // handed the new list.
                    historyItems = historyDao.queryRecent();
                    historyAdapter.setItems(historyItems);
                    historyAdapter.notifyDataSetChanged();
                }
                showProgress();
                // The reply goes to SearchResultCallback, which dismisses this progress indicator.
                sendRequest(ApiRequests.searchGoods(keywords), new SearchResultCallback(this));
            }

        }
    }

    /**
     * Shows the no-result panel in place of the results and history, and puts the current
     * recommendItems into the horizontal list.
     */
    public final void showNoResults() {
    	 resultList.setVisibility(View.GONE);
         findViewById(R.id.search_history_layout).setVisibility(View.GONE);
         findViewById(R.id.no_result).setVisibility(View.VISIBLE);
         
         recommendAdapter.setGoods(recommendItems);
         recommendAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {

            case R.id.submit:
                submitSearch();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches by parent id: results, then recommendations. Any other list, which here is
        // the history list, reruns that search.
        if (parent.getId() == resultList.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_goods_id", resultItems.get(position)._id);
            openActivity(GoodsDetailActivity.class, bundle);
        } else if (parent.getId() == recommendList.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_goods_id", recommendItems.get(position)._id);
            openActivity(GoodsDetailActivity.class, bundle);            
        } else {
            showToast("点击查看搜索历史");
            // Non-blank text leaves SearchTextWatcher idle. submitSearch then saves the term again
            // with a new time and queries it.
            searchInput.setText(historyItems.get(position) + "");
            submitSearch();
        }
    }
}
