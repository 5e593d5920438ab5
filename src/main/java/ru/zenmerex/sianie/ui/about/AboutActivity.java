/*
 * Shows the app's about text. The view model loads it once on create, and the observer wraps the
 * returned value with Utils.prepareHtml and renders it in a WebView. The layout's back button
 * reaches onBackPressed through the bound handler.
 */
package ru.zenmerex.sianie.ui.about;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AboutApp;
import ru.zenmerex.sianie.databinding.ActivityAboutBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.utils.Utils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    AboutViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ClickHandler handler = new ClickHandler();
        binding.setOnItemClick(handler);

        viewModel = ViewModelProviders.of(this).get(AboutViewModel.class);
        viewModel.loadAbout();
        // Null values are ignored, so the page stays as it is until real content arrives.
        viewModel.aboutLiveData.observe(this, new Observer<AboutApp>() {
            @Override
            public void onChanged(AboutApp aboutApp) {
                if(aboutApp != null){
                    String html = Utils.prepareHtml(aboutApp.getValue());
                    binding.webViewPost.loadDataWithBaseURL("file:///android_res/", html, "text/html", "UTF-8", null);
                }
            }
        });

    }

    public class ClickHandler{
        public void onBackClick(){
            AboutActivity.this.onBackPressed();
        }
    }
}
