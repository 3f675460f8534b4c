/*
 * Loads the URL passed as "strHtml" into a WebView, with JavaScript, DOM storage and database
 * storage on, under an optional title bar. When "showSure" is set and "agreementID" is positive,
 * an agree button appears, and its five-second countdown starts after the first upward swipe over
 * the page. A loading dialog is shown at start and dismissed one second later, whatever the page's
 * progress. destroy detaches and tears down the WebView.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.databinding.ActivityShowHtmlBinding;
import com.dorreno.yxq.presentation.profile.presenter.ShowHtmlPresenter;
import com.dorreno.yxq.utils.CountDownTimerUtils2;

public class ShowHtmlActivity extends BaseNormalActivity<ShowHtmlPresenter> {
    public ActivityShowHtmlBinding binding;
    public String strHtml;
    public boolean showSure=false;
    public int agreementID=0;

    @Override
    public View getLayoutID() {
        binding = ActivityShowHtmlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        dialogShow();
        strHtml = getIntent().getStringExtra("strHtml");
        String title = getIntent().getStringExtra("title");
        showSure = getIntent().getBooleanExtra("showSure",false);
        agreementID = getIntent().getIntExtra("agreementID",0);
        // An empty or missing title hides the whole top bar, back icon included.
        if (TextUtils.isEmpty(title)) {
            binding.problemTop.getRoot().setVisibility(View.GONE);
        } else {
            binding.problemTop.tvOneTitle.setText(title);
        }
        if (showSure) {
            if(agreementID>0) {
                binding.view.setVisibility(View.VISIBLE);
                binding.lineSure.setVisibility(View.VISIBLE);
                binding.sure.setOnClickListener(this);
                // Returns false so the WebView still receives every touch and keeps scrolling.
                binding.problemWeb.setOnTouchListener(new View.OnTouchListener() {
                    public float initialY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                initialY = event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                float finalY = event.getY();
                                // A downward finger move does nothing; only a net upward move,
                                // which scrolls the page down, starts the countdown, for example
                                // down at y=800 and up at y=300.
                                if (initialY < finalY) {
                                } else if (initialY > finalY) {
                                    // Counts 5000 ms in 1000 ms steps on the agree button, using
                                    // the given label text.
                                    CountDownTimerUtils2 mCountDownTimerUtils2 = new CountDownTimerUtils2(binding.sure, mContext, (long) 1000 * 5, 1000, "同意", 1);
                                    mCountDownTimerUtils2.start();
                                    // Removing the listener means the countdown can start only
                                    // once per screen.
                                    binding.problemWeb.setOnTouchListener(null);//上拉则移除事件
                                }
                                break;
                        }
                        return false;
                    }
                });
            }
        }

        binding.problemWeb.getSettings().setJavaScriptEnabled(true);
        binding.problemWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        binding.problemWeb.getSettings().setJavaScriptEnabled(true);
        binding.problemWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //这个属性设置了使用缓存的模式
        binding.problemWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.problemWeb.getSettings().setDatabasePath(APP_CACAHE_DIRNAME);
        binding.problemWeb.getSettings().setDomStorageEnabled(true);
        binding.problemWeb.getSettings().setDatabaseEnabled(true);

        binding.problemWeb.setWebChromeClient(new WebChromeClient());
        binding.problemWeb.getSettings().setUseWideViewPort(true);
        binding.problemWeb.getSettings().setLoadWithOverviewMode(true);
        binding.problemWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        binding.problemWeb.loadUrl(strHtml);

        // 添加左上角的回退图标点击事件
        binding.problemTop.icBack.setOnClickListener(v -> {
            finish(); // 关闭当前的 Activity
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogCancel();
            }
        }, 1000);

    }

    public static final String APP_CACAHE_DIRNAME = "/data/data/package_name/cache/webviewCache";

    @Override
    public ShowHtmlPresenter getmPresenterInstance() {
        return new ShowHtmlPresenter();
    }

    @Override
    public void destroy() {
        // The view is removed from its parent and stopped before destroy(), so it is no longer
        // attached to the window when destroyed.
        if (binding.problemWeb != null) {
            ViewParent parent = binding.problemWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.problemWeb);
            }
            binding.problemWeb.stopLoading();

            binding.problemWeb.getSettings().setJavaScriptEnabled(false);
            binding.problemWeb.clearHistory();
            binding.problemWeb.clearView();
            binding.problemWeb.removeAllViews();
            binding.problemWeb.destroy();
        }
    }


    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    /**
     * Shows the message and closes the screen, unlike reponseError, which only shows it.
     */
    public void setAgreementIDreponseError(String msg) {
        myToast(msg);
        finish();
    }

}
