package com.eltarix.yfb.weight;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Centred popup listing phone numbers. Tapping one asks for CALL_PHONE, and only if it is granted
 * does it open the dialer with that number.
 */
public class PhoneNumListWindow extends CenterPopupView {

    Context context;
    private List<String> data;

    public PhoneNumListWindow(@NonNull Context context, List<String> data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_phone_num_list;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at four fifths of screen height. For example, a 2000 px screen gives 2000
        // - 400 = 1600 px.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.getScreenHeight(context) / 5;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close_dialog_view).setOnClickListener(this::onCloseClick);
        ListView view = findViewById(R.id.lv_phone_list);
        // The adapter is given the same list, so click positions map straight to entries in data.
        view.setAdapter(new PhoneListAdapter(getContext(), data));
        view.setOnItemClickListener(this::onPhoneItemClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void callPhone(String phoneNum, List list) {
        BuryingPointUtil.save(3010111234L, "");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A leading "86" is dropped before dialing, so "86123" becomes "tel:123". Any other number
        // is passed through unchanged.
        if (phoneNum.startsWith("86")) {
            intent.setData(Uri.parse("tel:" + phoneNum.substring(2)));
        } else {
            intent.setData(Uri.parse("tel:" + phoneNum));
        }
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        context.startActivity(intent);
    }

    private void onPhoneItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The number is read before the permission request, so the granted callback dials this
        // exact entry.
        final String phone = data.get(position);
        AndPermission.with(context).runtime().permission(
                Manifest.permission.CALL_PHONE
        ).onGranted(
                granted -> callPhone(phone, granted)
        ).onDenied(
                denied -> Toast.makeText(BaseApplication.getInstance(),
                        "请打开打电话权限", Toast.LENGTH_LONG).show()
        ).start();
    }

    private class PhoneListAdapter extends BaseAdapter {

        private Context context;
        private List<String> data;

        public PhoneListAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list shows as empty instead of throwing.
            return data == null ? 0 : data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View contactView = null;
            // Reuses the row the ListView hands back and only inflates a new one when there is
            // none to reuse.
            if (convertView == null) {
                contactView = LayoutInflater.from(context).inflate(R.layout.item_see_contact, null);
            } else {
                contactView = convertView;
            }
            TextView tv = contactView.findViewById(R.id.tv_detail);
            tv.setText(getItem(position));
            return contactView;
        }
    }
}
