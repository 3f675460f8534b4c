/*
 * Loads and shows the first page of history items inside the profile screen. onViewCreated reads
 * an optional "category" argument, defaulting to an empty string, and asks the presenter for page
 * 1. historyPageResponse passes the returned list to the imageRv view's init. Errors appear as a
 * toast. Each new instance starts again from page 1, which is how the profile screen refreshes the
 * list.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.HistoryItemBean;
import com.dorreno.yxq.bean.HistoryPageBean;
import com.dorreno.yxq.databinding.FragmentProfileHistoryContentBinding;
import com.dorreno.yxq.presentation.profile.presenter.ProfileHistoryContentPresenter;

import java.util.List;

public class ProfileHistoryContentFragment extends BaseFragment<ProfileHistoryContentPresenter> {

    public FragmentProfileHistoryContentBinding binding;

    public static ProfileHistoryContentFragment newInstance() {
        return new ProfileHistoryContentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because historyPageResponse fills the list through it after the request
        // returns.
        binding = FragmentProfileHistoryContentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String category = "";
        // newInstance attaches no arguments, so on that path the category stays empty.
        if(getArguments() != null)
            category = getArguments().getString("category","");
        mPresenter.historyPage(1,category);
    }

    @Override
    public ProfileHistoryContentPresenter getmPresenterInstance() {
        return new ProfileHistoryContentPresenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    public void historyPageResponse(HistoryPageBean bean) {
        // A null response leaves the list unchanged.
        if(bean != null){
            List<HistoryItemBean> list = bean.getData().getList();
            binding.imageRv.init(list);
        }
    }
}
