/*
 * Shows a waiting dialog while the main controller reconnects to the network. The dialog has a
 * fixed hint asking the user to wait about a minute and then bind the device again, an animated
 * GIF and a confirm button. Pressing the button calls the listener held in a static field. Each
 * constructor call overwrites that field for all instances.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ant.liao.GifView;
import com.telrotro.smartheating.R;

public class NetworkConfigDialog extends Dialog {

    public static ConfirmListener confirmListener;

    public NetworkConfigDialog(@NonNull Context context, int themeResId, ConfirmListener listener) {
        super(context, themeResId);
        this.confirmListener = listener;
    }

    public static ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_network_config);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        TextView tv_hint = (TextView) findViewById(R.id.tv_hint);
        GifView gif_wait = (GifView) findViewById(R.id.gif_wait);
        Button btn_sure = (Button) findViewById(R.id.btn_sure);

        tv_hint.setText("主控正在重连网络，请耐心等待约1分钟左右，主控网络连接成功后，请确定重新绑定设备");
        // GifView plays this drawable as an animation while the user waits.
        gif_wait.setGifImage(R.drawable.icon_wait_connect);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; closing it and any rebinding are left
                // to the listener.
                getConfirmListener().Confirm();
            }
        });
    }

    public interface ConfirmListener {
        void Confirm();
    }
}
