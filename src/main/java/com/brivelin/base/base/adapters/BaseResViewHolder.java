/*
 * Builds its item view by inflating the layout id that a subclass returns from getLayoutResId.
 */
package com.brivelin.base.base.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * 一般的ViewHolder，使用{@link #getLayoutResId()}指定的布局创建Item的View。
 * 如果有复杂条目建议新建类继承{@link BaseRecyclerViewAdapter.BaseViewHolder}
 */
public abstract class BaseResViewHolder<T> extends ViewHolder<T> {

    public BaseResViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // Runs inside the ViewHolder constructor, before subclass fields are set, so
        // getLayoutResId must not read them.
        return createItemView(parent, getLayoutResId());
    }

    @LayoutRes
    protected abstract int getLayoutResId();
}
