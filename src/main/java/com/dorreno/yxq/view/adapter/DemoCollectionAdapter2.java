/*
 * Supplies a ViewPager2 with pages built from a list of Fragment classes, one page per class in
 * list order. Each constructor stores the caller's class list and fills ids with one number per
 * class, starting at 100. The two three-argument forms also keep a list of argument bundles.
 * createFragment builds the page for a position by reflection on that position's class and, when
 * bundles were given, attaches the bundle at the same index; getItemCount reports the class list's
 * current size.
 */
package com.dorreno.yxq.view.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class DemoCollectionAdapter2  extends FragmentStateAdapter {

    public ArrayList<Class> fragments;
    public ArrayList<Long> ids;
    public ArrayList<Bundle> bun;

    public DemoCollectionAdapter2(@NonNull Fragment fragment, @NonNull ArrayList<Class> fragments) {
        super(fragment);
        this.fragments = fragments;
        ids = new ArrayList<>();
        // For three classes, ids becomes 100, 101, 102.
        for (int i=0;i<fragments.size();i++){
            ids.add((long)(100+i));
        }
    }

    public DemoCollectionAdapter2(@NonNull FragmentActivity fragmentActivity, @NonNull ArrayList<Class> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
        ids = new ArrayList<>();
        for (int i=0;i<fragments.size();i++){
            ids.add((long)(100+i));
        }
    }

    public DemoCollectionAdapter2(@NonNull Fragment fragment, @NonNull ArrayList<Class> fragments,ArrayList<Bundle> bun) {
        super(fragment);
        this.fragments = fragments;
        ids = new ArrayList<>();
        for (int i=0;i<fragments.size();i++){
            ids.add((long)(100+i));
        }
        this.bun = bun;
    }

    public DemoCollectionAdapter2(@NonNull FragmentActivity fragmentActivity, @NonNull ArrayList<Class> fragments,ArrayList<Bundle> bun) {
        super(fragmentActivity);
        this.fragments = fragments;
        ids = new ArrayList<>();
        for (int i=0;i<fragments.size();i++){
            ids.add((long)(100+i));
        }
        this.bun = bun;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // newInstance calls the class's no-argument constructor; a class that cannot be built
            // that way fails with one of the two checked exceptions caught below, which are
            // rethrown unchecked.
            Fragment item = (Fragment) fragments.get(position).newInstance();

            // A null or empty bundle list leaves the arguments unset; otherwise the list must hold
            // an entry at every position that is requested.
            if (bun!=null&&bun.size()>0){
                item.setArguments(bun.get(position));
            }

            return item;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
