/*
 * Supplies one vlayout cell that contains a single-row grid of store navigation tabs.
 * setNavigators copies the tab data into this adapter's list and refreshes the cell. Binding sets
 * the grid's column count to the number of tabs and hands the list to the inner TabAdapter.
 * Tapping a tab reports an event and then asks Router to open the tab's target, looking the tab up
 * by its position in the same list.
 */
package com.teltavik.read.ui.main.mail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.app.reader.ppxs.R;
import com.teltavik.read.ui.main.mail.OnItemClickListener;
import com.solbeno.network.model.StoreNavigatorBean;

import app.reader.core.helper.EventReporter;
import app.reader.core.helper.Router;
import app.reader.core.ui.store.nav.adapter.TabAdapter;
import app.reader.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreNavigatorAdapter extends DelegateAdapter.Adapter<StoreNavigatorAdapter.NavigatorViewHolder> {

    public List<StoreNavigatorBean> navigators;

    public StoreNavigatorAdapter() {
        navigators = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // A fixed id, because there is only ever one item.
        return 1073741824L;
    }

    @NonNull
    @Override
    public NavigatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.view_rc_tab, parent, false);
        NavigatorViewHolder navigatorViewHolder = new NavigatorViewHolder(v);
        setupRecyclerView(context, navigatorViewHolder.recyclerView);
        return navigatorViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NavigatorViewHolder holder, int position) {
        // With no tabs the bind does nothing, and the inner grid keeps whatever it showed before.
        if (navigators != null && !navigators.isEmpty()) {
            if (holder.recyclerView.getLayoutManager() == null) {
                return;
            }
            if (holder.recyclerView.getAdapter() == null) {
                return;
            }
            GridLayoutManager manager = (GridLayoutManager) holder.recyclerView.getLayoutManager();
            if (manager != null) {
                // One column per tab keeps all tabs on one row, so five tabs give a span count of
                // five.
                manager.setSpanCount(navigators.size());
            }
            TabAdapter adapter = (TabAdapter) holder.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setItems(navigators);
            }
        }
    }

    public final void setupRecyclerView(Context context, RecyclerView recyclerView) {
        // The span count of 1 is only a starting value, and onBindViewHolder replaces it.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        final RecyclerView.Adapter<TabAdapter.TabViewHolder> adapter = new TabAdapter();

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each tab after the first gets a 4dp gap on its left, and every tab gets 10dp on
                // top.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtil.dp2px(4);
                }
                outRect.top = DensityUtil.dp2px(10);
            }
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                super.onItemClick(vh, position);

                // The click position indexes navigators directly, so this relies on the inner
                // adapter listing the same items in the same order. Event code "6" is sent with
                // the tab id before navigating.
                EventReporter.Companion.report("6", String.valueOf(navigators.get(position).getId()), "");
                // Routing uses the tab's location and location_id, and the remaining arguments are
                // fixed values.
                Router.Companion.navigate(context, navigators.get(position).getLocation(), navigators.get(position).getLocation_id(), 0, "", 1);
            }
        });
    }


    /**
     * A null argument keeps the current tabs, but item 0 is still refreshed.
     */
    public void setNavigators(List<StoreNavigatorBean> navigators) {
        if (navigators != null) {
            this.navigators.clear();
            this.navigators.addAll(navigators);
        }
        // Only the single cell is refreshed, which rebinds the inner grid.
        notifyItemChanged(0);
    }

    public void setOnRouterClickListener(StoreNavigatorAdapter.OnRouterClickListener onRouterClickListener) {
    }

    public interface OnRouterClickListener {
    }

    public static class NavigatorViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public NavigatorViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.mRecyclerView);
        }
    }
}
