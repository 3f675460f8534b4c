/*
 * Shows one content item's title, cover, status and episode count, lets the user pick a playback
 * source from a three-column grid, and hosts the episode list for the chosen source in a child
 * container. onCreate reads the content id, source list, selected source and current episode from
 * the arguments. onCreateView binds a DetailItem2Presenter and asks it for the selected source's
 * episodes with mode 0. The presenter answers through getContentEpisodesResponse, which swaps in a
 * ProfileHistoryFragment built from the returned episodes. Tapping another source repeats the
 * request with mode 1, which also resets the current episode and broadcasts the switch on
 * EventBus.
 */
package com.dorreno.yxq.presentation.detail.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.ContenEpisodesBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.SourceItemBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.databinding.FragmentDetailItem2Binding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.adapter.DetailSourceAdapter;
import com.dorreno.yxq.presentation.detail.presenter.DetailItem2Presenter;
import com.dorreno.yxq.presentation.profile.view.ProfileHistoryFragment;
import com.dorreno.yxq.utils.SpacesItemDecoration;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.view.dialog.DetailDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetailItemFragment2 extends Fragment implements View.OnClickListener, DetailItem2Presenter.DetailView {

    /**
     * Argument keys read in onCreate; Bundle.getInt yields 0 for any absent int key.
     */
    public static final String KEY_CONTENT_MODEL = "contentModel";


    public static final String KEY_CONTENTID = "contentID";

    public static final String KEY_LIST_SOURCE = "listSource";

    public static final String KEY_CURREN_EPISODEID = "currentEpisodeID";

    public static final String KEY_SELECT_SOURCEID = "slectedSourceId";

    public static final Logger log = LoggerFactory.getLogger(DetailItemFragment2.class);

    public FragmentDetailItem2Binding binding;

    public int contentID;

    public ContentModel contentModel;


    /**
     * The empty default is overwritten in onCreate by whatever the arguments hold under
     * KEY_LIST_SOURCE, and setupRV iterates it, so callers are expected to supply that list.
     */
    public List<SourceItemBean> listSource =new ArrayList<>();
    public int selectedSourceId;

    /**
     * Episode to preselect in the child list: it keeps the argument value on the first load (mode
     * 0) and is replaced by the first returned episode after a source switch (mode 1).
     */
    public int currentEpisodeID;

    public DetailItem2Presenter mPresenter;

    public static DetailItemFragment2 newInstance(Bundle args) {
        DetailItemFragment2 fragment = new DetailItemFragment2();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           contentID = getArguments().getInt(KEY_CONTENTID,0);
           contentModel = (ContentModel) getArguments().getSerializable(KEY_CONTENT_MODEL);
           listSource = (List<SourceItemBean>) getArguments().getSerializable(KEY_LIST_SOURCE);
           selectedSourceId = getArguments().getInt(KEY_SELECT_SOURCEID);
           currentEpisodeID = getArguments().getInt(KEY_CURREN_EPISODEID);
           log.error("DetailItemFragment2  currentEpisodeID:"+currentEpisodeID);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is bound before the first request so that getContentEpisodesResponse has a
        // bound view to reach, and it is unbound again in onDestroyView.
        binding = FragmentDetailItem2Binding.inflate(inflater, container, false);
        mPresenter = new DetailItem2Presenter();
        mPresenter.bindView(this);
        initView(contentModel);
        setupRV(binding.detailItem2Source,listSource);
        //请求下这片播放源的选集请求一遍选集列表 储存
        mPresenter.contentEpisodes(contentID,selectedSourceId,0);
        return binding.getRoot();
    }
    /**
     * Requires contentModel from the arguments, since every field is read from it directly. The
     * cover is center-cropped and then given 20-pixel rounded corners, with the app icon shown
     * while loading and on failure. A count of 12 renders as 共12集.
     */
    private void initView(ContentModel contentModel) {
        binding.detailItemInfo.tvVideoTitle.setText(contentModel.getTitle());

        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));

        Glide.with(this)
                .load(contentModel.getCoverUrl())
                .apply(options)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(binding.detailItemInfo.ivCover);

        // 隐藏 linearLayout6
        binding.detailItemInfo.linearLayout6.setVisibility(View.GONE);

        // 设置番剧状态
        binding.detailItemInfo.tvStatues.setText(contentModel.getStatus());
        // 设置总集数
        binding.detailItemInfo.tvEpisodeCount.setText("共"+contentModel.getEpisodeCount()+"集");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshParentDialogHeight();
    }

    /**
     * 父 Fragment 为 ProfileHistoryFragment 且其父为 DetailDialog 时，刷新对话框高度
     */
    public final void refreshParentDialogHeight() {
        // Acts only when nested inside a ProfileHistoryFragment that itself sits inside a
        // DetailDialog; any other hosting does nothing.
        if (getParentFragment() instanceof ProfileHistoryFragment) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment.getParentFragment() instanceof DetailDialog) {
                ((DetailDialog) parentFragment.getParentFragment()).refreshDialogHeight();
            }
        }
    }

    /**
     * Wraps each source in a TagBean of kind 1, checked only when its id equals selectedSourceId.
     * For sources 4, 7 and 9 with selectedSourceId 7, only the middle tag starts checked.
     */
    private void setupRV(RecyclerView rv, List<SourceItemBean> list){
        List<TagBean> tagBeanList = new ArrayList<>();
        // 检测下选中的 标记下
        for(int i=0;i<list.size();i++){
            if(list.get(i).getId() == selectedSourceId) {
                tagBeanList.add(new TagBean(list.get(i),true, 1));
            }else {
                tagBeanList.add(new TagBean(list.get(i),false,1));
            }
        }
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        int spanCount = 1;
        int spacing = UIUtil.dip2px(requireContext(),8);
        rv.addItemDecoration(new SpacesItemDecoration(spacing, spanCount));

        BaseQuickAdapter<TagBean,BaseViewHolder> adapter = new DetailSourceAdapter(getContext(),R.layout.item_source_tag,tagBeanList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 处理子项的点击事件
                List<TagBean> cloneDataList3 = (List<TagBean>) adapter.getData();
                // Clearing every flag and then setting the tapped one keeps a single source
                // checked. The new id is stored before the mode-1 request, so the response handler
                // and the msg_20011 event both see it.
                for(int i=0;i<cloneDataList3.size();i++){
                    cloneDataList3.get(i).setCheck(false);
                }
                cloneDataList3.get(position).setCheck(true);
                ((DetailSourceAdapter) adapter).setData1(cloneDataList3);
                // 当然 把源适配器给刷新也是要刷新的
                adapter.notifyDataSetChanged();
                // 更换选中源后， 从新请求
                selectedSourceId = cloneDataList3.get(position).getSourceItemBean().getId();
                mPresenter.contentEpisodes(contentID,selectedSourceId,1);
            }
        });
    }



    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onDestroyView() {
        // This stops replies from reaching a view whose binding is being torn down; pending
        // requests are cancelled only later, in onDestroy.
        mPresenter.unBindView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // 将所有订阅取消
        mPresenter.cancelAllRequest();
        super.onDestroy();
    }

    /**
     * A null reply, null data or an empty list leaves the current child list untouched. With mode
     * 1, episodes 31, 32 and 33 make currentEpisodeID 31.
     */
    @Override
    public void getContentEpisodesResponse(ContenEpisodesBean bean,int mode) {
        // 首次来根据currentEpisodeID 加载fragment 除非要换源，否则就不再load
        //  用户手动点的时候， 选择源后， 把剧集重新加到Fragment里去
        if(bean!=null&&bean.getData()!=null&&!bean.getData().isEmpty()){
            if(mode == 1){
                // 用户手动换源
                currentEpisodeID = bean.getData().get(0).getId();
                // 用户切换了源 重新传给加载网络视频的fragment
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20011,selectedSourceId,bean.getData()));
            }

            // 获取正在显示的 Fragment 并移除
            Fragment existingFragment = getChildFragmentManager().findFragmentById(R.id.detail_item2_container);
            // commitNow removes the old child synchronously, so the container is empty before the
            // new fragment is queued with an ordinary commit.
            if (existingFragment != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(existingFragment)
                        .commitNow(); // 同步提交
            }

            Bundle bundle =new Bundle();
            // The cast requires the runtime list type to be Serializable. ProfileHistoryFragment
            // receives the list with mode 2 and the episode to preselect.
            bundle.putSerializable("listEpisodesItemBean", (Serializable) bean.getData());
            bundle.putInt("selectEpisodeID",currentEpisodeID);

           getChildFragmentManager().beginTransaction()
                   .setReorderingAllowed(true)
                   .add(R.id.detail_item2_container, ProfileHistoryFragment.newInstance(2, bundle))
                   .commit();
        }
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    public void myToast(String msg) {
        // Null or empty messages are dropped. The application context lets the toast show without
        // this fragment's context.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(MyApplication.getApplication(), msg);
        }
    }


}
