package com.eltarix.moudle_search.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.eltarix.common_base.base.BaseMVPFragment;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.weight.RecyclerViewItemDecoration;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.FragmentNewMsgBinding;
import com.eltarix.moudle_search.mvp.NewMsgContract;
import com.eltarix.moudle_search.mvp.NewMsgPresenter;
import com.eltarix.moudle_search.ui.activity.NewMsgDetailActivity;
import com.eltarix.moudle_search.ui.adapter.SearchMsgAdapter;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.IndustryBean;
import com.eltarix.yfb.bean.IndustryNewsBean;

import java.util.ArrayList;

/**
 * Shows one list chosen by setFrom. NEW_MSG and INDUSTRY_POLICY show at most five items and add an
 * expand/collapse footer. The SUB_ modes always show the full list.
 */
public class NewMsgFragment extends BaseMVPFragment<NewMsgPresenter, FragmentNewMsgBinding> implements NewMsgContract.View, View.OnClickListener
{
    /**
     * Defaults to 0 (NEW_MSG). Call setFrom before initView, because initView reads this value to
     * decide whether to add the footer.
     */
    private int from;
    public final static int NEW_MSG = 0;
    public final static int INDUSTRY_POLICY = 1;
    public final static int SUB_NEW_MSG = 2;
    public final static int SUB_INDUSTRY_POLICY = 3;
    private ArrayList<IndustryNewsBean> industryNews = new ArrayList<>();
    private SearchMsgAdapter searchMsgAdapter;
    private IndustryBean industryBean;
    /**
     * 是否显示全部信息
     */
    private boolean isShowAll = false;
    TextView footTextView;

    @Override
    public boolean isUseDataBinding()
    {
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_new_msg;
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(String message)
    {

    }

    @Override
    protected void fetchData()
    {

    }

    @Override
    protected void initView(View view)
    {
        presenter = new NewMsgPresenter();
        presenter.onAttached(this);
        presenter.getNews();
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration(DensityUtil.dp2px(7.0f), ContextCompat.getColor(activity, R.color.f6f6f6)));
        searchMsgAdapter = new SearchMsgAdapter(R.layout.item_layout_new_msg_img, industryNews);
        if (from == INDUSTRY_POLICY || from == NEW_MSG)
        {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_msg_foot, null);
            footTextView = inflate.findViewById(R.id.foot_tv);
            inflate.setOnClickListener(this);
            footTextView.setText("查看更多");
            // Clearing first keeps exactly one footer on the adapter.
            searchMsgAdapter.removeAllFooterView();
            searchMsgAdapter.setFooterView(inflate);
        }
        // 刷新加载动画
        searchMsgAdapter.openLoadAnimation(new SlideInBottomAnimation());
        binding.recyclerView.setAdapter(searchMsgAdapter);
        searchMsgAdapter.setOnItemClickListener((adapter, view1, position) ->
                onItemClick(adapter, view1, position));
    }

    /**
     * 资讯点击
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Taps flagged by isFast600Click are dropped, so a quick double tap opens only one detail
        // page.
        if (ViewClickUtilsKt.isFast600Click())
        {
            return;
        }
        Intent intent = new Intent(activity, NewMsgDetailActivity.class);
        IndustryNewsBean bean = searchMsgAdapter.getItem(position);
        // Without a bean, the detail page opens with no "id" extra.
        if (bean != null)
        {
            intent.putExtra("id", bean.id);
        }
        startActivityForResult(intent, 0);
    }

    /**
     * 结果码为1时刷新数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads the list. The request code is not checked.
        if (resultCode == 1)
        {
            // 关闭加载动画
            searchMsgAdapter.closeLoadAnimation();
            // 重新刷新
            presenter.getNews();
        }
    }

    @Override
    public void showErrorMsg(String error)
    {

    }

    @Override
    public void getIndustryNews(IndustryBean industryBean)
    {
        // This is stored before the null check, so a null response also leaves onClick with
        // nothing to toggle.
        this.industryBean = industryBean;
        if (industryBean == null || industryBean.industryNews == null)
        {
            return;
        }
        if (this.from == NEW_MSG)
        {
            if (isShowAll)
            {
                searchMsgAdapter.setNewData(industryBean.industryNews);
            } else
            {
                // The collapsed view shows at most five items. With 12 items this is subList(0,
                // 5); with 3 items it is subList(0, 3).
                searchMsgAdapter.setNewData(industryBean.industryNews.subList(0, Math.min(5, industryBean.industryNews.size())));
            }

        } else if (this.from == INDUSTRY_POLICY)
        {
            if (isShowAll || industryBean.industryPolicy == null)
            {
                searchMsgAdapter.setNewData(industryBean.industryPolicy);
            } else
            {
                searchMsgAdapter.setNewData(industryBean.industryPolicy.subList(0, Math.min(5, industryBean.industryPolicy.size())));
            }

        } else if (this.from == SUB_NEW_MSG)
        {
            // The SUB_ modes ignore isShowAll and always show everything.
            searchMsgAdapter.setNewData(industryBean.industryNews);
        } else if (this.from == SUB_INDUSTRY_POLICY)
        {
            searchMsgAdapter.setNewData(industryBean.industryPolicy);
        }

    }

    /**
     * 行业资讯/行业政策 角标点击事件 展开全部/关闭
     */
    @Override
    public void onClick(View v)
    {
        if (industryBean == null)
        {
            return;
        }
        // Toggling is ignored unless the list shown in this mode is non-empty.
        if (from == NEW_MSG ? (industryBean.industryNews == null || industryBean.industryNews.size() == 0)
                : (industryBean.industryPolicy == null || industryBean.industryPolicy.size() == 0))
        {
            return;
        }
        // The flag flips before the list is rebuilt, so the list and the footer text follow the
        // new state.
        isShowAll = !isShowAll;
        ArrayList<IndustryNewsBean> beans = new ArrayList<>();
        if (isShowAll)
        {
            if (from == NEW_MSG)
            {
                beans.addAll(industryBean.industryNews);
            } else if (from == INDUSTRY_POLICY)
            {
                beans.addAll(industryBean.industryPolicy);
            }
            searchMsgAdapter.setNewData(beans);
            // footTextView is only set for NEW_MSG and INDUSTRY_POLICY. Those are the only modes
            // that have the footer that calls this method.
            footTextView.setText("收起");
        } else
        {
            if (from == NEW_MSG)
            {
                beans.addAll(industryBean.industryNews.subList(0, Math.min(5, industryBean.industryNews.size())));
            } else if (from == INDUSTRY_POLICY)
            {
                beans.addAll(industryBean.industryPolicy.subList(0, Math.min(5, industryBean.industryPolicy.size())));
            }
            searchMsgAdapter.setNewData(beans);
            footTextView.setText("查看更多");
        }

    }

    public void setFrom(int from)
    {
        this.from = from;
    }

}
