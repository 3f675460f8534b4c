/*
 * Shows one ranking page through chatImageRv, fed from the fragment's arguments. A non-empty
 * "list" argument is passed straight to the view. Otherwise, when an "api" URL is given, the view
 * is initialised with that URL together with "tab" and "category". With neither, the view is left
 * uninitialised.
 */
package com.dorreno.yxq.presentation.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorreno.yxq.databinding.FragmentRankingContentBinding;

import java.util.List;

public class HomeRankingContentFragment extends Fragment {
    public FragmentRankingContentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentRankingContentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null. Missing string keys fall back to an empty string, which
        // TextUtils.isEmpty treats as no URL.
        List list= (List) getArguments().getSerializable("list");
        String uriUrl=getArguments().getString("api","");
        String tab=getArguments().getString("tab","");
        String category=getArguments().getString("category","");

        if (list!=null&&list.size()>0){
            binding.chatImageRv.init( list);
        }else if (!TextUtils.isEmpty(uriUrl)){
            binding.chatImageRv.init(uriUrl, tab, category);
        }

    }
}
