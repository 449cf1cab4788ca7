package com.eltarix.common_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 使用ViewPager
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity.
     */
    protected Activity activity;
    /**
     * The context given to onAttach; on OPPO foldables one with the smallest width pinned, which
     * onCreateView then inflates with.
     */
    protected Context context;
    protected B binding;
    protected CompositeDisposable disposables;
    /**
     * These three flags make fetchData run once, after the view exists and the page is visible.
     */
    private boolean isViewInitiated;
    private boolean isVisibleToUser;
    private boolean isDataInitiated;

    public BaseFragment() {
        isViewInitiated = false;
        isVisibleToUser = false;
        isDataInitiated = false;
    }

    /**
     * Returning false removes this idle handler, but it queues another one, so the save happens on
     * a later idle pass.
     */
    private boolean saveBuryingPointIdle(long passId) {
        saveBuryingPointDelayed(passId, "");
        return false;
    }


    /**
     * 添加流程
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    /**
     * 取消流程
     */
    protected void disposeDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void postBuryingPointIdle(long passId) {
        Looper.myQueue().addIdleHandler(() -> saveBuryingPointIdle(passId));
    }

    protected void saveBuryingPointDelayed(long passId, String messageString) {
        Looper.myQueue().addIdleHandler(() -> {
            BuryingPointUtil.save(passId, messageString);
            return false;
        });
    }

    protected abstract int getLayoutId();

    protected abstract void fetchData();

    public abstract boolean isUseDataBinding();

    protected boolean isNotificationEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(requireContext());
        return notification.areNotificationsEnabled();
    }

    public boolean isViewInitiated() {
        return isViewInitiated;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        // On OPPO foldables a context with smallest width pinned to 351dp is kept for inflation in
        // onCreateView; elsewhere the given context is kept (subclasses use the field directly).
        if (DensityUtil.isOPPOFold()) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.smallestScreenWidthDp = 351;
            this.context = context.createConfigurationContext(configuration);
        } else {
            this.context = context;
        }

        super.onAttach(context);
        this.activity = (Activity) context;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (DensityUtil.isOPPOFold()) {
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.smallestScreenWidthDp = 351;
            activity.createConfigurationContext(configuration);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are injected before super.onCreate and before any view is created.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (DensityUtil.isOPPOFold() && context != null) {
            inflater = inflater.cloneInContext(context);
        }

        if (isUseDataBinding()) {
            // An existing binding is reused when the view is recreated; only onDestroy clears it.
            if (binding == null) {
                binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            }
            // When DataBindingUtil returns null, the layout is inflated without binding.
            if (binding != null)
                return binding.getRoot();
            else
                return inflater.inflate(getLayoutId(), container, false);
        } else {
            return inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Override
    public void onDestroy() {
        if (isUseDataBinding() && binding != null) {
            binding.unbind();
            binding = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Disposed with the view rather than the fragment; the cleared container stays usable
        // for subscriptions added by a recreated view.
        disposeDisposables();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected abstract void initView(View v);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        LogUtils.e("onViewCreated");
        // Set after initView so fetchData always sees initialized views.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    private void prepareFetchData() {
        // isDataInitiated is never reset, so fetchData runs at most once per instance, even across
        // view recreation.
        if (isViewInitiated && isVisibleToUser && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

}
