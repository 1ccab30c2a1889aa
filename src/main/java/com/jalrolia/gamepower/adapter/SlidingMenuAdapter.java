/*
 * Drives a two-level filter menu. Filter groups expand and collapse when tapped, and tapping an
 * item inside a group toggles its selection. A group's own multi_selected flag decides whether the
 * group allows several choices or just one. The selected item ids are kept per group id in
 * selectedIdsByGroup, single-choice groups also keep their chosen node in singleSelectedByGroup,
 * and selectedCount tracks the total across all groups. The listener is told about each selection
 * change, each clear, and each read of the selection map.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameFilterBean;
import com.jalrolia.gamepower.bean.GameFilterItemBean;
import com.jalrolia.gamepower.common.ThemeResources;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class SlidingMenuAdapter extends BaseNodeAdapter {

    /**
     * Maps a group's filter id to the filter ids of its selected items. A group gets its entry on
     * the first tap of one of its items, and the entry stays even after the set is emptied.
     */
    private HashMap<Integer, HashSet<Integer>> selectedIdsByGroup = new HashMap<>();
    /**
     * For single-choice groups only, this holds the item currently selected, so it can be
     * unselected when another item in the group is chosen.
     */
    private HashMap<Integer, BaseNode> singleSelectedByGroup = new HashMap<>();
    private FilterSelectionListener listener;
    /**
     * This goes up or down by exactly one with every change to an item's selected flag.
     * clearSelection resets it to zero.
     */
    private int selectedCount;

    public SlidingMenuAdapter(FilterSelectionListener listener) {
        this.listener = listener;
        // Group rows span the full width. Items use the default span.
        addFullSpanNodeProvider(new FilterGroupBinder());
        addNodeProvider(new FilterItemBinder());
    }

    /**
     * All selection state is reset before the redraw and before the listener hears about it. The
     * children of collapsed groups are not in the list, so they are reached through their group.
     */
    public void clearSelection() {
        for (BaseNode baseNode : getData()) {
            if (baseNode instanceof GameFilterItemBean) {
                ((GameFilterItemBean) baseNode).setMulti_selected(false);
            } else if (baseNode instanceof GameFilterBean && ((GameFilterBean) baseNode).getChildNode() != null) {
                // Every child of a group is cast to GameFilterItemBean.
                for (BaseNode child : ((GameFilterBean) baseNode).getChildNode()) {
                    ((GameFilterItemBean) child).setMulti_selected(false);
                }
            }
        }
        selectedIdsByGroup.clear();
        singleSelectedByGroup.clear();
        selectedCount = 0;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionCleared();
        }
    }

    /**
     * The live map is returned, not a copy. The listener is notified before the map is handed
     * back.
     */
    public HashMap<Integer, HashSet<Integer>> getSelectedIdsByGroup() {
        if (listener != null) {
            listener.onSelectionRequested();
        }
        return selectedIdsByGroup;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * 0 for groups and 1 for items, matching what the two binders return from getItemViewType().
     * Any other node type gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof GameFilterBean) {
            return 0;
        } else if (node instanceof GameFilterItemBean) {
            return 1;
        }
        return -1;
    }


    private class FilterGroupBinder extends BaseNodeProvider {

        @Override
        public void convert(BaseViewHolder holder, BaseNode data) {
            holder.setText(R.id.tv_filter_name, ((GameFilterBean)data).getFilter_name());
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
            // The group is toggled first, so isExpanded() already shows the new state. An expanded
            // group gets the close arrow and a collapsed group gets the open arrow.
            Objects.requireNonNull(getAdapter()).expandOrCollapse(position);
            GameFilterBean node = (GameFilterBean) data;
            if (node.isExpanded()) {
                holder.setImageDrawable(R.id.iv_state_img, MyApplication.getResDrawable(R.drawable.filter_close_arrow));
            } else {
                holder.setImageDrawable(R.id.iv_state_img, MyApplication.getResDrawable(R.drawable.filter_open_arrow));
            }
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_group;
        }

    }

    private class FilterItemBinder extends BaseNodeProvider {
        @Override
        public void convert(BaseViewHolder holder, BaseNode data) {
            GameFilterItemBean item = (GameFilterItemBean) data;
            holder.setText(R.id.tv_filter_item_name, item.getFilter_name());
            if (item.isMulti_selected()) {
                holder.setBackgroundResource(R.id.tv_filter_item_name, R.drawable.filter_item_selected_bg);
                holder.setTextColor(R.id.tv_filter_item_name, ThemeResources.selectedTextColor);
            } else {
                holder.setBackgroundResource(R.id.tv_filter_item_name, R.drawable.filter_item_normal_bg);
                holder.setTextColor(R.id.tv_filter_item_name, ThemeResources.normalTextColor);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_item;
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
            BaseNodeAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }
            // findParentNode returns the index of the tapped item's group in the adapter data, and
            // that row is cast to GameFilterBean.
            GameFilterBean node = (GameFilterBean) adapter.getData().get(adapter.findParentNode(position));

            GameFilterItemBean item = (GameFilterItemBean) data;

            if (selectedIdsByGroup.get(node.getFilter_id()) == null) {
                selectedIdsByGroup.put(node.getFilter_id(), new HashSet<>());
            }
            HashSet<Integer> selectedIds = selectedIdsByGroup.get(node.getFilter_id());
            if (selectedIds == null) {
                adapter.notifyDataSetChanged();
                return;
            }

            // Tapping in a multi-choice group flips only the tapped item. For example, tapping two
            // unselected items in turn raises selectedCount by 2, and the set ends up holding both
            // ids.
            if (node.isMulti_selected()) {
                /*
                 * 该组是多选
                 * */
                if (item.isMulti_selected()) {
                    selectedIds.remove(item.getFilter_id());
                    item.setMulti_selected(false);
                    selectedCount --;
                    if (listener != null) {
                        listener.onItemUnselected(item);
                    }
                } else {
                    selectedIds.add(item.getFilter_id());
                    item.setMulti_selected(true);
                    selectedCount ++;
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            } else {
                /*
                 * 该组是单选
                 * */
                if (item.isMulti_selected()) {
                    selectedIds.clear();
                    item.setMulti_selected(false);
                    singleSelectedByGroup.remove(node.getFilter_id());
                    selectedCount --;
                    if (listener != null) {
                        listener.onItemUnselected(item);
                    }
                } else {
                    // When the choice switches, the previous item is unselected first. For
                    // example, with A chosen, tapping B takes the count from 1 to 0 and back to 1
                    // and leaves the set as {B}, and the listener hears onItemUnselected(A) before
                    // onItemSelected(B).
                    GameFilterItemBean preItem = (GameFilterItemBean) singleSelectedByGroup.get(node.getFilter_id());
                    if (preItem != null && item != preItem) {
                        preItem.setMulti_selected(false);
                        selectedCount --;
                        if (listener != null) {
                            listener.onItemUnselected(preItem);
                        }
                    }
                    singleSelectedByGroup.put(node.getFilter_id(), item);
                    selectedIds.clear();
                    selectedIds.add(item.getFilter_id());
                    item.setMulti_selected(true);
                    selectedCount ++;
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            }

            // The whole list is redrawn, so a previous item that was unselected in a single-choice
            // group also loses its highlight.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives per-item selection changes from item taps. It also gets onSelectionRequested from
     * getSelectedIdsByGroup and onSelectionCleared from clearSelection, after the state has been
     * reset.
     */
    public interface FilterSelectionListener {

        void onItemUnselected(GameFilterItemBean item);

        void onItemSelected(GameFilterItemBean item);

        void onSelectionRequested();

        void onSelectionCleared();

    }
}
