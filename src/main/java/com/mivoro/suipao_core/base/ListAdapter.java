/*
 * Base for BaseAdapter lists, backed by a LinkedList of items. Every add, set and remove method
 * changes that list and then calls notifyDataSetChanged, which is why the attached view refreshes.
 * Subclasses supply only getView. Position is used as the item id.
 */
package com.mivoro.suipao_core.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 通用适配器
 *
 */

public abstract class ListAdapter<E> extends BaseAdapter {

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 数据列表
     */
    private LinkedList<E> items = new LinkedList<>();

    public ListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        // An empty list gives null for any position. A non-empty list throws
        // IndexOutOfBoundsException for a position outside 0..size-1.
        return ObjectUtils.isNotEmpty(items) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    /**
     * 设置适配数据
     */
    public void setItems(List<E> items) {
        // The list is cleared before copying. An argument that ObjectUtils counts as empty leaves
        // the adapter empty but still notifies.
        this.items.clear();
        if(ObjectUtils.isNotEmpty(items)) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 设置指定位置的数据
     */
    public void setItemAt(E item, int index) {
        // Throws IndexOutOfBoundsException when index is outside 0..size-1, and in that case no
        // notification is sent.
        items.set(index, item);
        notifyDataSetChanged();
    }


    /**
     * 在头部添加数据
     */
    public void addAllFirst(List<E> items) {
        // The given items keep their order at the front. For example, [a,b] added to [c] gives
        // [a,b,c].
        if(ObjectUtils.isNotEmpty(items)) this.items.addAll(0, items);
        notifyDataSetChanged();
    }

    /**
     * 在尾部添加数据
     */
    public void addAll(List<E> items) {
        if(ObjectUtils.isNotEmpty(items)) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 在头部添加一条数据
     */
    public void addFirst(E item) {
        addItem(item, 0);
    }

    /**
     * 添加一条数据
     */
    public void addItem(E item, int index) {
        // An item that ObjectUtils counts as empty is skipped, but the view is still notified.
        // index may equal size to append.
        if(ObjectUtils.isNotEmpty(item)) items.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * 删除一条数据
     */
    public void removeItem(E item) {
        // Only the first equal element is removed, and no notification is sent if the item is
        // absent.
        if (items.contains(item)) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除一条数据
     */
    public void removeItemAt(int index) {
        // Uses remove(int), so the argument is a position, not an element.
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        if (!ObjectUtils.isEmpty(items)) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     */
    public void removeItems(List<E> items) {
        // removeAll drops every element equal to any of the given items, not just the first one.
        if (!ObjectUtils.isEmpty(items) && !ObjectUtils.isEmpty(this.items)) {
            this.items.removeAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取数据列表
     */
    public LinkedList<E> getItems() {
        // Returns the backing list itself. Changes made through it do not notify the view.
        return items;
    }
}
