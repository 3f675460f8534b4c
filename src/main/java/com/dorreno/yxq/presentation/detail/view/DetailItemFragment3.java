/*
 * Shows one source's episodes as a six-column grid of checkable tags and reports the tapped
 * episode over EventBus. onCreate reads the episode list and the preselected id from the
 * arguments, and onCreateView builds the grid from them. Each tap moves the check mark and posts
 * two RefreshEvents carrying the chosen episode.
 */
package com.dorreno.yxq.presentation.detail.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.base.EmptyPresenter;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.bean.TagBean;
import com.dorreno.yxq.databinding.FragmentDetailItem3Binding;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.adapter.DetailEpisodeAdapter;
import com.dorreno.yxq.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetailItemFragment3 extends BaseFragment<EmptyPresenter> implements View.OnClickListener {

    public static final String KEY_LIST_EPIDODES = "listEpisodes";


    public static final String KEY_EPIDODES_ID = "episodes_id";

    public static final Logger log = LoggerFactory.getLogger(DetailItemFragment3.class);

    public FragmentDetailItem3Binding binding;



    /**
     * Set only from the arguments under KEY_LIST_EPIDODES. setupRV iterates it, so the list must
     * be present before onCreateView.
     */
    public List<EpisodesItemBean> listEpisodes;

    /**
     * Episode id whose tag starts checked. When the key is absent, Bundle.getInt gives 0, which
     * checks no tag unless some episode has id 0.
     */
    public int selectID = 0;


    public static DetailItemFragment3 newInstance(Bundle args) {
        DetailItemFragment3 fragment = new DetailItemFragment3();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           listEpisodes = (List<EpisodesItemBean>) getArguments().getSerializable(KEY_LIST_EPIDODES);
           selectID = getArguments().getInt(KEY_EPIDODES_ID);
           log.error("DetailITem3  currentEpisodeID:"+selectID);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDetailItem3Binding.inflate(inflater, container, false);
        // 根据current播放video rv
        setupRV(binding.detailItem3Source,listEpisodes);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each episode becomes a TagBean of kind 3, checked only when its id equals selectID. With
     * episodes 31, 32 and 33 and selectID 32, only the second tag starts checked.
     */
    private void setupRV(RecyclerView rv, List<EpisodesItemBean> list){
        List<TagBean> tagBeanList = new ArrayList<>();
        // 检测下选中的 标记下
        for(int i=0;i<list.size();i++){
            if(list.get(i).getId() == selectID){
                tagBeanList.add(new TagBean(list.get(i),true,3));
            }
            else {
                tagBeanList.add(new TagBean(list.get(i),false,3));
            }
        }
        // Rows of six tags grow downward, with an 8 dp gap converted to pixels for the screen
        // density.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        int spanCount = 1;
        int spacing = UIUtil.dip2px(requireContext(),8);
        rv.addItemDecoration(new SpacesItemDecoration(spacing, spanCount));

        BaseQuickAdapter<TagBean,BaseViewHolder> adapter = new DetailEpisodeAdapter(getContext(),R.layout.item_episode_tag,tagBeanList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 处理子项的点击事件
                List<TagBean> cloneDataList3 = (List<TagBean>) adapter.getData();
                // Clearing every flag before setting the tapped one keeps exactly one episode
                // checked. notifyDataSetChanged redraws all tags, since any of them may have lost
                // its mark. msg_2002 is then posted ahead of msg_20012, both with the tapped
                // episode's bean. selectID itself is not updated by a tap.
                for(int i=0;i<cloneDataList3.size();i++){
                    cloneDataList3.get(i).setCheck(false);
                }
                cloneDataList3.get(position).setCheck(true);
                ((DetailEpisodeAdapter) adapter).setData1(cloneDataList3);
                // 刷新剧集适配器
                adapter.notifyDataSetChanged();
                // 更换选中剧集后  发送刷新视图，剧集
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2002,cloneDataList3.get(position).getEpisodesItemBean()));

                // 更换选中剧集后  发送刷新播放全屏要加载剧集了
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20012,cloneDataList3.get(position).getEpisodesItemBean()));
            }
        });
    }




    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Outstanding presenter requests are cancelled before the base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        // 将所有订阅取消
        mPresenter.cancelAllRequest();
        super.onDestroy();
    }



    /**
     * Returns a new EmptyPresenter on every call.
     */
    @Override
    public EmptyPresenter getmPresenterInstance() {
        return  new EmptyPresenter();
    }


    public void reponseError(String error) {
        myToast(error);
    }




}
