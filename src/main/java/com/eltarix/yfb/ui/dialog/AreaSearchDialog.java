package com.eltarix.yfb.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.eltarix.common_base.callback.UpdateHeaderInterface;
import com.eltarix.yfb.R;
import com.eltarix.yfb.adapter.CityAdapter;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.CityBean;

import java.util.List;

/**
 * 新增条件-地区
 */
public class AreaSearchDialog extends Dialog{
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.city_list_view)
    ListView cityListView;
    private View inflate;

    private CityAdapter cityAdapter;
    private List<CityBean> cityBeans;
    private List<AreaBean> areaBeans;
    private Context context;
    private AreaBean areaBean;
    private View headerView;
    private TextView headerTv;
    /**
     * 0 means no tab has been picked yet.
     */
    private int curTabRes;

    public AreaSearchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Only outside taps are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 更新列表
     */
    @SuppressLint("ResourceType")
    private void updateList(int curTabRes, int index) {
        // Recolors the tab being left before areaBean is replaced below, so anySelected still
        // belongs to the old area: blue if any of its cities were picked, black if not. Skipped on
        // the first pick, while curTabRes is 0 and areaBean is null.
        if (this.curTabRes != 0 && areaBean!=null) {
            if (areaBean.anySelected){
                ((RadioButton) inflate.findViewById(this.curTabRes)).setTextColor(context.getResources().getColor(R.color.blue));
            }else {
                ((RadioButton) inflate.findViewById(this.curTabRes)).setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        // Stored before the highlight call so the next updateList knows which tab to restore.
        this.curTabRes = curTabRes;
        ((RadioButton) inflate.findViewById(this.curTabRes)).setTextColor(context.getResources().getColor(R.drawable.province_select_text_color));
        // An index past the end of areaBeans leaves areaBean, the header and the list unchanged,
        // though the tab highlight has already moved.
        if (areaBeans != null && areaBeans.size() > index) {
            areaBean = areaBeans.get(index);
            cityBeans = areaBean.hasCity;
            if(cityBeans!=null){
                // Always removed first so the header is never added twice when switching between
                // areas; removing a header that is not attached does nothing.
                cityListView.removeHeaderView(headerView);
                // The header appears only when an area has more than one city; a single city is
                // shown without it.
                if(cityBeans.size()>1){
                    cityListView.addHeaderView(headerView);
                    // The header icon and color follow areaBean.selected, so it matches the area's
                    // stored state each time the tab is opened.
                    if(areaBean.selected){
                        headerTv.setTextColor(context.getResources().getColor(R.color.blue));
                        headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.city_checked,0,0,0);
                    }else {
                        headerTv.setTextColor(context.getResources().getColor(R.color.black));
                        headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.city_uncheck,0,0,0);
                    }
                }
                // One adapter is created on the first area and reused afterwards; later areas only
                // swap its data.
                if(cityAdapter!=null){
                    cityAdapter.setData(cityBeans);
                    cityAdapter.notifyDataSetChanged();
                }else {
                    cityAdapter = new CityAdapter(context,cityBeans);
                    // The dialog's context must implement UpdateHeaderInterface, otherwise this
                    // cast throws ClassCastException.
                    cityAdapter.setUpdateHeaderCallback((UpdateHeaderInterface)context);
                    cityListView.setAdapter(cityAdapter);
                }
            }
        }

    }

    /**
     * Every id listed here needs a matching case below; an id without one is silently ignored.
     */
    @OnCheckedChanged({R.id.chongqin_rbtn, R.id.shanxi_rbtn, R.id.fujian_rbtn,
            R.id.yunnan_rbtn, R.id.hunan_rbtn, R.id.zhejiang_rbtn,
            R.id.shandong_rbtn, R.id.guangxi_rbtn, R.id.xinjiang_rbtn,
            R.id.jiangsu_rbtn, R.id.anhui_rbtn, R.id.sichuan_rbtn,
            R.id.hubei_rbtn, R.id.guizhou_rbtn, R.id.jilin_rbtn,
            R.id.heilongjiang_rbtn, R.id.shanghai_rbtn, R.id.beijing_rbtn,
            R.id.gansu_rbtn, R.id.niaoling_rbtn, R.id.quanguo_rbtn,
            R.id.guangdong_rbtn, R.id.jiangxi_rbtn, R.id.tianjin_rbtn,
            R.id.xizang_rbtn, R.id.ningxia_rbtn, R.id.shan_xi_rbtn,
            R.id.neimenggu_rbtn, R.id.hebei_rbtn, R.id.qinghai_rbtn,
            R.id.henan_rbtn, R.id.hainan_rbtn})
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the checked event acts. A radio switch also sends an unchecked event for the old
        // button, and reacting to it would recolor and reload twice.
        int buttonId = compoundButton.getId();
        int index;
        switch (buttonId) {
            // Each case maps a button to its position in areaBeans. quanguo_rbtn is 0,
            // beijing_rbtn is 1 and so on up to xinjiang_rbtn at 31, so the list needs 32 entries
            // for every tab to load.
            case R.id.beijing_rbtn:
                if (checked) {
                    index = 1;
                    updateList(buttonId, index);
                }
                break;
            case R.id.tianjin_rbtn:
                if (checked) {
                    index = 2;
                    updateList(buttonId, index);
                }
                break;
            case R.id.hebei_rbtn:
                if (checked) {
                    index = 3;
                    updateList(buttonId, index);
                }
                break;
            case R.id.shanxi_rbtn:
                if (checked) {
                    index = 4;
                    updateList(buttonId, index);
                }
                break;
            case R.id.neimenggu_rbtn:
                if (checked) {
                    index = 5;
                    updateList(buttonId, index);
                }
                break;

            case R.id.niaoling_rbtn:
                if (checked) {
                    index = 6;
                    updateList(buttonId, index);
                }
                break;

            case R.id.jilin_rbtn:
                if (checked) {
                    index = 7;
                    updateList(buttonId, index);
                }
                break;
            case R.id.heilongjiang_rbtn:
                if (checked) {
                    index = 8;
                    updateList(buttonId, index);
                }
                break;

            case R.id.shanghai_rbtn:
                if (checked) {
                    index = 9;
                    updateList(buttonId, index);
                }
                break;
            case R.id.jiangsu_rbtn:
                if (checked) {
                    index = 10;
                    updateList(buttonId, index);
                }
                break;
            case R.id.zhejiang_rbtn:
                if (checked) {
                    index = 11;
                    updateList(buttonId, index);
                }
                break;

            case R.id.anhui_rbtn:
                if (checked) {
                    index = 12;
                    updateList(buttonId, index);
                }
                break;

            case R.id.fujian_rbtn:
                if (checked) {
                    index = 13;
                    updateList(buttonId, index);
                }
                break;

            case R.id.jiangxi_rbtn:
                if (checked) {
                    index = 14;
                    updateList(buttonId, index);
                }
                break;

            case R.id.shandong_rbtn:
                if (checked) {
                    index = 15;
                    updateList(buttonId, index);
                }
                break;
            case R.id.henan_rbtn:
                if (checked) {
                    index = 16;
                    updateList(buttonId, index);
                }
                break;
            case R.id.hubei_rbtn:
                if (checked) {
                    index = 17;
                    updateList(buttonId, index);
                }
                break;
            case R.id.hunan_rbtn:
                if (checked) {
                    index = 18;
                    updateList(buttonId, index);
                }
                break;
            case R.id.guangdong_rbtn:
                if (checked) {
                    index = 19;
                    updateList(buttonId, index);
                }
                break;
            case R.id.guangxi_rbtn:
                if (checked) {
                    index = 20;
                    updateList(buttonId, index);
                }
                break;
            case R.id.hainan_rbtn:
                if (checked) {
                    index = 21;
                    updateList(buttonId, index);
                }
                break;
            case R.id.chongqin_rbtn:
                if (checked) {
                    index = 22;
                    updateList(buttonId, index);
                }
                break;
            case R.id.sichuan_rbtn:
                if (checked) {
                    index = 23;
                    updateList(buttonId, index);
                }
                break;
            case R.id.guizhou_rbtn:
                if (checked) {
                    index = 24;
                    updateList(buttonId, index);
                }
                break;
            case R.id.yunnan_rbtn:
                if (checked) {
                    index = 25;
                    updateList(buttonId, index);
                }
                break;
            case R.id.xizang_rbtn:
                if (checked) {
                    index = 26;
                    updateList(buttonId, index);
                }
                break;
            // shan_xi_rbtn at 27 and shanxi_rbtn at 4 are separate buttons with separate indexes.
            case R.id.shan_xi_rbtn:// 陕西
                if (checked) {
                    index = 27;
                    updateList(buttonId, index);
                }
                break;
            case R.id.gansu_rbtn:
                if (checked) {
                    index = 28;
                    updateList(buttonId, index);
                }
                break;
            case R.id.qinghai_rbtn:
                if (checked) {
                    index = 29;
                    updateList(buttonId, index);
                }

                break;
            case R.id.ningxia_rbtn:
                if (checked) {
                    index = 30;
                    updateList(buttonId, index);
                }
                break;
            case R.id.xinjiang_rbtn:
                if (checked) {
                    index = 31;
                    updateList(buttonId, index);
                }
                break;
            case R.id.quanguo_rbtn:
                if (checked) {
                    index = 0;
                    updateList(buttonId, index);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_search);
        inflate = getWindow().getDecorView();
        // Inflated once with no parent, because the ListView sets the header's layout params when
        // it is added. updateList depends on headerView and headerTv, so it must run only after
        // onCreate.
        headerView = LayoutInflater.from(context).inflate(R.layout.city_list_header_view,null);
        headerTv = headerView.findViewById(R.id.item_header_city_tv);
    }
}
