/*
 * Shows HTML content in a reused web screen whose look depends on pageType. Type 2 uses a clear
 * layout with a transparent WebView, status bar mode 9 and a background image. Type 1 shows the
 * toolbar divider instead.
 */
package com.zendenor.pelvoto.mcs.card;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.core.ReuseWebActivity;

import app.net.CommonUtils;

@Route(path = "/activity/result")
public class WebActivityActivity extends ReuseWebActivity {

   @Autowired(name = "type")
   public int pageType = 1;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (pageType == 2) {
         setContentViewWithWebView(R.layout.card_activity_web_text_clear, R.id.webView);
         // Colour 0 is fully transparent, letting contentBgRes set in onInitConfig show through.
         webView.setBackgroundColor(0);
      } else {
         setContentViewWithWebView(R.layout.card_activity_web_text, R.id.webView);
      }
   }

   @Override
   public void loadUrl(String url) {
      // 限制图片宽度以适配屏幕
      if (CommonUtils.isNotEmpty(url)) {
         // The argument is treated as HTML: "<img src=a>" becomes "<img
         // style='max-width:100%;height:auto' src=a>" before it is loaded.
         url = url.replace("<img", "<img style='max-width:100%;height:auto'");
      }
      if (CommonUtils.isNotEmpty(url))
         CommonUtils.loadHtml(webView, url);
   }

   @Override
   public void onInitConfig() {
      // These flags are set for every page type. Only type 2 also changes statusBarMode and the
      // content background.
      promptEnabled = true;
      skipDefaultLayout = true;
      if (pageType == 2) {
         statusBarMode = 9;
         contentBgRes = R.mipmap.card_web_result_bg;
      }
   }

   @Override
   public void onToolbarReady(Toolbar toolbar) {
      if (pageType == 1)
         dividerLine.setVisibility(View.VISIBLE);
   }
}
