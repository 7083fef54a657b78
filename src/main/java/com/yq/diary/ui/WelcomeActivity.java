/*
 * First-run consent screen driven by a stored "isFirst" flag. When the flag is false, MainActivity
 * starts and this activity finishes. Otherwise a text shows the agreement, with two tappable
 * titles that open the user agreement and the privacy policy in WebActivity. Agreeing, either
 * directly or from the dialog shown after disagreeing, clears the flag, opens the main screen and
 * finishes. Refusing in that dialog only finishes.
 */
package com.yq.diary.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.yq.diary.R;

public class WelcomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of true makes a fresh install with no stored value count as a first run.
        if (!SPUtils.getInstance().getBoolean("isFirst", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        setContentView(R.layout.activity_welcome);

        BarUtils.setStatusBarLightMode(this, false);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvProtocol = findViewById(R.id.tv_protocol);
        TextView btnAgree = findViewById(R.id.btn_agree);
        TextView btnDisagree = findViewById(R.id.btn_disagree);

        tvTitle.setText(getString(R.string.welcome_title, getString(R.string.app_name)));

        // Each setClickSpan styles and makes clickable only the segment appended just before it,
        // so the order of appends matters. The spans are applied to the text view when create is
        // called.
        SpanUtils spanUtils = SpanUtils.with(tvProtocol);
        spanUtils.append("感谢使用" + getString(R.string.app_name) + "！我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全。在您使用笔记服务前，请仔细阅读");
        spanUtils.append("《用户服务协议》");
        spanUtils.setClickSpan(Color.parseColor("#5BADF9"), false, v -> {
            WebActivity.launch(this, "用户协议", "http://docs.example/agreement/user.html");
        });
        spanUtils.append("和");
        spanUtils.append("《隐私保护政策》");
        spanUtils.setClickSpan(Color.parseColor("#5BADF9"), false, v -> {
            WebActivity.launch(this, "隐私协议", "http://docs.example/agreement/privacy.html");
        });
        spanUtils.append("，我们将严格按照前述政策，为您提供更好的服务。");
        spanUtils.create();

        btnAgree.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            // The flag is written only on agreement, so a user who leaves without agreeing sees
            // this screen again on the next launch.
            SPUtils.getInstance().put("isFirst", false);
            finish();
        });

        btnDisagree.setOnClickListener(view -> {
            // The negative button carries the agree label and the positive one the refuse label,
            // so agreement runs in the negative callback.
            new AlertDialog.Builder(this).setNegativeButton("同意",
                    (dialog, which) -> {
                        startActivity(new Intent(this, MainActivity.class));
                        SPUtils.getInstance().put("isFirst", false);
                        finish();
                        dialog.dismiss();
                    }).setPositiveButton("拒绝,退出app", (dialog, which) -> {
                dialog.dismiss();
                finish();
            }).setMessage("您的信任对我们非常重要，我们将全力为您的隐私提供保护。\n请求同意《用户服务协议》和《隐私保护政策》，方便我们提供更好的服务！").create().show();
        });
    }
}
