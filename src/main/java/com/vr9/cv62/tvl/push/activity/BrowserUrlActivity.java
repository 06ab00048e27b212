/*
 * Routes a notification tap to an outside app. onCreate takes a link and a route name from the
 * starting intent's extras, or from the stored "notifyUrl"/"notifyGo" preferences when there is no
 * "url" extra. It then sends the link to the system browser, Alipay or a WeChat mini program. Each
 * open method either starts the outside screen and sets launched, or calls finish when nothing can
 * take the link. onResume closes this activity once launched is true, so it does not stay behind
 * after the handoff.
 */
package com.vr9.cv62.tvl.push.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vr9.cv62.tvl.R;

import common.tools.app.stats.events.EventReporter;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

public class BrowserUrlActivity extends AppCompatActivity {

    /**
     * Set only after an outside screen has been started or the WeChat request has been sent;
     * onResume reads it.
     */
    public boolean launched = false;//是否已经发起跳转，resume时据此关闭中转页
    public String go = "systemBrowser";//跳转类型
    public String url = "https://m.tb.cn/h.fYINtHT";//跳转URL

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_url);
        // A non-null "url" extra marks the local notification path; anything else reads the values
        // stored for the other push path.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            Log.e("push", "本地推送进入");
            EventReporter.onEvent(this, "intoApp");
            String title = getIntent().getStringExtra("title");
            // Example: a 7-character title keeps characters 0 to 4; a title of 5 or fewer
            // characters, or null, is stored unchanged.
            if (title != null && title.length() > 4) {
                title = title.substring(0, 5);
            }
            PreferenceUtil.put("notifyTitle", title);//标题超过4个字时只保存前5个字
            url = getIntent().getStringExtra("url");
            // A missing "go" extra becomes "", which matches no named route and drops to the
            // default branch below.
            go = getIntent().getStringExtra("go") != null ? getIntent().getStringExtra("go") : "";
        } else {
            Log.e("push", "极光推送进入");
            PreferenceUtil.put("banService", true);
            // Both keys default to "", so with nothing stored the default branch below sees an
            // empty url and finishes.
            url = PreferenceUtil.getString("notifyUrl", "");
            go = PreferenceUtil.getString("notifyGo", "");
        }

        // The comparison is case-sensitive; any other value opens url in the browser unless url is
        // empty.
        if (go.equals("systemBrowser")) {
            openInBrowser(url);//系统浏览器打开
        } else if (go.equals("alipay")) {
            openAlipayLink(url);//支付宝打开
        } else if (go.equals("weChat")) {
            openMiniProgram(url);//微信打开
        } else {
            if (url.equals("")) {
                finish();
            } else {
                openInBrowser(url);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // launched is set during onCreate, so this check is already true at the first onResume
        // after a successful launch, as well as when the user returns from the opened app.
        if (launched) {//已经从推送打开过一个页面了。现在只是完成跳转的这个中间页面的resume
            finish();
        }
    }

    /**
     * Checks whether any installed activity handles the alipays: scheme, rather than looking up a
     * package name.
     */
    public boolean isAlipayInstalled(Context context) {
        Uri alipayUrl = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    //打开支付宝
    public final void openAlipayLink(String url) {
        if (isAlipayInstalled(BrowserUrlActivity.this)) {
            Intent intent = null;
            try {
                // A syntax error in the intent: URI leaves intent null, and the activity then
                // finishes below, as it does when no activity takes the parsed intent.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component, selector and URI-grant flags, together with requiring
                // BROWSABLE, limits the parsed intent to browsable activities and stops it from
                // passing on this app's URI permissions.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // Only links that contain both "alipay" and "scheme" are tied to the Alipay
                // package; any other link goes to whichever browsable activity the system picks.
                if (url.contains("alipay") && url.contains("scheme")) {
                    //加上这一句，就会直接跳到支付宝
                    intent.setPackage("com.eg.android.AlipayGphone");
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if (intent != null) {
                try {
                    startActivity(intent);
                    launched = true;
                } catch (ActivityNotFoundException e) {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            if (url.contains("&url=")) {
                openInBrowser(url.split("&url=")[1]);
            } else {
                finish();
            }
        }
    }

    //打开系统网页
    public final void openInBrowser(String url) {
        // split keeps only the text between the first and any second "&url=", so anything after a
        // second marker is dropped.
        if (url.contains("&url=")) {
            url = url.split("&url=")[1];
        }
        try {
            // URLDecoder also turns '+' into a space; if decoding throws, the undecoded string is
            // used.
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Finishes instead of starting when no installed app handles the VIEW intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            launched = true;
            startActivity(intent);
        } else {
            finish();
        }
    }

    //打开微信
    public final void openMiniProgram(String url) {
        boolean weChatInstalled = isWeChatInstalled(BrowserUrlActivity.this);
        Log.e("push", "安装微信" + weChatInstalled);
        if (weChatInstalled) {
            String userName = "YOUR_MINI_PROGRAM_ID";//默认小程序原始ID
            String path = "pages/index/index";//默认小程序首页地址
            // Expects "useName=<id>&path=<page>". For example, "useName=abc&path=pages/a/a" splits
            // into two parts, giving id "abc" and path "pages/a/a".
            String[] params = url.split("&");
            // Only exactly two '&'-separated parts replace the default id; a path with its own '&'
            // gives three parts and keeps the default id, though the path is still taken below.
            if (params.length == 2) {//取第一段参数作为小程序ID
                userName = params[0].replace("useName=", "");
            }
            if (url.contains("&path=")) {
                // Takes the text between the first and any second "&path=".
                path = url.split("&path=")[1];
            }

            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            api.sendReq(req);
            // Set right after sendReq without checking its boolean result, so onResume will close
            // this activity in either case.
            launched = true;
        } else {
            finish();
        }
    }

    //检察微信应用是否存在
    public final boolean isWeChatInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the catch leaves packageInfo null,
            // so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

}
