/*
 * Shows a list of Fragments as RecyclerView rows, one row per entry. Each row gets an empty
 * FrameLayout with a generated id, and the supplied FragmentManager places the fragment into it.
 * onBindViewHolder first removes a fragment still hosted in a different container, then replaces
 * whatever the row holds with the fragment for that position, tagged "frag_" plus the position.
 * The list reference is stored directly, so getItemCount follows its current size.
 */
package com.dorreno.yxq.presentation.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FragmentInRvAdapter  extends RecyclerView.Adapter<FragmentInRvAdapter.Holder> {

    public final Context mContext;
    public final FragmentManager mFragmentManager;
    public final List<Fragment> mFragmentList;

    public FragmentInRvAdapter(Context mContext, FragmentManager mFragmentManager, List<Fragment> mFragmentList) {
        this.mContext = mContext;
        this.mFragmentManager = mFragmentManager;
        this.mFragmentList = mFragmentList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 动态创建一个布局出来
        FrameLayout container = new FrameLayout(mContext);
        container.setId(View.generateViewId()); // 必须要有唯一的 id，否则 transaction.replace 无效
        // 宽度撑满，高度自适应
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new Holder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // 把对应位置的 Fragment 放到刚才创建的 FrameLayout 中
        Fragment fragment = mFragmentList.get(position);
        // 仍挂在另一个复用容器中时先移除，否则无法更换容器 id
        if (fragment.getId() != 0 && fragment.getId() != holder.container.getId()) {
            // A non-zero id that differs from this row's container means the fragment is hosted
            // elsewhere. commitNow runs the removal immediately, so it finishes before the
            // asynchronous replace below is queued.
            mFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss();
        }

        // 首次/复用时都安全 replace
        // 注意：RecyclerView 复用时，会依次 onBind，这里统一 replace 即可
        mFragmentManager.beginTransaction()
                .replace(holder.container.getId(), fragment, "frag_" + position)
                .commitAllowingStateLoss();
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    /**
     * Multiplies dp by the screen density and truncates toward zero; for example, 10 dp at density
     * 2.75 gives 27.
     */
    public final int dp2px(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (density * dp);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a FrameLayout.
            this.container = (FrameLayout) itemView;
        }
    }
}
