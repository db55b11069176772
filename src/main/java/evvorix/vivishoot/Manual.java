/*
 * Shows the bundled HTML manual full-screen in a WebView: the Japanese page when the default
 * locale equals Locale.JAPAN, otherwise index.html. Links open inside the same view, and a button
 * at the bottom right closes the activity.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Locale;

public class Manual extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		//スクリーンオフさせない。
        getWindow().setFormat(PixelFormat.TRANSLUCENT);									//半透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);				//フルスクリーン
        requestWindowFeature(Window.FEATURE_NO_TITLE); 									//タイトルバー非表示
     
        FrameLayout layout=new FrameLayout(this);
        layout.setBackgroundColor(Color.BLACK);
        setContentView(layout);		
        
    	WebView web = new WebView(this);
    	web.setBackgroundColor(Color.BLACK);
    	// Loading the URL here and returning true keeps followed links in this WebView instead of
    	// handing them to another app.
    	web.setWebViewClient(new WebViewClient() {
    	    @Override
    	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	      view.loadUrl(url);
    	      return true;
    	    }
    	   });
    	
    	
    	// Locale.JAPAN is ja_JP, so only that exact locale gets the Japanese page.
    	if(Locale.JAPAN.equals(Locale.getDefault())){
    		web.loadUrl("file:///android_asset/index_ja.html"); 
    	}else
    		web.loadUrl("file:///android_asset/index.html");


		layout.addView(web);
		
		// Added after the WebView, so the FrameLayout draws this footer with the close button on
		// top of the page.
		LinearLayout footer=new LinearLayout(this);
		footer.setBackgroundColor(Color.TRANSPARENT);
		footer.setGravity(Gravity.BOTTOM |  Gravity.RIGHT);
		
		Button b=new Button(this);
		b.setBackgroundResource(R.drawable.manual_back);
		b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				END();
			}
		});
		
		footer.addView(b);		
		layout.addView(footer);
      	
    }

    public void END(){
    	
        finish();
    }
    
	public void onDestroy() {
        super.onDestroy();
    }
}
