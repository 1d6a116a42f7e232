/*
 * Builds WeChat OpenSDK requests that share text, a local image, a web page or a mini program
 * card, or that launch a mini program, with the target scene chosen from SceneType. The text and
 * image shares first check that WeChat is installed and show a toast otherwise. The web page and
 * mini program shares first download a thumbnail through ImageLoad and send only from onSuccess,
 * so a failed download sends nothing. Every share request gets a random UUID transaction, and
 * titles and descriptions are cut to UTF-8 byte limits before sending.
 */
package com.app.wechat.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.wechat.Installed;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ShareHelper {

    /**
     * Every createWXAPI call in this class uses this id, so all requests are sent under it.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void shareWechatMoment(Context context, String text, SceneType sceneType) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!Installed.isWXAppInstalled(context, iwxapi)) {
            Toast.makeText(context, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        // The same text also fills the message description.
        textObj.text = text;
        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UUID.randomUUID().toString(); // transaction 字段用于唯一标识一个请求
        req.message = msg;
        req.scene = getSceneType(sceneType);
        // 调用 api 接口，发送数据到微信
        iwxapi.sendReq(req);
    }

    public static void shareImgWechatMoment(Context context, File file, SceneType sceneType) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!Installed.isWXAppInstalled(context, iwxapi)) {
            Toast.makeText(context, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化一个 WXImageObject 对象，填写分享图片的文件路径
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        WXImageObject imageObject = new WXImageObject(bmp);
        imageObject.setImagePath(file.getAbsolutePath());
        // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UUID.randomUUID().toString(); // transaction 字段用于唯一标识一个请求
        req.message = msg;
        req.scene = getSceneType(sceneType);
        // 调用 api 接口，发送数据到微信
        iwxapi.sendReq(req);
    }
    public static void goToMini(Context context, String mOriginUserName){
        // Unlike the share methods, this does not check that WeChat is installed before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mOriginUserName; // 填小程序原始id
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void shareToWeb(final Context context, final SceneType sceneType, final String title, final String description, String imgUrl, final String pageUrl) {
        // The thumbnail bytes come from ImageLoad, so they have passed its 128 KiB compression
        // step. share then runs on OkHttp's callback thread, and a download failure is silently
        // ignored.
        ImageLoad.download(context, imgUrl, new ImageLoad.CallBack() {
            @Override
            public void onSuccess(File filePath, byte[] img) {
                share(getWXWebPageObject(pageUrl), context, sceneType, title, description, img);
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }
    public static void shareToMini(final Context context, final SceneType sceneType, final String title, final String description, String imgUrl, final String pageUrl, final String userName) {
        // pageUrl serves as both the mini program path and its webpageUrl, and userName is the
        // mini program id.
        ImageLoad.download(context, imgUrl, new ImageLoad.CallBack() {
            @Override
            public void onSuccess(File filePath, byte[] img) {
                share(getWXMiniProgramObject(pageUrl, userName), context, sceneType, title, description, img);
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

    /**
     * These overloads take ready-made thumbnail bytes and skip the download, going straight to
     * share.
     */
    private static void shareToWeb(Context context, SceneType sceneType, String title, String description, byte[] img, String pageUrl) {
        share(getWXWebPageObject(pageUrl), context, sceneType, title, description, img);
    }

    private static void shareToMini(Context context, SceneType sceneType, String title, String description, byte[] img, String pageUrl, String userName) {
        share(getWXMiniProgramObject(pageUrl, userName), context, sceneType, title, description, img);
    }

    /**
     * Shared by every web page and mini program path. The first parameter can be any media object,
     * not only an image, and this method does no installed check.
     */
    private static void share(IMediaObject imageObject, Context context, SceneType sceneType, String title, String description, byte[] img) {
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.title = getTitle(title);
        msg.description = getDescription(description);
        msg.thumbData = img;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // getSceneType picks the target, and the UUID gives each request its own transaction id.
        req.scene = getSceneType(sceneType);
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.sendReq(req);
    }

    private static int getSceneType(SceneType sceneType) {
        // FRIENDS maps to Timeline and FAVORITE to Favorite; SESSION and any other value,
        // including null, fall through to Session.
        return sceneType == SceneType.FRIENDS ? SendMessageToWX.Req.WXSceneTimeline : (sceneType == SceneType.FAVORITE ? SendMessageToWX.Req.WXSceneFavorite : SendMessageToWX.Req.WXSceneSession);
    }

    private static IMediaObject getWXMiniProgramObject(String path, String userName) {
        WXMiniProgramObject miniObj = new WXMiniProgramObject();
        miniObj.miniprogramType = 0;// 发布型小程序 默认
        miniObj.userName = userName;     // 小程序原始id
        miniObj.path = path;            //小程序页面路径
        miniObj.webpageUrl = path; // 小程序新版本的预览页面
        return miniObj;
    }

    private static IMediaObject getWXWebPageObject(String path) {
        WXWebpageObject modelObj = new WXWebpageObject();
        modelObj.webpageUrl = path;
        return modelObj;
    }

    private static String getTitle(String title) {
        // A null or empty title becomes "", so msg.title is never null.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        byte[] nameByte = stringToBytes(title);
        if (nameByte == null) {
            return "";
        }
        int maxTitleLength = 512;
        // A title over 512 UTF-8 bytes is cut at byte 512 and decoded again. For example, 200
        // three-byte characters (600 bytes) keep 170 whole characters plus two bytes of the next,
        // which the decoder turns into a replacement character.
        if (nameByte != null && nameByte.length > maxTitleLength) {
            byte[] bytes = new byte[maxTitleLength];
            System.arraycopy(nameByte, 0, bytes, 0, maxTitleLength);
            title = bytesToString(bytes);
        }
        return title;
    }

    private static String getDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        byte[] nameByte = stringToBytes(description);
        if (nameByte == null) {
            return "";
        }
        // The same byte-cut rule as getTitle applies here, with a limit of 1024 bytes.
        int maxTitleLength = 1024;
        if (nameByte != null && nameByte.length > maxTitleLength) {
            byte[] bytes = new byte[maxTitleLength];
            System.arraycopy(nameByte, 0, bytes, 0, maxTitleLength);
            description = bytesToString(bytes);
        }
        return description;
    }

    private static byte[] stringToBytes(String text) {
        // UTF-8 is used in both directions, so the byte counts checked above match the bytes that
        // are cut and decoded back.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
