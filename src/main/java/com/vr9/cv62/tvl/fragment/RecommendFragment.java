/*
 * Shows a looping banner of three recommendation images and opens a tip screen for the one tapped.
 * finishCreateView sizes the top spacer, then sets up the banner with an adapter over items, a
 * click listener throttled by isFastClick, a 5000 ms loop and this fragment's lifecycle, and
 * starts it. The banner position links the two parts, so the order of items must match the cases
 * in openDetail.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.ui.FingersMassageActivity;
import com.vr9.cv62.tvl.ui.SleepTipActivity;
import com.vr9.cv62.tvl.ui.WashTipActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RecommendFragment extends BaseFragment {

    /**
     * The order is item1, item3, item2. Position 0 opens WashTipActivity, 1 opens SleepTipActivity
     * and 2 opens FingersMassageActivity, so reordering this list changes which image opens which
     * screen.
     */
    public List<Integer> items = Arrays.asList(R.mipmap.ic_recomend_item1, R.mipmap.ic_recomend_item3, R.mipmap.ic_recomend_item2);

    @BindView(R.id.banner_rec)
    public Banner bannerRec;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        bannerRec
                .setAdapter(new BannerImageAdapter<Integer>(items) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        // Reads items by position instead of using data; both hold the same value
                        // for the same index.
                        holder.imageView.setImageResource(items.get(position));
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Drops taps that come within 500 ms of the last accepted one, so a double
                        // tap does not start the screen twice.
                        if (isFastClick()){
                            return;
                        }
                        Log.i("xxx", "GoDetailView: " + position);
                        openDetail(position);
                    }
                })
                .setLoopTime(5000)
                .addBannerLifecycleObserver(this)
                .start();

    }

    /**
     * Any position other than 0, 1 or 2 only logs and opens nothing.
     */
    public final void openDetail(int position) {
        Log.i("xxx", "GoDetailView: " + position);
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), WashTipActivity.class));
                break;
            case 1:
                startActivity(new Intent(getActivity(), SleepTipActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), FingersMassageActivity.class));
                break;
        }
    }
}
