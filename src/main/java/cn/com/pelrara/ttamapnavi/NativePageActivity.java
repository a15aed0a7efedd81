/*
 * Builds a page in code with one line of tappable text. Tapping it hands a "respond" string extra
 * back to the starting activity and closes the page.
 */
package cn.com.pelrara.ttamapnavi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativePageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        // With one argument, setTextSize uses scaled sp units, so the size follows the user's font
        // scale setting.
        textView.setTextSize(30);
        textView.setText("点击我将返回 并携带参数返回");
        // The height is fixed at 300 pixels.
        frameLayout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,300));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("respond", "我是原生页面");
                // TTAMapNaviModule.REQUEST_CODE is passed as the result code, so the caller
                // receives that value as resultCode in onActivityResult.
                setResult(TTAMapNaviModule.REQUEST_CODE,intent);
                finish();
            }
        });

        setContentView(frameLayout);
    }
}
