package com.eltarix.moudle_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltarix.common_base.R;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.BR;

/**
 * Concrete binding for activity_new_msg_detail. It binds no variables and only forwards rebinds to
 * the included toolbar.
 */
public class ActivityNewMsgDetailBindingImpl extends ActivityNewMsgDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 binding slots: 0 is the root, 3 is the toolbar include, and the views in the id table
        // below take the rest.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar include sits under slot 0 and takes slot 3. Its layout id comes from
        // common_base's R, which is the R imported here.
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {3},
            new int[] {R.layout.main_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.news_msg_loading, 1);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.news_msg_not_network, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.scroll_view, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.msg_title_tv, 5);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.from_tv, 6);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.time_tv, 7);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.web_view, 8);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.readed_tv, 9);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.bottom_space, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.collect_ll, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.collect_tv, 12);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.bottom_group, 13);
    }

    public ActivityNewMsgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 14-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewMsgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title binding, as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[3]
            , (android.webkit.WebView) bindings[8]
            );
        // Clears the tag used only to find this view while mapping, leaving the tag free at
        // runtime.
        this.root.setTag(null);
        setContainedBinding(this.title);
        // Links the root back to this binding so a later bind() on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "invalidate all" flag. The toolbar binding is invalidated too, so
                // both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included toolbar has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle as this screen.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MainIncludeToolbarBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1. Single-property changes on the
        // toolbar return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar executes, so a change arriving during the pass
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
