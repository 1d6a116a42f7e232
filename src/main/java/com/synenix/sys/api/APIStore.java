/*
 * Collects the app's server calls into static helpers, plus two helpers that resolve image paths.
 * Each request helper picks an endpoint and starts an RxHttp request with get, postJson or
 * postFrom. It then copies its arguments into URL or body parameters and ends with submit, passing
 * on the caller's Listener and any Lifecycle values unchanged. Nothing is returned, so the only
 * way a caller sees a result is through its listener. Many helpers read the signed-in user's id
 * from AuthManager.query() at the moment of the call instead of taking it as an argument. Paired
 * add/update helpers choose their endpoint by whether an id is empty, and only the update form
 * sends that id.
 */
package com.synenix.sys.api;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.app.library.http.RxHttp;
import com.app.library.http.model.Host;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionRecord;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.bean.CustomDiet;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.DietChild;
import com.synenix.sys.api.bean.PayOrder;
import com.synenix.sys.api.bean.ReplaceAction;
import com.synenix.sys.api.bean.UserPlan;
import com.synenix.sys.api.enums.CollegeType;
import com.synenix.sys.api.enums.DateType;
import com.synenix.sys.api.enums.DietType;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.api.enums.StatisticalType;
import com.synenix.sys.api.enums.WeekType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state: its one field is a constant and every method is static, so callers use
 * the class name directly and never need an object.
 */
public class APIStore {

    /**
     * Shared page size for list screens. None of the paged helpers below read it; each takes
     * pageSize as a parameter, so a caller has to pass this value in explicitly for it to take
     * effect.
     */
    public static final int PAGE_SIZE_20 = 20;


    //构建完整的图片路径
    public static Object buildImgPath(Object data) {
        // Turns an image reference into something a loader can open. A null input gives null, and
        // a non-String object passes through untouched. For a String, checks run in a fixed order:
        // empty, then existing local file, then http prefix, then prefixing with the media host.
        if (data == null) {
            return null;
        }
        // 当前图片可能是本地文件 或者 服务器 URL
        if (data instanceof String) {
            // Only String values are inspected and rewritten; any other object type reaches the
            // final return exactly as it was passed in.
            String fileName = (String) data;
            // An empty string is treated like null, so callers get null for "no image" whether the
            // field was missing or blank.
            if (TextUtils.isEmpty(fileName)) {
                return null;
            }
            // Checked before the http test, so a path to a file that exists on the device is
            // returned untouched. The check touches the file system on every call, which matters
            // if this runs inside list binding.
            if (new File(fileName).exists()) {
                return data; // 手机本地的文件路径
            }

            // 后台给于的完整图片路径
            if (fileName.startsWith("http")) {
                // A plain prefix test, so both http and https values count as full addresses and
                // are returned unchanged. Any other string, including one with a different scheme,
                // falls through to the media-host prefix.
                return data;
            }
            // 包含 图片前戳
            data = String.format("%s%s", Host.media(), data);
        }
        // For a String that failed every earlier test, data was replaced by Host.media()
        // immediately followed by the name, with no separator added. For example, "img/a.png"
        // becomes Host.media() + "img/a.png", so the host value must end with whatever separator
        // the server path needs.
        return data;
    }

    /**
     * String-typed overload for callers that only deal with paths. The cast back to String holds
     * because a String input always comes out as either null or a String.
     */
    public static String buildImgPath(String data) {
        return (String) buildImgPath((Object) data);
    }

    //构建UTILS类的RES对象
    public static List<ResolverUtil.Res> buildImgRes(String imgPath) {
        // The returned list is never null. A null or empty imgPath gives an empty list, so callers
        // can iterate without a check.
        List<ResolverUtil.Res> resList = new LinkedList<>();
        if (!TextUtils.isEmpty(imgPath)) {
            // Treats the input as a comma-separated list of paths. Without a comma, the whole
            // string becomes a single entry.
            if (imgPath.contains(",")) {
                // String.split keeps empty pieces between or before commas but drops trailing
                // ones. So "a,,b" gives three entries, the middle one an empty path; ",a" gives ""
                // and "a"; and "a,b," gives just "a" and "b".
                String[] split = imgPath.split(",");
                for (String s : split) {
                    ResolverUtil.Res res = new ResolverUtil.Res();
                    // Pieces are stored exactly as split and are not trimmed, so "a.jpg, b.jpg"
                    // makes a second entry whose path starts with a space.
                    res.setFilePath(s);
                    resList.add(res);
                }
            } else {
                // Single-path case: the whole string becomes the only entry.
                ResolverUtil.Res res = new ResolverUtil.Res();
                res.setFilePath(imgPath);
                resList.add(res);
            }
        }
        return resList;
    }


    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 公共请求 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/
    //文件上传
    public static void uploadFile(Lifecycle lifecycle, UploadUtil.FileType type, List<File> fileList, UploadUtil.Callback callback) {
        // Builds an UploadUtil from the caller's lifecycle, the upload endpoint, the form part
        // name "file", the files, and an extra "type" field holding the given file type. The
        // callback is attached before start(), so it is already in place when the upload begins;
        // results reach the caller only through that callback.
        new UploadUtil(lifecycle, "https://api.training-app.example:443/app/file/sportUpload", "file", fileList, "type", type)
                .setCallback(callback)
                .start();
    }
     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 公共请求 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/


    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 用户管理 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      注册登录模块                      */
    /*------------------------------------------------------*/

    //注册-获取验证码
    public static <T> void getSMSVerifyCodeRegister(String phone, Listener<T> listener, Lifecycle... lifecycle) {
        // Sends the phone number as userPhone in a JSON body; the listener and lifecycle values
        // are handed to submit unchanged. Like every helper below, this returns at once, and the
        // reply only arrives through the listener.
        RxHttp.postJson("https://api.training-app.example:443/app/system/register/getSMSVerificationCode")
                .addBodyParameter("userPhone", phone)
                .submit(listener, lifecycle);
    }

    //修改密码--获取验证码
    public static <T> void getSMSVerifyCodeUpdatePassword(String phone, Listener<T> listener, Lifecycle... lifecycle) {
        // Same single userPhone field as the registration-code request, but built with postFrom
        // rather than postJson. When editing these sibling calls, keep each one's builder as it
        // stands, because they are not interchangeable here.
        RxHttp.postFrom("https://api.training-app.example:443/app/system/register/getSMSVerificationCodeByUpdatePassword")
                .addBodyParameter("userPhone", phone)
                .submit(listener, lifecycle);
    }

    //修改手机--获取验证码
    public static <T> void getSMSVerifyCodeUpdatePhone(String phone, Listener<T> listener, Lifecycle... lifecycle) {
        // Phone-change code request; it uses postJson like the registration variant, with the same
        // userPhone key.
        RxHttp.postJson("https://api.training-app.example:443/app/system/register/getSMSVerificationCodeByUpdatePhone")
                .addBodyParameter("userPhone", phone)
                .submit(listener, lifecycle);
    }

    //微信绑定手机--获取验证码
    public static <T> void smsVerifyCodeBindWechat(String phone, Listener<T> listener, Lifecycle... lifecycle) {
        // Requests the code used for binding a phone to an openId account, via postFrom. It is the
        // only code request on the wxLogin path.
        RxHttp.postFrom("https://api.training-app.example:443/app/system/wxLogin/getSMSVerificationCodeByWxBinding")
                .addBodyParameter("userPhone", phone)
                .submit(listener, lifecycle);
    }

    //用户注册
    public static <T> void userRegister(String phone, String verifyCode, String newPass, Listener<T> listener, Lifecycle... lifecycle) {
        // Registration sends three body fields: the phone as userPhone, the SMS code as code, and
        // the chosen password as password. The password is sent as given, with no client-side
        // hashing in this method.
        RxHttp.postJson("https://api.training-app.example:443/app/system/register/add")
                .addBodyParameter("userPhone", phone)
                .addBodyParameter("code", verifyCode)
                .addBodyParameter("password", newPass)
                .submit(listener, lifecycle);
    }

    //使用手机号绑定微信
    public static <T> void bindPhone(String phone, String verifyCode, String wxOpenId, Listener<T> listener, Lifecycle... lifecycle) {
        // Links a phone number to an openId login. Phone, SMS code and openId all go into one
        // postFrom body; the Java method name says phone, but the data sent is the phone/openId
        // pairing.
        RxHttp.postFrom("https://api.training-app.example:443/app/system/wxLogin/bondUserPhone")
                .addBodyParameter("userPhone", phone)
                .addBodyParameter("code", verifyCode)
                .addBodyParameter("openId", wxOpenId)
                .submit(listener, lifecycle);
    }

    //解绑微信
    public static <T> void unBindPhone(Listener<T> listener, Lifecycle... lifecycle) {
        // Takes no arguments and adds no parameters. The request carries nothing that names the
        // account, so whatever identifies the user has to come from outside this method.
        RxHttp.postJson("https://api.training-app.example:443/app/system/wxLogin/wxUnbound")
                .submit(listener, lifecycle);
    }

    //忘记密码
    public static <T> void forgotPassword(String phone, String verifyCode, String newPassword, Listener<T> listener, Lifecycle... lifecycle) {
        // Resets a password with the phone, SMS code and new password; these are the same three
        // field names used by userRegister, but this call goes to a different endpoint and uses
        // postFrom.
        RxHttp.postFrom("https://api.training-app.example:443/app/system/register/updateUserPassword")
                .addBodyParameter("userPhone", phone)
                .addBodyParameter("code", verifyCode)
                .addBodyParameter("password", newPassword)
                .submit(listener, lifecycle);
    }

    //修改手机号
    public static <T> void updatePhone(String phone, String verifyCode, Listener<T> listener, Lifecycle... lifecycle) {
        // Changes the account's phone number; only the new phone and the SMS code are sent, with
        // no user id.
        RxHttp.postFrom("https://api.training-app.example:443/app/system/register/updateUserPhone")
                .addBodyParameter("userPhone", phone)
                .addBodyParameter("code", verifyCode)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      用户模块                         */
    /*------------------------------------------------------*/

    //查询用户信息
    public static <T> void getMemberInfo(Listener<T> listener, Lifecycle... lifecycle) {
        // A plain GET with no parameters. Unlike getReturnMoney, it does not append the user id;
        // the server is left to work out which user is asking.
        RxHttp.get("https://api.training-app.example:443/app/system/member/getLoginUserInfo")
                .submit(listener, lifecycle);
    }

    //修改用户信息
    public static <T> void updateMemberInfo(AuthManager.UserInfo update, Listener<T> listener, Lifecycle... lifecycle) {
        // Sends avatar, nickname and user id from the given UserInfo. For sex, the stored display
        // name is mapped back to a code: only an exact match with GenderType.MEN.name yields
        // MEN.code. Any other value, including null or an unexpected spelling, yields WOMEN.code.
        RxHttp.postJson("https://api.training-app.example:443/app/system/member/appUpdateUserInfo")
                .addBodyParameter("memberImageUrl", update.memberImageUrl)
                .addBodyParameter("nickName", update.nickName)
                .addBodyParameter("sex", GenderType.MEN.name.equals(update.sexName) ? GenderType.MEN.code : GenderType.WOMEN.code)
                .addBodyParameter("userId", update.userId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      登录模块                         */
    /*------------------------------------------------------*/

    //密码登录
    public static <T> void userLogin(String userName, String pass, Listener<T> listener, Lifecycle... lifecycle) {
        // Password login sends the user name and password as username and password in a JSON body.
        RxHttp.postJson("https://api.training-app.example:443/app/auth/appLogin")
                .addBodyParameter("username", userName)
                .addBodyParameter("password", pass)
                .submit(listener, lifecycle);
    }

    //微信登录
    public static <T> void wechatLogin(String openId, Listener<T> listener, Lifecycle... lifecycle) {
        // Login by openId alone; it is a single postFrom field with no password or code.
        RxHttp.postFrom("https://api.training-app.example:443/app/system/wxLogin/wxLogin")
                .addBodyParameter("openId", openId)
                .submit(listener, lifecycle);
    }

     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 进入APP授权认证 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      进入APP授权认证                  */
    /*------------------------------------------------------*/

    //获取认证信息
    public static <T> void coachAuthInfo(Listener<T> listener, Lifecycle... lifecycle) {
        // Fetches the current user's certification record with a parameterless GET.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/certify/getAppInfo")
                .submit(listener, lifecycle);
    }

    //申请教练
    public static <T> void applyCoachAuth(String name, String idCard, String certType, String certNo, String img, Listener<T> listener, Lifecycle... lifecycle) {
        // Maps the form inputs onto the server's field names: name goes to userName, idCard to
        // identityCode, certType to certificateName, certNo to certificateCode, and img to
        // certificateImage. img is sent as given, so it should already be an uploaded image
        // reference rather than a local path.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/certify/save")
                .addBodyParameter("userName", name)
                .addBodyParameter("identityCode", idCard)
                .addBodyParameter("certificateName", certType)
                .addBodyParameter("certificateCode", certNo)
                .addBodyParameter("certificateImage", img)
                .submit(listener, lifecycle);
    }
     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 进入APP授权认证 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/


    /*------------------------------------------------------*/
    /*                      用户体态模块                      */
    /*------------------------------------------------------*/

    //获取用户体态信息
    public static <T> void getBodyData(Listener<T> listener, Lifecycle... lifecycle) {
        // Parameterless GET for the user's current body measurements.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/appBodyData/getAppUserBodyDataInfo")
                .submit(listener, lifecycle);
    }

    //获取用户体态列表
    public static <T> void getBodyDataList(Listener<T> listener, Lifecycle... lifecycle) {
        // Posts an empty JSON body; the list is decided entirely on the server side.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/appBodyData/listBody")
                .submit(listener, lifecycle);
    }

    //新增体态数据
    public static <T> void addBodyData(PartType partType, String value, long time, Listener<T> listener, Lifecycle... lifecycle) {
        // Creates one measurement entry. Each call sends one body part's value plus a timestamp,
        // so recording several parts means several calls.
        final RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/appBodyData/save");

        // The millisecond time is turned into text by DateUtils.dateToString before sending, so
        // the server receives a formatted date string rather than a number.
        http.addBodyParameter("createTime", DateUtils.dateToString(time));

        // Each case uses the constant's own field name as the body key and the value run through
        // ValueUtil.toString. A PartType constant without a case here adds no measurement field,
        // but the request is still sent. A null partType throws NullPointerException at the switch
        // before anything is sent.
        switch (partType) {
            case SNOOD:
                http.addBodyParameter(PartType.SNOOD.field, ValueUtil.toString(value));
                break;
            case BICEPL:
                http.addBodyParameter(PartType.BICEPL.field, ValueUtil.toString(value));
                break;
            case BICEPR:
                http.addBodyParameter(PartType.BICEPR.field, ValueUtil.toString(value));
                break;
            case FOREARML:
                http.addBodyParameter(PartType.FOREARML.field, ValueUtil.toString(value));
                break;
            case FOREARMR:
                http.addBodyParameter(PartType.FOREARMR.field, ValueUtil.toString(value));
                break;
            case HIP:
                http.addBodyParameter(PartType.HIP.field, ValueUtil.toString(value));
                break;
            case CALFL:
                http.addBodyParameter(PartType.CALFL.field, ValueUtil.toString(value));
                break;
            case CALFR:
                http.addBodyParameter(PartType.CALFR.field, ValueUtil.toString(value));
                break;
            case SHOULDER:
                http.addBodyParameter(PartType.SHOULDER.field, ValueUtil.toString(value));
                break;
            case CHEST:
                http.addBodyParameter(PartType.CHEST.field, ValueUtil.toString(value));
                break;
            case WAIST:
                http.addBodyParameter(PartType.WAIST.field, ValueUtil.toString(value));
                break;
            case TROUSERSL:
                http.addBodyParameter(PartType.TROUSERSL.field, ValueUtil.toString(value));
                break;
            case TROUSERSR:
                http.addBodyParameter(PartType.TROUSERSR.field, ValueUtil.toString(value));
                break;
            case WEIGHT:
                http.addBodyParameter(PartType.WEIGHT.field, ValueUtil.toString(value));
                break;
            case FATRATE:
                http.addBodyParameter(PartType.FATRATE.field, ValueUtil.toString(value));
                break;
        }

        // Submitted only after the switch, so the measurement field is already in the body when
        // the request leaves.
        http.submit(listener, lifecycle);
    }

    //删除体态数据
    public static <T> void delBodyDataList(PartType partType, String dataId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes one measurement. The record id goes out as id, and the part's field name as
        // propertieName, spelled that way, which tells the server which column to clear.
        final RxHttp http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/appBodyData/delUserBodyData");
        http.addBodyParameter("id", dataId);

        // Same per-part mapping as addBodyData, but the value sent is the field name itself rather
        // than a measurement. A constant with no case sends only the id.
        switch (partType) {
            case SNOOD:
                http.addBodyParameter("propertieName", PartType.SNOOD.field);
                break;
            case BICEPL:
                http.addBodyParameter("propertieName", PartType.BICEPL.field);
                break;
            case BICEPR:
                http.addBodyParameter("propertieName", PartType.BICEPR.field);
                break;
            case FOREARML:
                http.addBodyParameter("propertieName", PartType.FOREARML.field);
                break;
            case FOREARMR:
                http.addBodyParameter("propertieName", PartType.FOREARMR.field);
                break;
            case HIP:
                http.addBodyParameter("propertieName", PartType.HIP.field);
                break;
            case CALFL:
                http.addBodyParameter("propertieName", PartType.CALFL.field);
                break;
            case CALFR:
                http.addBodyParameter("propertieName", PartType.CALFR.field);
                break;
            case SHOULDER:
                http.addBodyParameter("propertieName", PartType.SHOULDER.field);
                break;
            case CHEST:
                http.addBodyParameter("propertieName", PartType.CHEST.field);
                break;
            case WAIST:
                http.addBodyParameter("propertieName", PartType.WAIST.field);
                break;
            case TROUSERSL:
                http.addBodyParameter("propertieName", PartType.TROUSERSL.field);
                break;
            case TROUSERSR:
                http.addBodyParameter("propertieName", PartType.TROUSERSR.field);
                break;
            case WEIGHT:
                http.addBodyParameter("propertieName", PartType.WEIGHT.field);
                break;
            case FATRATE:
                http.addBodyParameter("propertieName", PartType.FATRATE.field);
                break;
        }

        http.submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      钱包模块                         */
    /*------------------------------------------------------*/

    //钱包返利
    public static <T> void getReturnMoney(Listener<T> listener, Lifecycle... lifecycle) {
        // The signed-in user's id is added as a URL query parameter on this GET.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/appGetReturnMoney")
                .addUrlParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //获取收益明细
    public static <T> void getPaymentDetails(int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paging for GET requests goes into the URL as current and size. The POST list helpers
        // further down send the same two names in the body instead.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/findProfitList")
                .addUrlParameter("current", pageNo)
                .addUrlParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //申请提现
    public static <T> void applyWithdrawal(String cardId, String money, Listener<T> listener, Lifecycle... lifecycle) {
        // Sends the signed-in user's id, the chosen card id as bankId, and the amount as
        // reflectMoney. The amount stays a string and is not parsed or checked here.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/appReflect")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("bankId", cardId)
                .addBodyParameter("reflectMoney", money)
                .submit(listener, lifecycle);
    }

    //申请提现记录
    public static <T> void applyList(int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged withdrawal history; pageNo and pageSize go out as current and size URL parameters.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/appReflectList")
                .addUrlParameter("current", pageNo)
                .addUrlParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //获取银行卡信息
    public static <T> void getBankCardInfo(Listener<T> listener, Lifecycle... lifecycle) {
        // Parameterless GET for the saved bank card or cards.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/selectSportUserBank")
                .submit(listener, lifecycle);
    }

    //添加银行卡信息
    public static <T> void addBankCardInfo(String name, String no, String bankName, Listener<T> listener, Lifecycle... lifecycle) {
        // Adds a card; name, number and bank name go out as name, cardNum and bankName.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/addSportUserBank")
                .addBodyParameter("name", name)
                .addBodyParameter("cardNum", no)
                .addBodyParameter("bankName", bankName)
                .submit(listener, lifecycle);
    }

    //删除银行卡信息
    public static <T> void deleteBankCardInfo(String cardId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletion posts to the same endpoint that addBankCardInfo uses, sending only the card id
        // and state 0. It never reaches a separate delete path.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/addSportUserBank")
                .addBodyParameter("id", cardId)
                .addBodyParameter("state", 0)
                .submit(listener, lifecycle);
    }

    //设置默认银行卡
    public static <T> void setDefaultBankCard(String cardId, Listener<T> listener, Lifecycle... lifecycle) {
        // The card id is sent under the key balanceId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/wallet/doneDefault")
                .addBodyParameter("balanceId", cardId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      动作库模块                        */
    /*------------------------------------------------------*/

    //动作类别、器械
    public static <T> void getActionTypeList(Listener<T> listener, Lifecycle... lifecycle) {
        // Posts an empty JSON body; the response feeds the type and equipment filters used by
        // getActionContentList.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/actionType/listType")
                .submit(listener, lifecycle);
    }

    //动作库列表
    public static <T> void getActionContentList(String actionType, String actionTool, Listener<T> listener, Lifecycle... lifecycle) {
        // Loads the action library filtered by type, and optionally by equipment.
        RxHttp http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/action/selectAppSportActionList");

        // The equipment filter is added only when actionTool is non-empty, so passing null or ""
        // lists every equipment type.
        if (!TextUtils.isEmpty(actionTool)) {
            http.addBodyParameter("equipmentTypeId", actionTool);
        }
        // actionTypeId is always added, even when actionType is null or empty; only the equipment
        // filter is optional.
        http.addBodyParameter("actionTypeId", actionType);
        http.submit(listener, lifecycle);
    }

    //动作详情
    public static <T> void getActionDetail(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Detail lookup sends actionId as a URL query parameter.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/action/selectAppSportActionManagementDetails")
                .addUrlParameter("actionId", actionId)
                .submit(listener, lifecycle);
    }

    //个人动作管理 -- 动作备注
    public static <T> void actionToppingRemarks(String actionId, String remarks, Listener<T> listener, Lifecycle... lifecycle) {
        // Stores a remark on a personal action; the id and text go in a postFrom body.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/action/addSportActionToppingRemarks")
                .addBodyParameter("actionId", actionId)
                .addBodyParameter("remarks", remarks)
                .submit(listener, lifecycle);
    }

    //个人动作管理 -- 删除动作
    public static <T> void deletePersonalAction(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Removes an action from the user's personal set by actionId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/action/delActionManager")
                .addBodyParameter("actionId", actionId)
                .submit(listener, lifecycle);
    }

    //个人动作管理 -- 动作置顶
    public static <T> void actionTopping(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Pins an action; cancelActionTopping undoes it through a separate endpoint with the same
        // single field.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/action/addSportActionTopping")
                .addBodyParameter("actionId", actionId)
                .submit(listener, lifecycle);
    }

    //个人动作管理 -- 取消动作置顶
    public static <T> void cancelActionTopping(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Unpins an action; it sends the same actionId field as actionTopping.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/action/cancelSportActionTopping")
                .addBodyParameter("actionId", actionId)
                .submit(listener, lifecycle);
    }

    //个人动作管理 -- 创建单一动作
    public static <T> void createSingleAction(ActionRecord record, ActionItem action, Listener<T> listener, Lifecycle... lifecycle) {
        // The same endpoint serves both create and update; which one happens depends only on
        // whether action.id is present.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/action/addSportActionManagement");

        // 代表更新动作,反之创建
        if (!TextUtils.isEmpty(action.id)) {
            // With an id present the server updates that action; without one, no id key is sent
            // and a new action is created.
            http.addBodyParameter("id", action.id);
        }

        // recordId comes from the ActionRecord, while name, type and equipment come from the
        // ActionItem. The item's actionToolId is sent under the key equipmentTypeId.
        http.addBodyParameter("recordId", record.recordId)
                .addBodyParameter("actionName", action.actionName)
                .addBodyParameter("actionTypeId", action.actionTypeId)
                .addBodyParameter("equipmentTypeId", action.actionToolId)
                .submit(listener, lifecycle);
    }

    //个人动作管理 -- 图片上传
    public static <T> void updateSingleActionImg(String actionId, String imgUrl, Listener<T> listener, Lifecycle... lifecycle) {
        // Reuses the create/update endpoint with only id and actionImage. The id must refer to an
        // existing action for this to act as an image update.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/action/addSportActionManagement")
                .addBodyParameter("id", actionId)
                .addBodyParameter("actionImage", imgUrl)
                .submit(listener, lifecycle);
    }

    //添加多个动作
    public static <T> void createMultipleAction(String actionId, String actionName, String actionIds, Listener<T> listener, Lifecycle... lifecycle) {
        // Creates or updates a combined action. actionIds is passed through as a single string
        // under childrenActionIds, so callers do any joining beforehand.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/action/addActionCombination");

        // 代表更新动作,反之创建
        if (!TextUtils.isEmpty(actionId)) {
            // A non-empty actionId turns the request into an update of that combination; otherwise
            // no id key is sent.
            http.addBodyParameter("id", actionId);
        }

        http.addBodyParameter("actionName", actionName)
                .addBodyParameter("childrenActionIds", actionIds)
                .submit(listener, lifecycle);
    }

    //器械类型列表
    public static <T> void getToolList(Listener<T> listener, Lifecycle... lifecycle) {
        // Equipment list; this is an empty JSON post like getActionTypeList.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/actionType/listInstrument")
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                         订单                         */
    /*------------------------------------------------------*/

    //订单列表
    public static <T> void getUserOrderList(int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged order list. The signed-in user's id, current and size all go in the postFrom body.
        RxHttp.postFrom("https://api.training-app.example:443/app/order/acme-cultivation-order/user/order/getUserOrderList")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //订单详情
    public static <T> void getUserOrderDetails(String orderId, Listener<T> listener, Lifecycle... lifecycle) {
        // Fetches one order by orderId.
        RxHttp.postFrom("https://api.training-app.example:443/app/order/acme-cultivation-order/user/order/getUserOrderDetailByid")
                .addBodyParameter("orderId", orderId)
                .submit(listener, lifecycle);
    }

     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 用户管理 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/


    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 社区管理 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      用户关注                          */
    /*------------------------------------------------------*/

    //查询用户关注用户
    public static <T> void isFocusUser(String userId, Listener<T> listener, Lifecycle... lifecycle) {
        // Checks whether the signed-in user follows another user. The current user's id goes out
        // as followId and the other user's id as userId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/detail/getUsersSubscribe")
                .addBodyParameter("followId", AuthManager.query().userId)
                .addBodyParameter("userId", userId)
                .submit(listener, lifecycle);
    }

    //关注用户
    public static <T> void focusUser(String userId, Listener<T> listener, Lifecycle... lifecycle) {
        // Follow is a GET with the other user's id as targetUserId; the signed-in user's id is not
        // added here.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/followUser")
                .addUrlParameter("targetUserId", userId)
                .submit(listener, lifecycle);
    }

    //查询用户动态评论列表
    public static <T> void commentList(String userId, String communityId, Listener<T> listener, Lifecycle... lifecycle) {
        // The userId argument is sent as given rather than read from AuthManager, and communityId
        // goes out as dynamicId.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/selectDynamicCommentList")
                .addBodyParameter("userId", userId)
                .addBodyParameter("dynamicId", communityId)
                .submit(listener, lifecycle);
    }

    //提交动态评论
    public static <T> void pushComment(String communityId, String commentContent, Listener<T> listener, Lifecycle... lifecycle) {
        // Posts a comment as the signed-in user. The post id goes out as dynamicId and the text as
        // commentContext.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/pushComment")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("dynamicId", communityId)
                .addBodyParameter("commentContext", commentContent)
                .submit(listener, lifecycle);
    }

    //我的关注列表
    public static <T> void getMyFocusList(String userId, int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged list of users that userId follows; the id comes from the caller, not from
        // AuthManager.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/detail/getMySubscribeList")
                .addBodyParameter("userId", userId)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //我的关注列表取消关注
    public static <T> void focusListCancel(String id, Listener<T> listener, Lifecycle... lifecycle) {
        // The row id is converted with ValueUtil.toInteger and sent as tableId, so the server gets
        // a number instead of the string the caller holds.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/detail/userSubscribeCancel")
                .addBodyParameter("tableId", ValueUtil.toInteger(id))
                .submit(listener, lifecycle);
    }

    //我的粉丝
    public static <T> void getMyFansList(String userId, int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged follower list for the given userId, with the same body layout as getMyFocusList.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/detail/getMyFansList")
                .addBodyParameter("userId", userId)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //回关粉丝
    public static <T> void requestFollow(String id, Listener<T> listener, Lifecycle... lifecycle) {
        // Follows a follower back, identified by the relation row's id converted to an integer as
        // tableId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/detail/followSubscribe")
                .addBodyParameter("tableId", ValueUtil.toInteger(id))
                .submit(listener, lifecycle);
    }

    //取消关注粉丝
    public static <T> void cancelFollow(String id, Listener<T> listener, Lifecycle... lifecycle) {
        // Unfollows through the relation row id, converted and sent as tableId the same way as
        // requestFollow.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/detail/cancelSubscribe")
                .addBodyParameter("tableId", ValueUtil.toInteger(id))
                .submit(listener, lifecycle);
    }

    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 社区管理 END▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬█*/


    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 饮食管理 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      饮食分类列表                     */
    /*------------------------------------------------------*/

    //饮食分类列表
    public static <T> void getDietTypeList(Listener<T> listener, Lifecycle... lifecycle) {
        // Empty JSON post; the response lists the food categories.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getSportFoodTypeList")
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      分类营养                        */
    /*------------------------------------------------------*/

    //分类下的饮食列表
    public static <T> void getDietTypeByDietList(String dietTypeId, boolean showCollect, Listener<T> listener, Lifecycle... lifecycle) {
        // Lists the foods in one category. When showCollect is false, no user id is sent.
        RxHttp http = RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getSportFoodListByFoodType");

        //带上用户id以返回收藏状态
        if (showCollect) {
            // Adding the signed-in user's id is what makes the server include favourite status.
            // Without it, the list comes back without that information.
            http.addBodyParameter("userId", AuthManager.query().userId);
        }
        // The category id is always added, then the request is submitted in the same chain.
        http.addBodyParameter("foodTypeId", dietTypeId).submit(listener, lifecycle);
    }

    //饮食规格列表
    public static <T> void getDietSpecByDietId(String dietId, Listener<T> listener, Lifecycle... lifecycle) {
        // Fetches the portion sizes for one food, keyed by foodId.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getSportFoodSpecsByFoodId")
                .addBodyParameter("foodId", dietId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      饮食方案                         */
    /*------------------------------------------------------*/

    //饮食方案列表
    public static <T> void getDietPlan(Listener<T> listener, Lifecycle... lifecycle) {
        // Empty JSON post returning the grouped diet plans.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getSportFoodPlanGroup")
                .submit(listener, lifecycle);
    }

    //饮食总营养
    public static <T> void getDietPlanNutrient(String categoryId, String planName, Listener<T> listener, Lifecycle... lifecycle) {
        // Looks up a plan's total nutrients by both categoryId and planName; the plan is
        // identified by name instead of by an id.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getSportFoodPlanNutrient")
                .addBodyParameter("categoryId", categoryId)
                .addBodyParameter("planName", planName)
                .submit(listener, lifecycle);
    }

    //饮食计划列表 -- new || day 切换天数
    public static <T> void getDietPlanByDay(String planDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Loads the signed-in user's meals for one date string sent as foodDate. The string is
        // passed as given, so it must already be in the server's date format.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getUserMealFood")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("foodDate", planDate)
                .submit(listener, lifecycle);
    }

    //添加用户营养
    public static <T> void addDietPlanNutrient(UserPlan userPlan, Listener<T> listener, Lifecycle... lifecycle) {
        RxHttp http;
        // An empty id means the plan does not exist yet, so the add endpoint is used. A non-empty
        // id switches to the update endpoint.
        if (TextUtils.isEmpty(userPlan.id)) {
            //add-空 update-有值
            http = RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/addSportFoodUserPlan");
        } else {
            //update-有值
            http = RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/updateSportFoodUserPlan");
            // Only the update request carries id; the add request leaves it out entirely.
            http.addBodyParameter("id", userPlan.id);
        }
        // The same nutrient targets and consumed totals are sent in both cases. The userId comes
        // from the UserPlan object, not from AuthManager.
        http.addBodyParameter("userId", userPlan.userId)
                .addBodyParameter("foodDate", userPlan.foodDate)
                .addBodyParameter("fatNum", userPlan.fatNum)
                .addBodyParameter("carbohydrateNum", userPlan.carbohydrateNum)
                .addBodyParameter("proteinNum", userPlan.proteinNum)
                .addBodyParameter("useCalorieNum", userPlan.useCalorieNum)
                .addBodyParameter("useFatNum", userPlan.useFatNum)
                .addBodyParameter("useProteinNum", userPlan.useProteinNum)
                .addBodyParameter("useCarbohydrateNum", userPlan.useCarbohydrateNum)
                .submit(listener, lifecycle);
    }

    //添加每日饮食
    public static <T> void addDailyDiet(String planId, String dietTypeId, String dietId, String dietWeight, DietType dietType, Listener<T> listener, Lifecycle... lifecycle) {
        // Adds one food to a meal. dietType.code becomes mealType, so a null dietType throws
        // before the request is sent, and dietWeight goes out as weight unchanged.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/addSportFoodUserMeal")
                .addBodyParameter("userFoodPlanId", planId)
                .addBodyParameter("foodTypeId", dietTypeId)
                .addBodyParameter("foodId", dietId)
                .addBodyParameter("weight", dietWeight)
                .addBodyParameter("mealType", dietType.code)
                .submit(listener, lifecycle);
    }

    //复制饮食内容
    public static <T> void addDailyDietList(String planId, List<DietChild> foodChildes, Listener<T> listener, Lifecycle... lifecycle) {
        // Copies a list of existing meal entries into the plan with id planId. Each entry becomes
        // a map in a JSON array; an empty input list sends an empty array, and a null list throws
        // in the for-each loop.
        List<Map<String, Object>> list = new LinkedList<>();

        for (DietChild record : foodChildes) {
            // A fresh map per entry keeps one entry's keys from leaking into the next.
            Map<String, Object> map = new HashMap<>();

            map.put("foodId", record.foodId);
            map.put("foodTypeId", record.foodTypeId);

            // The source entry's own id and meal type are copied as they are, so the server can
            // tell which original rows are being reused.
            map.put("id", record.id);
            map.put("mealType", record.mealType);

            map.put("userFoodPlanId", planId);
            // The portion weight comes from specsWeight, while userFoodPlanId is forced to the
            // target plan for every entry.
            map.put("weight", record.specsWeight);
            list.add(map);
        }

        // planId is sent twice: once at the top level as userPlanId, and once inside every entry
        // as userFoodPlanId.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/addUserFoodPlanByHistoryPlan")
                .addBodyParameter("userPlanId", planId)
                .addBodyParameter("sportFoodUserMealList", list)
                .submit(listener, lifecycle);
    }

    //饮食收藏
    public static <T> void addDietCollection(CustomDiet diet, Listener<T> listener, Lifecycle... lifecycle) {
        // Saves a food as a favourite by sending its full nutrient description, not just an id. It
        // uses the same field set as addCustomDiet but a different endpoint.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/addUserCollection")
                .addBodyParameter("userId", diet.userId)
                .addBodyParameter("foodTypeId", diet.foodTypeId)
                .addBodyParameter("foodTypeName", diet.foodTypeName)
                .addBodyParameter("foodName", diet.foodName)
                .addBodyParameter("foodImagePath", diet.foodImagePath)
                .addBodyParameter("specsWeight", diet.specsWeight)
                .addBodyParameter("fats", diet.fats)
                .addBodyParameter("carbohydrate", diet.carbohydrate)
                .addBodyParameter("protein", diet.protein)
                .addBodyParameter("calorie", diet.calorie)
                .submit(listener, lifecycle);
    }

    //查询饮食是否被收藏
    public static <T> void isCollectionDiet(String dietName, Listener<T> listener, Lifecycle... lifecycle) {
        // Favourite lookup is by food name together with the signed-in user's id, so two foods
        // with the same name share one favourite status.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getUsersLikeFood")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("foodName", dietName)
                .submit(listener, lifecycle);
    }

    //取消收藏
    public static <T> void cancelCollectionDiet(String dietName, Listener<T> listener, Lifecycle... lifecycle) {
        // Removes a favourite by name, keyed the same way as isCollectionDiet.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/unsetUserLikeFood")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("foodName", dietName)
                .submit(listener, lifecycle);
    }

    //历史饮食计划日期
    public static <T> void getHistoryPlanByDate(Listener<T> listener, Lifecycle... lifecycle) {
        // Returns the dates that have diet plans for the signed-in user; no date range is sent.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getHistoryPlanDate")
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //删除饮食
    public static <T> void deleteDietSpecs(String dietId, Listener<T> listener, Lifecycle... lifecycle) {
        // The id passed as dietId is sent under mealId, so it identifies a meal entry.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/deleteSportFoodSpecs")
                .addBodyParameter("mealId", dietId)
                .submit(listener, lifecycle);
    }

    //alert更新分量
    public static <T> void updateDietSpecs(String dietId, float weight, Listener<T> listener, Lifecycle... lifecycle) {
        // weight is a float sent as a JSON number, not a string; the value is not checked here.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/updateSportFoodSpecs")
                .addBodyParameter("id", dietId)
                .addBodyParameter("weight", weight)
                .submit(listener, lifecycle);
    }

    //饮食管理头部信息
    public static <T> void queryPlantCount(String foodDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Header summary for one day, keyed by the signed-in user's id and the foodDate string.
        RxHttp.postFrom("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/getUserSportFoodPlanCount")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("foodDate", foodDate)
                .submit(listener, lifecycle);
    }

    //创建自定义
    public static <T> void addCustomDiet(CustomDiet diet, Listener<T> listener, Lifecycle... lifecycle) {
        // Creates a user-defined food with the same field mapping as addDietCollection; userId
        // comes from the CustomDiet object.
        RxHttp.postJson("https://api.training-app.example:443/app/frontfood/acme-frontfood-diet/food/plan/addSportFoodCustom")
                .addBodyParameter("userId", diet.userId)
                .addBodyParameter("foodTypeId", diet.foodTypeId)
                .addBodyParameter("foodTypeName", diet.foodTypeName)
                .addBodyParameter("foodName", diet.foodName)
                .addBodyParameter("foodImagePath", diet.foodImagePath)
                .addBodyParameter("specsWeight", diet.specsWeight)
                .addBodyParameter("fats", diet.fats)
                .addBodyParameter("carbohydrate", diet.carbohydrate)
                .addBodyParameter("protein", diet.protein)
                .addBodyParameter("calorie", diet.calorie)
                .submit(listener, lifecycle);
    }

    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 饮食管理 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/


    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 教练专区 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      课程教学列表                     */
    /*------------------------------------------------------*/

    //我的课程
    public static <T> void coachZoneCourseList(int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged list of the signed-in coach's own courses.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getCoachCurriculumList")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //评论列表
    public static <T> void getEvaluationList(String courseId, int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged reviews for one course; courseId goes out as curriculumId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/curriculum/getCurriculumUserEvaluateList")
                .addBodyParameter("curriculumId", courseId)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //课程详情
    public static <T> void getCoachCurriculumById(String courseId, Listener<T> listener, Lifecycle... lifecycle) {
        // Loads a course for editing through the coach-side endpoint; getCurriculumDetail uses the
        // user-side one.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getCoachCurriculumById")
                .addBodyParameter("curriculumId", courseId)
                .submit(listener, lifecycle);
    }

    //添加课程
    public static <T> void submitCoachCurriculum(String courseId, String courseTitle, String courseIntro, String courseImg,
                                                 String coachImg, boolean courseSale, String coursePrice, Listener<T> listener, Lifecycle... lifecycle) {
        RxHttp http;

        // An empty courseId selects the add endpoint; otherwise the update endpoint is used and
        // the id is attached.
        if (TextUtils.isEmpty(courseId)) {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/addCoachCurriculum");
        } else {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/updateCoachCurriculum");
            // Only updates send id, so a new course is never sent with an empty id field.
            http.addBodyParameter("id", courseId);
        }

        // isCharge is the inverse of courseSale: courseSale true sends 0 and false sends 1. The
        // price is sent as text either way, and the signed-in user's id is always added as the
        // owner.
        http.addBodyParameter("curriculumName", courseTitle)
                .addBodyParameter("curriculumProfiles", courseIntro)
                .addBodyParameter("curriculumCoverImage", courseImg)
                .addBodyParameter("coachImage", coachImg)
                .addBodyParameter("isCharge", !courseSale ? 1 : 0)
                .addBodyParameter("curriculumPrice", coursePrice)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //课程内容基础信息列表
    public static <T> void getCurriculumChapterList(String courseId, Listener<T> listener, Lifecycle... lifecycle) {
        // Chapter outline for a course, keyed by curriculumId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getSportCoachCurriculumChapterList")
                .addBodyParameter("curriculumId", courseId)
                .submit(listener, lifecycle);
    }

    //新增课程内容大纲标题
    public static <T> void submitCoachCurriculumContent(String courseId, String chapterId, String contentTitle, String contentIntro, Listener<T> listener, Lifecycle... lifecycle) {
        RxHttp http;

        // The same add-or-update choice as submitCoachCurriculum, this time keyed on chapterId.
        if (TextUtils.isEmpty(chapterId)) {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/addSportCoachCurriculumChapter");
        } else {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/updateSportCoachCurriculumChapter");
            http.addBodyParameter("id", chapterId);
        }

        // The course id links the chapter; the title and intro go out as curriculumTitle and
        // curriculumContent.
        http.addBodyParameter("curriculumId", courseId)
                .addBodyParameter("curriculumTitle", contentTitle)
                .addBodyParameter("curriculumContent", contentIntro)
                .submit(listener, lifecycle);
    }

    //课程内容呈现层次列表
    public static <T> void getCurriculumChapterDetails(String chapterId, Listener<T> listener, Lifecycle... lifecycle) {
        // Text and image blocks of one chapter, keyed by chapterId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getCoachCurriculumDetailList")
                .addBodyParameter("chapterId", chapterId)
                .submit(listener, lifecycle);
    }

    //新增课程内容文字、图片详情
    public static <T> void addCurriculumChapterDetails(String json, Listener<T> listener, Lifecycle... lifecycle) {
        // Takes an already-serialised JSON string and sends it as one form field,
        // curriculumDetails; this method does no building or checking of that JSON.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/addCoachCurriculumDetails")
                .addBodyParameter("curriculumDetails", json)
                .submit(listener, lifecycle);
    }

    //编辑课程内容文字、图片详情
    public static <T> void updateCurriculumChapterDetails(String json, Listener<T> listener, Lifecycle... lifecycle) {
        // Same single-field shape as the add call, pointed at the update endpoint.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/updateCoachCurriculumDetails")
                .addBodyParameter("curriculumDetails", json)
                .submit(listener, lifecycle);
    }

    //获取课程视频展示列表
    public static <T> void getCurriculumVideoList(String chapterId, Listener<T> listener, Lifecycle... lifecycle) {
        // Video entries for one chapter.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getSportCoachCurriculumVideoList")
                .addBodyParameter("chapterId", chapterId)
                .submit(listener, lifecycle);
    }

    //保存课程视频展示列表
    public static <T> void submitCurriculumVideoList(String chapterId, String videoId, String videoPath, String videoDuration, Listener<T> listener, Lifecycle... lifecycle) {
        RxHttp http;

        // An empty videoId adds a new video; otherwise the existing one is updated and its id
        // sent.
        if (TextUtils.isEmpty(videoId)) {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/addSportCoachCurriculumVideo");
        } else {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/updateSportCoachCurriculumVideo");
            http.addBodyParameter("id", videoId);
        }

        // Path and duration go out as strings exactly as given, with videoDuration under
        // videoLength.
        http.addBodyParameter("chapterId", chapterId)
                .addBodyParameter("curriculumVideoPath", videoPath)
                .addBodyParameter("videoLength", videoDuration)
                .submit(listener, lifecycle);
    }

    //获取动作内容列表
    public static <T> void getCurriculumAction(String chapterId, Listener<T> listener, Lifecycle... lifecycle) {
        // Action entries attached to one chapter.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getSportCoachCurriculumActionList")
                .addBodyParameter("chapterId", chapterId)
                .submit(listener, lifecycle);
    }

    //新增或编辑动作内容
    public static <T> void submitCurriculumAction(CurriculumAction action, Listener<T> listener, Lifecycle... lifecycle) {
        RxHttp http;

        // Add or update depends on whether action.id is empty, matching the other coach editors.
        if (TextUtils.isEmpty(action.id)) {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/addSportCoachCurriculumAction");
        } else {
            http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/updateSportCoachCurriculumAction");
            http.addBodyParameter("id", action.id);
        }

        // Count and weight are optional; an empty value leaves the key out rather than sending an
        // empty string.
        if (!TextUtils.isEmpty(action.actionCount)) {
            http.addBodyParameter("actionCount", action.actionCount);
        }
        if (!TextUtils.isEmpty(action.actionWeight)) {
            http.addBodyParameter("actionWeight", action.actionWeight);
        }

        // All remaining fields are always sent, including start and end times and the media path
        // and image, even when they are null.
        http.addBodyParameter("chapterId", action.chapterId)
                .addBodyParameter("actionId", action.actionId)
                .addBodyParameter("actionName", action.actionName)
                .addBodyParameter("actionStartTime", action.actionStartTime)
                .addBodyParameter("actionEndTime", action.actionEndTime)
                .addBodyParameter("curriculumActionPath", action.curriculumActionPath)
                .addBodyParameter("curriculumImage", action.curriculumImage)
                .submit(listener, lifecycle);
    }

    //删除动作信息
    public static <T> void deleteCurriculumAction(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes one chapter action by actionId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/deleteSportCoachCurriculumAction")
                .addBodyParameter("actionId", actionId)
                .submit(listener, lifecycle);
    }

    //根据章节ID删除ALL动作信息
    public static <T> void deleteAllCurriculumAction(String chapterId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes every action of a chapter in one request, keyed by chapterId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/deleteCurriculumActionByChapterId")
                .addBodyParameter("chapterId", chapterId)
                .submit(listener, lifecycle);
    }

    //课程提交审核
    public static <T> void submitCurriculumAudit(String courseId, String chapterId, Listener<T> listener, Lifecycle... lifecycle) {
        // Submits for review with both the course id and a chapter id.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/updateApproveStatus")
                .addBodyParameter("curriculumId", courseId)
                .addBodyParameter("chapterId", chapterId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      我的课程                         */
    /*------------------------------------------------------*/

    //课程列表
    public static <T> void getCurriculumList(int pageNo, int pageSize, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged list of courses the signed-in user has subscribed to.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/curriculum/getUserSubscribeCurriculumList")
                .addBodyParameter("userId", AuthManager.query().userId)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    //课程详情
    public static <T> void getCurriculumDetail(String courseId, Listener<T> listener, Lifecycle... lifecycle) {
        // User-side course detail, keyed by curriculumId.
        RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/user/curriculum/getCurriculumInfo")
                .addBodyParameter("curriculumId", courseId)
                .submit(listener, lifecycle);
    }

    //保存课程动作
    public static <T> void createCurriculumActionPlan(String courseId, Listener<T> listener, Lifecycle... lifecycle) {
        // Asks the server to create a training plan from a course; only the course id is sent.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/generateUserCfficialByCurriculum")
                .addBodyParameter("curriculumId", courseId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      支付                             */
    /*------------------------------------------------------*/

    //获取支付信息
    public static <T> void getPlayOrder(PayOrder payOrder, Listener<T> listener, Lifecycle... lifecycle) {
        // Builds the payment request from a PayOrder; only the order type and pay type are always
        // required.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/order/acme-cultivation-order/unifiedOrder/sportUnifiedOrder");

        // orderId and curriculumId are each added only when non-empty, so one helper serves both
        // new purchases and existing orders.
        if (!TextUtils.isEmpty(payOrder.orderId)) {
            http.addBodyParameter("orderId", payOrder.orderId);
        }
        if (!TextUtils.isEmpty(payOrder.curriculumId)) {
            http.addBodyParameter("curriculumId", payOrder.curriculumId);
        }
        // memberType is optional and is only dereferenced when non-null.
        if (payOrder.memberType != null) {
            http.addBodyParameter("memberType", payOrder.memberType.code);
        }

        // orderType and payType are read without null checks, so both must be set on the PayOrder
        // before calling.
        http.addBodyParameter("orderType", payOrder.orderType.code)
                .addBodyParameter("payType", payOrder.payType.code)
                .submit(listener, lifecycle);
    }

     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 教练专区 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/


    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 教练动态 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      教练课程列表                      */
    /*------------------------------------------------------*/

    //教练课程
    public static <T> void getCollegeCourseList(int pageNo, int pageSize, String coachId, Listener<T> listener, Lifecycle... lifecycle) {
        // Paged course list for the college screens, optionally limited to one coach.
        RxHttp http = RxHttp.postFrom("https://api.training-app.example:443/app/sport/acme-cultivation/coach/curriculum/getAppCoachCurriculumList");

        // Without a coachId, the request has no coach filter.
        if (!TextUtils.isEmpty(coachId)) {
            http.addBodyParameter("coachId", coachId);
        }

        http.addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      动态列表                         */
    /*------------------------------------------------------*/

    //动态列表
    public static <T> void collegeDynamicList(int pageNo, int pageSize, CollegeType queryType, Listener<T> listener, Lifecycle... lifecycle) {
        // queryType.code becomes the type field, and the signed-in user's id is always attached
        // alongside the paging values.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/selectDynamicList")
                .addBodyParameter("type", queryType.code)
                .addBodyParameter("current", pageNo)
                .addBodyParameter("size", pageSize)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //个人动态列表
    public static <T> void userDynamicList(String userId, Listener<T> listener, Lifecycle... lifecycle) {
        // Fetches one user's profile and posts with a GET query parameter; the id comes from the
        // caller.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/selectAppSportUser")
                .addUrlParameter("userId", userId)
                .submit(listener, lifecycle);
    }

    //动态详情
    public static <T> void collegeDetails(String itemId, Listener<T> listener, Lifecycle... lifecycle) {
        // Post detail; itemId goes out as dynamicId in the URL.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/getAppSportDetail")
                .addUrlParameter("dynamicId", itemId)
                .submit(listener, lifecycle);
    }

    //点赞动态
    public static <T> void collegeDynamic(String itemId, Listener<T> listener, Lifecycle... lifecycle) {
        // Like toggling is a GET with the post id; no user id is added by this method.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/favouriteDynamic")
                .addUrlParameter("dynamicId", itemId)
                .submit(listener, lifecycle);
    }

    //提交动态
    public static <T> void pushDynamic(Attention dynamic, Listener<T> listener, Lifecycle... lifecycle) {
        // The boolean ossIsVideo becomes 1 or 0. The media reference, cover image, text and
        // imageScale are sent as given, so any files must already be uploaded.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/appCollegeData/insertAppSportCollege")
                .addBodyParameter("ossIsVideo", dynamic.ossIsVideo ? 1 : 0)
                .addBodyParameter("dynamicOss", dynamic.dynamicOss)
                .addBodyParameter("dynamicCoverImg", dynamic.dynamicCoverImg)
                .addBodyParameter("dynamicContent", dynamic.dynamicContent)
                .addBodyParameter("imageScale", dynamic.imageScale)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      查询课程是否被购买                */
    /*------------------------------------------------------*/

    //查询课程是否被购买
    public static <T> void isPayCourse(String dynamicCurriculumId, Listener<T> listener, Lifecycle... lifecycle) {
        // Checks purchase status using the course id and the signed-in user's id.
        RxHttp.postFrom("https://api.training-app.example:443/app/order/acme-cultivation-order/user/order/getOrderByCurriculumId")
                .addBodyParameter("curriculumId", dynamicCurriculumId)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //教练信息
    public static <T> void memberDynamicInfo(String userId, Listener<T> listener, Lifecycle... lifecycle) {
        // The user id is appended straight onto the URL path with no encoding. A null id becomes
        // the text "null" in the path.
        RxHttp.get("https://api.training-app.example:443/app/system/member/getInfo/" + userId)
                .submit(listener, lifecycle);
    }

     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 教练动态 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 体态强化 START ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

    /*------------------------------------------------------*/
    /*                      强化课程列表                      */
    /*------------------------------------------------------*/

    //强化分类
    public static <T> void planCategoryList(Listener<T> listener, Lifecycle... lifecycle) {
        // Empty JSON post listing plan categories.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/category/queryPlanCategoryList")
                .submit(listener, lifecycle);
    }

    //分类内容
    public static <T> void planCategoryContent(int categoryId, Listener<T> listener, Lifecycle... lifecycle) {
        // categoryId is an int and is sent as planCategoryId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/category/querySportPlanList")
                .addBodyParameter("planCategoryId", categoryId)
                .submit(listener, lifecycle);
    }

    //文章详情
    public static <T> void planArticleDetails(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Article for a whole plan, keyed by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/article/querySportArticleByPlanId")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //日阶详情级别
    public static <T> void inDayPlanArticleDetailsList(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Per-day article list for the same planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/article/querySportArticleListByPlanId")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //创建完成
    public static <T> void createPlan(String planId, List<ReplaceAction.Replace> replaces, double benchPressKG, double squatKG, double hardPullKG, Listener<T> listener, Lifecycle... lifecycle) {
        // Generates a user plan from the template planId, with the three given weights and
        // optional action swaps.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/generateCfficial");

        // Swaps are sent only when the list is non-null and non-empty. Otherwise the key is
        // omitted entirely instead of being sent as an empty array.
        if (replaces != null && !replaces.isEmpty()) {
            List<Map<String, Object>> canditoPlanActionReplaceReqList = new LinkedList<>();

            for (ReplaceAction.Replace record : replaces) {
                Map<String, Object> map = new HashMap<>();
                map.put("sourceActionId", record.sourceActionId);
                map.put("targetActionId", record.targetActionId);
                canditoPlanActionReplaceReqList.add(map);
            }

            http.addBodyParameter("canditoPlanActionReplaceReqList", canditoPlanActionReplaceReqList);
        }

        // The template id goes out as id, with the bench, squat and pull weights as JSON numbers.
        http.addBodyParameter("id", planId)
                .addBodyParameter("benchPressKG", benchPressKG)
                .addBodyParameter("squatKG", squatKG)
                .addBodyParameter("hardPullKG", hardPullKG)
                .submit(listener, lifecycle);
    }

    //重置最大极限
    public static <T> void planResetRM(String planId, double benchPressKG, double squatKG, double hardPullKG, Listener<T> listener, Lifecycle... lifecycle) {
        // Resets the three maximum weights of an existing plan; it uses the same field names as
        // createPlan but sends no swaps.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/userCanditoPlanResetRM")
                .addBodyParameter("id", planId)
                .addBodyParameter("benchPressKG", benchPressKG)
                .addBodyParameter("squatKG", squatKG)
                .addBodyParameter("hardPullKG", hardPullKG)
                .submit(listener, lifecycle);
    }

    //强化主项目辅助
    public static <T> void planAuxiliaryAction(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Auxiliary actions for a plan, keyed by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/getCanditoPlanActionAuxiliaryList")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      强化训练                         */
    /*------------------------------------------------------*/

    //强化训练 -- 每日强化任务
    public static <T> void queryDailyTask(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Daily tasks for a plan, keyed by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/queryPlanningTasks")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //可替换动作列表(动作周期)
    public static <T> void queryCycleActionList(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Day-sorted action list for a plan, keyed by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/selectUserPlanDailyDateSortingList")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //可替换动作列表(强化开始)
    public static <T> void queryDailyTaskAction(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // The argument named planId is sent under sportUserPlanDailyId, so the server reads
        // whatever the caller passes here as a daily-plan id.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/queryPlanningActionTasks")
                .addBodyParameter("sportUserPlanDailyId", planId)
                .submit(listener, lifecycle);
    }

    //修改日期(左右交换)
    public static <T> void modifyActionDate(String sourcesId, String targetId, Listener<T> listener, Lifecycle... lifecycle) {
        // Swaps two days: sourcesId and targetId are sent under the same names.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/dateAdjustment")
                .addBodyParameter("sourcesId", sourcesId)
                .addBodyParameter("targetId", targetId)
                .submit(listener, lifecycle);
    }

    //动作周期重置
    public static <T> void resetActionCyclePlan(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Resets a plan's cycle by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/userPlanReset")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //强化计划 添加动作
    public static <T> void addPlanAction(String planDailyId, String actionName, String childrenActionIds, Listener<T> listener, Lifecycle... lifecycle) {
        // Adds to a plan day. The branch is decided by actionName alone: an empty name means plain
        // actions, a non-empty name means a named group.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/additionalAction");

        //普通动作添加
        if (TextUtils.isEmpty(actionName)) {
            // For plain actions, the childrenActionIds string is reused as actionIds.
            http.addBodyParameter("actionIds", childrenActionIds);
        }
        //动作组添加
        else {
            // For a group, the name and member id string are sent together.
            http.addBodyParameter("actionName", actionName);
            http.addBodyParameter("childrenActionIds", childrenActionIds);
        }

        http.addBodyParameter("sportUserPlanDailyId", planDailyId)
                .submit(listener, lifecycle);
    }

    //强化科学-开始体验
    public static <T> void startScience(String planUserDailyId, Listener<T> listener, Lifecycle... lifecycle) {
        // Starts practice for one plan day; the id goes out as userPlanDailyId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/userStartPracticing")
                .addBodyParameter("userPlanDailyId", planUserDailyId)
                .submit(listener, lifecycle);
    }

    //强化科学-查询练习记录
    public static <T> void queryStartScienceActionData(String dailyRecordId, Listener<T> listener, Lifecycle... lifecycle) {
        // Practice record lookup keyed by userPlanDailyPracticeId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/selectUserPlanDailyPracticeRecord")
                .addBodyParameter("userPlanDailyPracticeId", dailyRecordId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      个人模板                         */
    /*------------------------------------------------------*/

    //获取文件夹列表
    public static <T> void queryFolder(Listener<T> listener, Lifecycle... lifecycle) {
        // Empty JSON post returning the folder list.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/selectUserCfficialList")
                .submit(listener, lifecycle);
    }

    //添加文件夹
    public static <T> void addFolder(String folderName, FolderType folderType, Listener<T> listener, Lifecycle... lifecycle) {
        // folderType.code is sent, so a null type throws before the request goes out.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/folder/addFolder")
                .addBodyParameter("folderName", folderName)
                .addBodyParameter("folderType", folderType.code)
                .submit(listener, lifecycle);
    }

    //修改文件夹
    public static <T> void modifyFolder(String recordId, String folderName, Listener<T> listener, Lifecycle... lifecycle) {
        // Renames a folder; recordId goes out as id.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/folder/updateFolder")
                .addBodyParameter("id", recordId)
                .addBodyParameter("folderName", folderName)
                .submit(listener, lifecycle);
    }

    //删除文件夹
    public static <T> void deleteFolder(String userFolderId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes a folder by userFolderId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/folder/delFolder")
                .addBodyParameter("userFolderId", userFolderId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      模板                             */
    /*------------------------------------------------------*/

    //创建计划
    public static <T> void createActionTemplate(String folderId, String planName, Listener<T> listener, Lifecycle... lifecycle) {
        // Creates an empty plan inside a folder. Both fields are added unconditionally, so an
        // empty folder id or name is still sent.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/generateUserCfficial");

        //创建到文件夹
        http.addBodyParameter("userFolderId", folderId);
        //模板名称
        http.addBodyParameter("planName", planName);

        // Submitted only after both fields are set.
        http.submit(listener, lifecycle);
    }

    //删除个人模板
    public static <T> void deletePersonalTemplatePlan(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes a personal plan by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/delUserPlan")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //移动训练计划文件夹
    public static <T> void movePersonalTemplatePlan(String planId, String currentFolderId, String targetFolderId, Listener<T> listener, Lifecycle... lifecycle) {
        // Moves a plan by sending both the old and new folder ids along with the plan id.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/folder/moveFolderPlan")
                .addBodyParameter("planId", planId)
                .addBodyParameter("userOldFolderId", currentFolderId)
                .addBodyParameter("userNewFolderId", targetFolderId)
                .submit(listener, lifecycle);
    }

    //强化训练 添加动作
    public static <T> void addTemplateAction(String planDailyId, String actionId, String actionName, String childrenActionIds, Listener<T> listener, Lifecycle... lifecycle) {
        // Same endpoint as addPlanAction, but the branch is decided by actionId: a non-empty id
        // adds it alone, otherwise the name and child ids form a group.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/additionalAction");

        //普通动作添加
        if (!TextUtils.isEmpty(actionId)) {
            // In this case the single actionId is sent as actionIds; actionName and
            // childrenActionIds are ignored.
            http.addBodyParameter("actionIds", actionId);
        }
        //动作组添加
        else {
            http.addBodyParameter("actionName", actionName);
            http.addBodyParameter("childrenActionIds", childrenActionIds);
        }

        http.addBodyParameter("sportUserPlanDailyId", planDailyId)
                .submit(listener, lifecycle);
    }

    //强化科学 添加动作
    public static <T> void addStartScienceAction(String planDailyId, String actionId, String actionName, String childrenActionIds, Listener<T> listener, Lifecycle... lifecycle) {
        // Mirrors addTemplateAction for practice records, with the same actionId rule but a
        // different endpoint.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/additionalRecordAction");

        //普通动作添加
        if (!TextUtils.isEmpty(actionId)) {
            http.addBodyParameter("actionIds", actionId);
        }
        //动作组添加
        else {
            http.addBodyParameter("actionName", actionName);
            http.addBodyParameter("childrenActionIds", childrenActionIds);
        }

        http.addBodyParameter("sportUserPlanDailyId", planDailyId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      记录                             */
    /*------------------------------------------------------*/

    //添加推荐量(自动)
    public static <T> void personalTemplatePlanAddActionRecord(String planDailyActionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Sends only the daily-action id, under the key planDaliyActionId spelled that way. The
        // server fills in the recommended amounts itself.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfo/addOrUpdateInfo");
        http.addBodyParameter("planDaliyActionId", planDailyActionId);
        http.submit(listener, lifecycle);
    }

    //添加推荐量(自动)
    public static <T> void personalTemplatePlanAddActionRecord_(String planDailyActionId, Listener<T> listener, Lifecycle... lifecycle) {
        // The practice-record counterpart of the method above: same key, record endpoint.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfoRecord/addOrUpdateInfoRecord");
        http.addBodyParameter("planDaliyActionId", planDailyActionId);
        http.submit(listener, lifecycle);
    }

    //复制记录
    public static <T> void personalTemplatePlanCopyActionRecord(String planDailyActionId, String copyActionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Reuses the add-or-update endpoint and adds a one-item list naming the entry to copy.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfo/addOrUpdateInfo");
        http.addBodyParameter("planDaliyActionId", planDailyActionId);

        // The single id is wrapped in a list because the server field actionInfoUpdateList takes
        // an array.
        List<String> list = new ArrayList<>();
        list.add(copyActionId);
        http.addBodyParameter("actionInfoUpdateList", list);

        http.submit(listener, lifecycle);
    }

    //复制记录
    public static <T> void personalTemplatePlanCopyActionRecord_(String planDailyActionId, String copyActionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Record-endpoint twin of personalTemplatePlanCopyActionRecord, with the same one-element
        // list.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfoRecord/addOrUpdateInfoRecord");
        http.addBodyParameter("planDaliyActionId", planDailyActionId);

        List<String> list = new ArrayList<>();
        list.add(copyActionId);
        http.addBodyParameter("actionInfoUpdateList", list);

        http.submit(listener, lifecycle);
    }

    //删除记录
    public static <T> void personalTemplatePlanDeleteActionRecord(String actionInfoId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes one entry by actionInfoId.
        RxHttp http = RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfo/delInfo");
        http.addBodyParameter("actionInfoId", actionInfoId);
        http.submit(listener, lifecycle);
    }

    //删除记录
    public static <T> void personalTemplatePlanDeleteActionRecord_(String actionInfoId, Listener<T> listener, Lifecycle... lifecycle) {
        // The record version sends the id under actionInfoRecordId instead.
        RxHttp http = RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfoRecord/delInfoRecord");
        http.addBodyParameter("actionInfoRecordId", actionInfoId);
        http.submit(listener, lifecycle);
    }

    //编辑记录
    public static <T> void personalTemplatePlanEditActionRecord(DailyTask.RecordItem recordItem, Listener<T> listener, Lifecycle... lifecycle) {
        // Updates an existing entry; its id comes from sportUserPlanDailyActionInfoId.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfo/addOrUpdateInfo");
        http.addBodyParameter("id", recordItem.sportUserPlanDailyActionInfoId);
        http.addBodyParameter("actionNums", ValueUtil.toInteger(recordItem.actionNums));
        http.addBodyParameter("actionGroup", recordItem.actionGroup);
        http.addBodyParameter("rpeNum", ValueUtil.toDouble(recordItem.rpeNum));
        http.addBodyParameter("minCount", ValueUtil.toInteger(recordItem.minCount));
        http.addBodyParameter("maxCount", ValueUtil.toInteger(recordItem.maxCount));
        http.addBodyParameter("actionWeightUnit", recordItem.weightUnit);
        http.addBodyParameter("actionDistance", recordItem.actionDistance);

        http.addBodyParameter("actionWeight", ValueUtil.toDouble(recordItem.actionWeight));
        http.addBodyParameter("remarks", recordItem.remarks);
        http.addBodyParameter("actionPrepareTimes", ValueUtil.toLong(recordItem.actionPrepareTimes));
        http.addBodyParameter("actionTimes", ValueUtil.toLong(recordItem.actionTimes));
        http.addBodyParameter("actionIntermittentTimes", recordItem.actionIntermittentTimes);
        // Boolean flags become 1 or 0. This variant sends actionIsComplete, actionIsDiminishing
        // and actionIsWarm.
        http.addBodyParameter("actionIsComplete", recordItem.actionIsComplete ? 1 : 0);
        http.addBodyParameter("actionIsDiminishing", recordItem.actionIsDiminishing ? 1 : 0);
        http.addBodyParameter("actionIsWarm", recordItem.actionIsWarm ? 1 : 0);
        http.addBodyParameter("capacity", recordItem.capacity);
        http.submit(listener, lifecycle);
    }

    //编辑记录
    public static <T> void personalTemplatePlanEditActionRecord_(DailyTask.RecordItem recordItem, Listener<T> listener, Lifecycle... lifecycle) {
        // Practice-record twin of the method above; it sends the same conversions to the record
        // endpoint.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfoRecord/addOrUpdateInfoRecord");
        http.addBodyParameter("id", recordItem.sportUserPlanDailyActionInfoId);
        http.addBodyParameter("actionNums", ValueUtil.toInteger(recordItem.actionNums));
        http.addBodyParameter("actionGroup", recordItem.actionGroup);
        http.addBodyParameter("rpeNum", ValueUtil.toDouble(recordItem.rpeNum));
        http.addBodyParameter("minCount", ValueUtil.toInteger(recordItem.minCount));
        http.addBodyParameter("maxCount", ValueUtil.toInteger(recordItem.maxCount));
        http.addBodyParameter("actionWeightUnit", recordItem.weightUnit);
        http.addBodyParameter("actionDistance", recordItem.actionDistance);

        http.addBodyParameter("actionWeight", ValueUtil.toDouble(recordItem.actionWeight));
        http.addBodyParameter("remarks", recordItem.remarks);
        http.addBodyParameter("actionPrepareTimes", ValueUtil.toLong(recordItem.actionPrepareTimes));
        http.addBodyParameter("actionTimes", ValueUtil.toLong(recordItem.actionTimes));
        http.addBodyParameter("actionIntermittentTimes", recordItem.actionIntermittentTimes);
        http.addBodyParameter("actionIsComplete", recordItem.actionIsComplete ? 1 : 0);
        http.addBodyParameter("actionIsDiminishing", recordItem.actionIsDiminishing ? 1 : 0);
        // Unlike personalTemplatePlanEditActionRecord, this variant adds no actionIsWarm field.
        http.addBodyParameter("capacity", recordItem.capacity);
        http.submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      动作                             */
    /*------------------------------------------------------*/

    //替换动作
    public static <T> void replaceTemplateAction(String sportUserPlanDailyActionRecordId, String actionId, String actionName, String childrenActionIds, Listener<T> listener, Lifecycle... lifecycle) {
        // Replaces the action at dailyActionRecordId, using the same actionId-or-group rule as
        // addTemplateAction.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/replaceDailyAction");
        http.addBodyParameter("dailyActionRecordId", sportUserPlanDailyActionRecordId);

        //普通动作添加
        if (!TextUtils.isEmpty(actionId)) {
            http.addBodyParameter("actionIds", actionId);
        }
        //动作组添加
        else {
            http.addBodyParameter("actionName", actionName);
            http.addBodyParameter("childrenActionIds", childrenActionIds);
        }
        http.submit(listener, lifecycle);
    }

    //替换动作(强化科学)
    public static <T> void personalTemplatePlanReplaceActionScience(String sportUserPlanDailyActionRecordId, String actionId, String actionName, String childrenActionIds, Listener<T> listener, Lifecycle... lifecycle) {
        // The same replacement logic, aimed at the practice-record endpoint.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/replaceDailyActionRecord");
        http.addBodyParameter("dailyActionRecordId", sportUserPlanDailyActionRecordId);

        //普通动作添加
        if (!TextUtils.isEmpty(actionId)) {
            http.addBodyParameter("actionIds", actionId);
        }
        //动作组添加
        else {
            http.addBodyParameter("actionName", actionName);
            http.addBodyParameter("childrenActionIds", childrenActionIds);
        }
        http.submit(listener, lifecycle);
    }

    //删除模板动作
    public static <T> void deleteTemplateAction(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // The id is converted to an integer and sent as userPlanDailyActionId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/delItionalAction")
                .addBodyParameter("userPlanDailyActionId", ValueUtil.toInteger(actionId))
                .submit(listener, lifecycle);
    }

    //强化科学(科技强化)删除动作
    public static <T> void deleteStartScienceAction(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // The practice variant converts the id the same way but sends it as userDailyActionId to a
        // different endpoint.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/delDailyActionRecord")
                .addBodyParameter("userDailyActionId", ValueUtil.toInteger(actionId))
                .submit(listener, lifecycle);
    }

    //新增或编辑组间有氧
    public static <T> void modifyTemplateActionAerobic(ActionItem item, Listener<T> listener, Lifecycle... lifecycle) {
        // Upserts the between-set cardio attached to an ActionItem. item.aerobics is dereferenced
        // without a check, so it must be non-null.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfo/addOrUpdateIntergroupAerobic");

        //已有有氧记录时更新
        if (!TextUtils.isEmpty(item.aerobics.dailyActionId)) {
            // An existing cardio entry is updated by its own ids; dailyActionInfoId goes along
            // with id.
            http.addBodyParameter("id", item.aerobics.dailyActionId);
            http.addBodyParameter("dailyActionInfoId", item.aerobics.dailyActionInfoId);
        }
        //否则挂到所属动作下新增
        else {
            // Otherwise the new entry is attached to the parent action via superId, taken from the
            // item rather than from aerobics.
            http.addBodyParameter("superId", item.dailyActionId);
        }

        // The cardio action id and duration are sent in both cases, with duration under
        // actionTimes.
        http.addBodyParameter("actionId", item.aerobics.actionId);
        http.addBodyParameter("actionTimes", item.aerobics.duration);
        http.submit(listener, lifecycle);
    }

    //新增或编辑组间有氧(强化科学)
    public static <T> void modifyStartScienceActionAerobic(ActionItem item, Listener<T> listener, Lifecycle... lifecycle) {
        // Record-endpoint twin of the method above, except that the info id is sent as
        // dailyActionInfoRecordId.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfoRecord/addOrUpdateIntergroupAerobicRecord");

        //已有有氧记录时更新
        if (!TextUtils.isEmpty(item.aerobics.dailyActionId)) {
            http.addBodyParameter("id", item.aerobics.dailyActionId);
            http.addBodyParameter("dailyActionInfoRecordId", item.aerobics.dailyActionInfoId);
        }
        //否则挂到所属动作下新增
        else {
            http.addBodyParameter("superId", item.dailyActionId);
        }

        http.addBodyParameter("actionId", item.aerobics.actionId);
        http.addBodyParameter("actionTimes", item.aerobics.duration);
        http.submit(listener, lifecycle);
    }

    //删除组间有氧
    public static <T> void deleteTemplateActionAerobic(ActionItem item, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes the cardio entry by aerobics.dailyActionInfoId under the key
        // sportUserPlanDailyActionInfoId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfo/delIntergroupAerobic")
                .addBodyParameter("sportUserPlanDailyActionInfoId", item.aerobics.dailyActionInfoId)
                .submit(listener, lifecycle);
    }

    //删除组间有氧(强化科学)
    public static <T> void deleteStartScienceActionAerobic(ActionItem item, Listener<T> listener, Lifecycle... lifecycle) {
        // Record twin of the method above; it sends the same value under
        // sportUserPlanDailyActionInfoRecordId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/actionInfoRecord/delIntergroupAerobicRecord")
                .addBodyParameter("sportUserPlanDailyActionInfoRecordId", item.aerobics.dailyActionInfoId)
                .submit(listener, lifecycle);
    }

    //获取计划信息
    public static <T> void queryPersonalTemplatePlan(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Action list of a personal plan, keyed by planId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/queryPersonalTemplatePlanActionList")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    //排序模板动作
    public static <T> void sortTemplateAction(String sourcesId, String targetId, Listener<T> listener, Lifecycle... lifecycle) {
        // Reorders two actions: sourcesId goes out as coverActionId and targetId as
        // exchangeActionId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/sortActionTemplate")
                .addBodyParameter("coverActionId", sourcesId)
                .addBodyParameter("exchangeActionId", targetId)
                .submit(listener, lifecycle);
    }

    //模板动作备注
    public static <T> void personalTemplateModifyActionRemarks(String actionId, String remarks, Listener<T> listener, Lifecycle... lifecycle) {
        // The action id is converted to an integer and sent as dailyActionId with the remark.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/updateActionRemarks")
                .addBodyParameter("dailyActionId", ValueUtil.toInteger(actionId))
                .addBodyParameter("remarks", remarks)
                .submit(listener, lifecycle);
    }

    //强化科学动作备注
    public static <T> void submitStartScienceActionNote(String actionId, String remarks, Listener<T> listener, Lifecycle... lifecycle) {
        // Record variant of the method above: same conversion, sent as dailyActionRecordId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/updateActionRecordRemarks")
                .addBodyParameter("dailyActionRecordId", ValueUtil.toInteger(actionId))
                .addBodyParameter("remarks", remarks)
                .submit(listener, lifecycle);
    }

    //排序强化科学动作
    public static <T> void sortPersonalTemplatePlanScience(String sourcesId, String targetId, Listener<T> listener, Lifecycle... lifecycle) {
        // Same coverActionId/exchangeActionId mapping as sortTemplateAction, against the record
        // endpoint.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/sortActionRecord")
                .addBodyParameter("coverActionId", sourcesId)
                .addBodyParameter("exchangeActionId", targetId)
                .submit(listener, lifecycle);
    }

    //强化科学添加备注
    public static <T> void submitStartScienceWriteNotes(String dailyRecordId, String remarks, Listener<T> listener, Lifecycle... lifecycle) {
        // Sets the remark of a whole practice record through planUserDailyRecordId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/updateUserDailyRecordRemarks")
                .addBodyParameter("planUserDailyRecordId", dailyRecordId)
                .addBodyParameter("remarks", remarks)
                .submit(listener, lifecycle);
    }

    //视频课结束评论
    public static <T> void completeVideoActionEvaluation(String curriculumId, String evaluationContent, Listener<T> listener, Lifecycle... lifecycle) {
        // Posts a course review; the text goes out as evaluateContent.
        RxHttp.postJson("https://api.training-app.example:443/app/sport/acme-cultivation/user/curriculum/addSportUserEvaluate")
                .addBodyParameter("curriculumId", curriculumId)
                .addBodyParameter("evaluateContent", evaluationContent)
                .submit(listener, lifecycle);
    }

    //提交模板标题
    public static <T> void submitTemplateActionTitle(String dailyRecordId, String planDailyTitle, Listener<T> listener, Lifecycle... lifecycle) {
        // Updates a day title; both fields are always sent, to the daily endpoint.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/updateUserDailyTitel")
                .addBodyParameter("planUserDailyRecordId", dailyRecordId)
                .addBodyParameter("planUserDailyTitle", planDailyTitle)
                .submit(listener, lifecycle);
    }

    //提交强化科学标题
    public static <T> void submitStartScienceActionTitle(String dailyRecordId, String planDailyTitle, Listener<T> listener, Lifecycle... lifecycle) {
        // Same fields as submitTemplateActionTitle, sent to the record endpoint.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/updateUserDailyRecordTitel")
                .addBodyParameter("planUserDailyRecordId", dailyRecordId)
                .addBodyParameter("planUserDailyTitle", planDailyTitle)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      强化训练 结束训练                 */
    /*------------------------------------------------------*/

    //强化计划结束训练
    public static <T> void completePersonalTemplatePlan(String planId, String planDailyId, String dailyRecordId,
                                                        String remarks, String chapterDetailsId, String curriculumId,
                                                        List<String> actionIdList, int trainTimes, Listener<T> listener, Lifecycle... lifecycle) {
        // Finishes a workout. Optional fields are skipped when empty, and the four ids plus
        // trainTimes are always sent.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/completeCourseCultivationPlan");

        //科技强化的结束
        if (!TextUtils.isEmpty(dailyRecordId)) {
            // dailyRecordId is only present when a practice record is being closed.
            http.addBodyParameter("sportUserPlanDailyRecordId", dailyRecordId);
        }
        //备注
        if (!TextUtils.isEmpty(remarks)) {
            http.addBodyParameter("remarks", remarks);
        }
        //动作id列表
        if (actionIdList != null && !actionIdList.isEmpty()) {
            // The list is sent only when non-null and non-empty; an empty list leaves the key out.
            http.addBodyParameter("actionIdList", actionIdList);
        }

        //主阶id || 日阶id || 章节id || 课程id
        http.addBodyParameter("planId", planId);
        // The plan, day, chapter and course ids are added even when null, so callers from any one
        // flow need not fill in the others.
        http.addBodyParameter("sportUserPlanDailyId", planDailyId);
        http.addBodyParameter("chapterId", chapterDetailsId);
        http.addBodyParameter("curriculumId", curriculumId);

        // trainTimes is sent as an int, in whatever unit the caller measured.
        http.addBodyParameter("trainTimes", trainTimes);
        http.submit(listener, lifecycle);
    }

    //强化科技 结束训练
    public static <T> void completeStartScienceTask(String dailyRecordId, int trainTime, Listener<T> listener, Lifecycle... lifecycle) {
        // Closes a practice record, sending the int trainTime under the plural key trainTimes.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/completeUserPlan")
                .addBodyParameter("planUserDailyRecordId", dailyRecordId)
                .addBodyParameter("trainTimes", trainTime)
                .submit(listener, lifecycle);
    }

    //执行规划生成日历定时记录
    public static <T> void generateScienceRecord(Listener<T> listener, Lifecycle... lifecycle) {
        // Empty JSON post that asks the server to produce scheduled records.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/generateUserCfficialByAlarmClock")
                .submit(listener, lifecycle);
    }

    //强化训练进度
    public static <T> void completePersonalTemplatePlanPercent(Listener<T> listener, Lifecycle... lifecycle) {
        // Parameterless GET for the user's training progress percentage.
        RxHttp.get("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/getUserDailyPlanPercent")
                .submit(listener, lifecycle);
    }

    //删除科技强化的规划
    public static <T> void deleteStartScienceTask(String dailyRecordId, Listener<T> listener, Lifecycle... lifecycle) {
        // Deletes a practice record by planUserDailyRecordId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/daily/record/delUserDailyRecord")
                .addBodyParameter("planUserDailyRecordId", dailyRecordId)
                .submit(listener, lifecycle);
    }

    //分享密文
    public static <T> void sharePlanEncryption(String planId, Listener<T> listener, Lifecycle... lifecycle) {
        // Requests the share string for a plan; the response is what sharePlanPaste later sends
        // back.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/userSharePlanEncryption")
                .addBodyParameter("planId", planId)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      个人模板 粘贴板                   */
    /*------------------------------------------------------*/

    //粘贴分享密文生成计划
    public static <T> void sharePlanPaste(String secretString, Listener<T> listener, Lifecycle... lifecycle) {
        // Sends a pasted share string as userSharePlanStr so the server creates a plan from it.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/generateSharePlanCfficial")
                .addBodyParameter("userSharePlanStr", secretString)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                    个人模板 主计划                     */
    /*------------------------------------------------------*/

    //周期规划 -- 内容
    public static <T> void queryCycleCenterTemplatePlan(WeekType weekType, Listener<T> listener, Lifecycle... lifecycle) {
        // Loads the plan scheduled for one weekday; weekType.code goes out as alarmClockNum.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/queryPlanByAlarmClock")
                .addBodyParameter("alarmClockNum", weekType.code)
                .submit(listener, lifecycle);
    }

    //周期规划 -- 设置星期
    public static <T> void setCycleCenterArrangeWeek(String planId, List<WeekType> weekTypeList, Listener<T> listener, Lifecycle... lifecycle) {
        // Joins the weekday codes into one comma-separated string: codes X and Y give "X,Y". An
        // empty list sends an empty alarmClock value, and a null list throws at size().
        StringBuilder sb = new StringBuilder();

        int size = weekTypeList.size();
        for (int i = 0; i < size; i++) {
            WeekType weekType = weekTypeList.get(i);
            sb.append(weekType.code);
            // The comma is added only between entries, so the string never ends with a trailing
            // comma.
            if (i < size - 1) {
                sb.append(",");
            }
        }
        String alarmClock = sb.toString();

        // The joined string is sent as alarmClock together with the plan id.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/palnScheduleCycle")
                .addBodyParameter("planId", planId)
                .addBodyParameter("alarmClock", alarmClock)
                .submit(listener, lifecycle);
    }

    //完全自定义(创建)
    public static <T> void generativeCultivation(Listener<T> listener, Lifecycle... lifecycle) {
        // Empty JSON post that creates a fully custom plan on the server.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/generativeCultivation")
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      日历模块                         */
    /*------------------------------------------------------*/

    //日历数据
    public static <T> void calendarData(String query, Listener<T> listener, Lifecycle... lifecycle) {
        // The query string goes into the dateTime URL parameter unchanged.
        RxHttp.get("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/calendarData")
                .addUrlParameter("dateTime", query)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      日历统计                         */
    /*------------------------------------------------------*/

    //前三Top3
    public static <T> void getTop3Action(String year, Listener<T> listener, Lifecycle... lifecycle) {
        // Top three actions for the given year, sent as a URL parameter.
        RxHttp.get("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/getTop3Action")
                .addUrlParameter("year", year)
                .submit(listener, lifecycle);
    }

    //年度强化图标
    public static <T> void getYearTrainCount(String year, Listener<T> listener, Lifecycle... lifecycle) {
        // Sends the year to the getMonthTrainCount path, so the result is grouped by month within
        // that year.
        RxHttp.get("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/getMonthTrainCount")
                .addUrlParameter("year", year)
                .submit(listener, lifecycle);
    }

    //强化时间统计
    public static <T> void trainingTime(DateType dateType, String queryDate, Listener<T> listener, Lifecycle... lifecycle) {
        // queryDate is sent as startTime, with the date type code and the signed-in user's id.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/selectMonthRecordTime")
                .addBodyParameter("startTime", queryDate)
                .addBodyParameter("queryType", dateType.code)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //身体部位占比
    public static <T> void bodyPieChart(DateType dateType, String queryDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Same parameters as trainingTime, sent to the body-part pie-chart endpoint.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/selectBodyGroupPieChart")
                .addBodyParameter("startTime", queryDate)
                .addBodyParameter("queryType", dateType.code)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //身体部位列表
    public static <T> void bodyManageList(Listener<T> listener, Lifecycle... lifecycle) {
        // Parameterless GET for the list of body parts.
        RxHttp.get("https://api.training-app.example:443/app/sport/acme-cultivation/sport/body/selectSportBodyManageList")
                .submit(listener, lifecycle);
    }

    //柱状图
    public static <T> void requestColumnChart(StatisticalType type, String bodyId, String startDate, String queryDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Column chart for a date range; startDate and queryDate become startTime and endTime.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/bodyGroupColumnChart");
        // An empty bodyId leaves the key out, so the chart covers all body parts.
        if (!TextUtils.isEmpty(bodyId)) {
            http.addBodyParameter("bodyId", bodyId);
        }
        http.addBodyParameter("startTime", startDate)
                .addBodyParameter("endTime", queryDate)
                .addBodyParameter("queryType", type.code)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //折线图
    public static <T> void requestLineChart(StatisticalType type, String bodyId, String startDate, String queryDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Unlike the column and frequency charts, bodyId is always sent here, even when empty.
        RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/capacityLineChart")
                .addBodyParameter("startTime", startDate)
                .addBodyParameter("endTime", queryDate)
                .addBodyParameter("queryType", type.code)
                .addBodyParameter("bodyId", bodyId)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //强化频率
    public static <T> void requestTrainTimeChart(StatisticalType type, String bodyId, String startDate, String queryDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Uses the same optional bodyId rule and range fields as requestColumnChart.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/trainTimeChart");
        if (!TextUtils.isEmpty(bodyId)) {
            http.addBodyParameter("bodyId", bodyId);
        }
        http.addBodyParameter("startTime", startDate)
                .addBodyParameter("endTime", queryDate)
                .addBodyParameter("queryType", type.code)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //部位占比 || 最大极限记录
    public static <T> void requestBodyPart(StatisticalType type, String dailyRecordId, String bodyId, String startDate, String queryDate, Listener<T> listener, Lifecycle... lifecycle) {
        // Both bodyId and the practice-record id are optional filters; each is added only when
        // non-empty.
        RxHttp http = RxHttp.postJson("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/getBodyStatistics");

        if (!TextUtils.isEmpty(bodyId)) {
            http.addBodyParameter("bodyId", bodyId);
        }
        // Passing a practice-record id narrows the statistics to that one record.
        if (!TextUtils.isEmpty(dailyRecordId)) {
            http.addBodyParameter("planUserDailyRecordId", dailyRecordId);
        }

        http.addBodyParameter("startTime", startDate)
                .addBodyParameter("endTime", queryDate)
                .addBodyParameter("queryType", type.code)
                .addBodyParameter("userId", AuthManager.query().userId)
                .submit(listener, lifecycle);
    }

    //动作最大纪录
    public static <T> void actionHistory(String actionId, Listener<T> listener, Lifecycle... lifecycle) {
        // Practice history for one action, keyed by actionId.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/plan/user/dailyAction/selectUserPlanActionPracticeHistoryList")
                .addBodyParameter("actionId", actionId)
                .submit(listener, lifecycle);
    }

    //动作进阶图表
    public static <T> void actionChart(String actionId, int year, Listener<T> listener, Lifecycle... lifecycle) {
        // Yearly progress chart for one action; year is sent as an int.
        RxHttp.postFrom("https://api.training-app.example:443/app/plan/acme-cultivation-plan/planHistory/selectActionChart")
                .addBodyParameter("actionId", actionId)
                .addBodyParameter("year", year)
                .submit(listener, lifecycle);
    }

    /*------------------------------------------------------*/
    /*                      公共内容                         */
    /*------------------------------------------------------*/

    //协议和声明、隐私政策
    public static <T> void agreement(int type, Listener<T> listener, Lifecycle... lifecycle) {
        // The type number is appended directly to the URL path, as memberDynamicInfo does with the
        // user id.
        RxHttp.get("https://api.training-app.example:443/app/system/notice/getAppInfo/" + type)
                .submit(listener, lifecycle);
    }

     /*▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ 体态强化 END ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬*/

}
