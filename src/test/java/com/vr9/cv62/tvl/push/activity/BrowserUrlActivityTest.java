/*
 * Drives BrowserUrlActivity, which opens the link in its url extra according to its go extra and
 * then finishes. The tests cover the systemBrowser, alipay and weChat modes, the fallback to links
 * stored in preferences, and the stored title. handle makes an ACTION_VIEW link resolvable,
 * getNextStartedActivity shows what was started, and WeChatProvider records the query the WeChat
 * SDK makes. The activity's launched field tells whether a launch went through.
 */
package com.vr9.cv62.tvl.push.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class BrowserUrlActivityTest {

    private BrowserUrlActivity open(String url, String go, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserUrlActivity.class);
        // With a null url no extras are set, so the activity falls back to the stored notifyUrl
        // and notifyGo.
        if (url != null) {
            intent.putExtra("url", url).putExtra("go", go).putExtra("title", title);
        }
        return Robolectric.buildActivity(BrowserUrlActivity.class, intent).setup().get();
    }

    private ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /**
     * Registers an app for ACTION_VIEW on exactly this uri, so that starting such an intent
     * resolves.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        packages().addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void systemBrowserOpensTheDecodedLinkAndCloses() {
        handle("https://b.com/p?q=1");
        BrowserUrlActivity activity = open("https://a.com/x&url=https%3A%2F%2Fb.com%2Fp%3Fq%3D1", "systemBrowser", null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://b.com/p?q=1", started.getDataString());
        assertTrue(activity.isFinishing());

        handle("https://a.com/100%");
        // 100% is no valid escape, and the link opens unchanged.
        assertEquals("https://a.com/100%", shadowOf(open("https://a.com/100%", "systemBrowser", null)).getNextStartedActivity().getDataString());
    }

    @Test
    public void alipayLinksGoToBrowsableHandlersOrFallBack() {
        // With no handler and no url parameter, nothing is started and the screen closes.
        BrowserUrlActivity noAlipayNoFallback = open("alipays://platformapi/startapp?appId=1", "alipay", null);
        assertNull(shadowOf(noAlipayNoFallback).getNextStartedActivity());
        assertTrue(noAlipayNoFallback.isFinishing());

        handle("https://b.com/");
        // When nothing handles the alipays link, the link in its url parameter is opened instead.
        BrowserUrlActivity noAlipay = open("alipays://platformapi/startapp?appId=1&url=https://b.com/", "alipay", null);
        assertEquals("https://b.com/", shadowOf(noAlipay).getNextStartedActivity().getDataString());

        // Once an alipays link is registered, the full link goes out as a browsable intent for
        // that package with no component.
        handle("alipays://platformapi/startApp");
        String link = "alipays://platformapi/startapp?appId=1&scheme=x";
        Intent started = shadowOf(open(link, "alipay", null)).getNextStartedActivity();
        assertEquals(link, started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
        assertEquals("com.eg.android.AlipayGphone", started.getPackage());

        // From here, starting an intent that no registered activity matches fails, so launched
        // stays false; the screen still finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // Alipay takes no such link
        BrowserUrlActivity refused = open(link, "alipay", null);
        assertFalse(refused.launched);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void weChatRequestCarriesTheIdAndPath() throws Exception {
        // useName and path are split out into arguments 1 and 2 of the provider query.
        String link = "useName=gh_1&path=pages/a/a";
        BrowserUrlActivity without = open(link, "weChat", null);
        // Without WeChat installed the screen only closes.
        assertTrue(without.isFinishing());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // signed with the certificate that the SDK expects of WeChat
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The SDK keeps the signature it expects in a private static field, which is read by
        // reflection so the installed package matches it.
        certificate.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        packages().installPackage(weChat);
        // The provider sits at the authority the SDK queries, so the request lands in
        // WeChatProvider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        BrowserUrlActivity with = open(link, "weChat", null);
        assertEquals("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram", WeChatProvider.uri.toString());
        assertEquals("gh_1", WeChatProvider.arguments[1]);
        assertEquals("pages/a/a", WeChatProvider.arguments[2]);
        assertTrue(with.launched);
        assertTrue(with.isFinishing());
    }

    @Test
    public void withoutAUrlExtraTheStoredLinkIsUsed() {
        // With no extras and nothing stored, the screen only closes.
        assertTrue(open(null, null, null).isFinishing());

        handle("https://c.com/");
        PreferenceUtil.put("notifyUrl", "https://c.com/");
        PreferenceUtil.put("notifyGo", "systemBrowser");
        assertEquals("https://c.com/", shadowOf(open(null, null, null)).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTitleIsStoredCutToFiveCharacters() {
        // The title is stored even with an empty url and go; seven characters keep their first
        // five, and three stay whole.
        open("", "", "一二三四五六七");
        assertEquals("一二三四五", PreferenceUtil.getString("notifyTitle", null));
        open("", "", "一二三");
        assertEquals("一二三", PreferenceUtil.getString("notifyTitle", null));
    }

    /** Stands for WeChat's side: keeps the last request. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so each query overwrites the last and the values outlive the provider instance.
         */
        static Uri uri;
        static String[] arguments;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only records the uri and selectionArgs and returns no cursor.
            uri = u;
            arguments = selectionArgs;
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
