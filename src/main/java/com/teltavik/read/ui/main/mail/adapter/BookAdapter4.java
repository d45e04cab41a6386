/*
 * Supplies one vlayout cell whose view holds a nested four-column grid of books for a tag, plus a
 * status layout that shows a loading, content or empty state. The books are kept in a list owned
 * by this adapter; updateBooks and updateBooksForTag copy new data in and rebind. onBindViewHolder
 * then pushes the list to the inner BookStoreTagContentAdapter and chooses the content or empty
 * state. The inner grid, its adapter and the status helper are created once per view holder in
 * onCreateViewHolder.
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
import com.teltavik.read.ui.widget.NewStatusLayout;
import com.solbeno.network.db.entity.BookBean;

import app.ui.status.StatusLayoutHelper;
import app.reader.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter4 extends DelegateAdapter.Adapter<BookAdapter4.BookViewHolder> {

    public List<BookBean> books;
    /**
     * Read only when setupRecyclerView creates the inner adapter, so a tag set by
     * updateBooksForTag reaches only view holders created after that call.
     */
    public int tagId;
    /**
     * Stays null until the first view holder is created, and pauseLoading and resumeLoading do
     * nothing before then.
     */
    public StatusLayoutHelper statusHelper;

    public BookAdapter4() {
        books = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * Shows the loading view; resumeLoading switches back to the content view.
     */
    public void pauseLoading() {
        if (statusHelper != null) {
            statusHelper.showLoading();
        }
    }

    public void resumeLoading() {
        if (statusHelper != null) {
            statusHelper.showContent();
        }
    }

    @Override
    public long getItemId(int position) {
        // A single fixed id, because the adapter only ever has one item.
        return 536870912L;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public BookAdapter4.BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_book_store4, parent, false);
        BookViewHolder bookViewHolder = new BookViewHolder(v);
        statusHelper = new StatusLayoutHelper(bookViewHolder.statusLayout);
        setupRecyclerView(context, bookViewHolder.recyclerView);
        return bookViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        if (holder.recyclerView.getLayoutManager() == null) {
            return;
        }
        if (holder.recyclerView.getAdapter() == null) {
            return;
        }
        BookStoreTagContentAdapter adapter = (BookStoreTagContentAdapter) holder.recyclerView.getAdapter();
        if (adapter != null) {
            // When both the inner list and the new list are empty, the inner adapter is left
            // untouched.
            if (adapter.getItemCount() != 0 || books.size() != 0) {
                adapter.setList(books);
            }
            if (books != null) {
                if (books.size() > 0) {
                    holder.statusLayout.showContent();
                } else {
                    holder.statusLayout.showEmpty();
                }
            } else {
                holder.statusLayout.showEmpty();
            }
        }
    }

    public final void setupRecyclerView(Context context, RecyclerView recyclerView) {
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        final BookStoreTagContentAdapter adapter = new BookStoreTagContentAdapter(tagId);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int count = adapter.getItemCount();
                // Bottom spacing goes to every position except the last span-count ones: with 10
                // books and 4 columns, positions 0 to 5 get 10dp and positions 6 to 9 get none.
                if (position < count - layoutManager.getSpanCount()) {
                    outRect.bottom = DensityUtil.dp2px(10);
                }
                // Every cell gets 16dp on its right, including cells in the last column.
                outRect.right = DensityUtil.dp2px(16);
            }
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies the books into the existing list instead of keeping the caller's list, so later
     * changes to the argument do not affect the adapter.
     */
    public final void replaceBooks(List<BookBean> books) {
        this.books.clear();
        this.books.addAll(books);
    }

    public void updateBooks(List<BookBean> books) {
        // A null list keeps the current books but still triggers a rebind.
        if (books != null) {
            replaceBooks(books);
        }
        notifyDataSetChanged();
    }

    public void updateBooksForTag(List<BookBean> books, int tagId) {
        this.tagId = tagId;
        updateBooks(books);
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public NewStatusLayout statusLayout;

        public BookViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_book);
            statusLayout = itemView.findViewById(R.id.book_status);
        }
    }
}
