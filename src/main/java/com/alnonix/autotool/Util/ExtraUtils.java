package com.alnonix.autotool.Util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.AdminPushBean;
import com.alnonix.autotool.Bean.DebugBean;
import com.alnonix.autotool.Bean.DoAutoBean;
import com.alnonix.autotool.Bean.NewBean.FindDataResBean;
import com.alnonix.autotool.Bean.ResetBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.autotool.jpush.PushTemplate;
import com.alnonix.autotool.jpush.PushUtils;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.jni.JNITest;
import com.yhao.floatwindow.FloatUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExtraUtils {
    private static final String TAG="ExtraUtils";

    public static void resloveExtraData(final String extrasString){
        if (TextUtils.isEmpty(extrasString))return;
        FileUtils.checkFolder();
        Log.d(TAG,"额外信息客户端:"+extrasString);
        LogUtil.d(TAG,"额外信息客户端:"+extrasString);
       try {
           AdminPushBean mAdminPushBean=new Gson().fromJson(extrasString,AdminPushBean.class);
           if (mAdminPushBean!=null){
               switch (mAdminPushBean.getType()){
                   case "PUSH_SHARE_AUTO":
                       if (FloatUtil.getRemote(MyApp.getContext()))
                       AutoUtils.getInstance().downAutoData(mAdminPushBean.getUserID(), mAdminPushBean.getAutoID());
                       break;
                   case "push_run":
                       if (!FloatUtil.getRemoteDoAuto(MyApp.getContext()))return;
                       if (FloatUtil.getRemoteDoLocal(MyApp.getContext())){
                           AutoBean mAutoBean= AutoBeanSqlUtil.getInstance().searchByID(mAdminPushBean.getAutoID());
                           if (mAutoBean!=null){
                               EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,mAutoBean,null,0));
                           }else {
                               AutoUtils.getInstance().downAndRunAutoData(mAdminPushBean.getUserID(), mAdminPushBean.getAutoID(), new OnBasicListener() {
                                   @Override
                                   public void result(final boolean isOK, final String msg) {
                                       AutoBean mAutoBean= AutoBeanSqlUtil.getInstance().searchByID(msg);
                                       if (mAutoBean!=null){
                                           EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,mAutoBean,null,0));
                                       }
                                   }
                               });
                           }

                       }else {
                           AutoUtils.getInstance().downAndRunAutoData(mAdminPushBean.getUserID(), mAdminPushBean.getAutoID(), new OnBasicListener() {
                               @Override
                               public void result(final boolean isOK, final String msg) {
                                   AutoBean mAutoBean= AutoBeanSqlUtil.getInstance().searchByID(msg);
                                   if (mAutoBean!=null){
                                       EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,mAutoBean,null,0));
                                   }
                               }
                           });
                       }
                       break;
                   case "push_stop":
                       if (FloatUtil.getRemoteDoAuto(MyApp.getContext())){
                           EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP,null,null,0));
                       }
                       break;
                   case "PUSH_SHARE_REMOTE":
                       String fromUserIDs=mAdminPushBean.getUserID();
                       String mTask=mAdminPushBean.getAutoID();
                       PushUtils.getInstance().pushOne(PushTemplate.PushType.NoticAndExtra
                               , fromUserIDs, "收到返回"
                               , "用户ID："+ PhoneUtil.getIMEI(MyApp.getContext())
                               , PushUtils.getInstance().getAdminExtraString("PUSH_SHARE_REMOTE_RES",PhoneUtil.getIMEI(MyApp.getContext()))
                               , new OnBasicListener() {
                                   @Override
                                   public void result(boolean isOK, String msg) {
                                   }
                               });
                       //执行任务
                       AutoBean mAutoBean= AutoBeanSqlUtil.getInstance().searchByNameRrigh(mTask);
                       if (mAutoBean!=null&&FloatUtil.getRemoteDoAuto(MyApp.getContext()))
                           EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,mAutoBean,null,0));
                       break;
                   case "PUSH_SHARE_REMOTE_RES":
                       String result=mAdminPushBean.getUserID();
                       EditDialogUtil.mHasSend.add(result);
                       break;
                   case "PUSH_ADMIN_NOTIC":
                   case "PUSH_ADMIN_UPDATE":
                       break;
                   case "PUSH_SHARE_AUTO_ALL":
                       //下载多个文件
                       if (!DataUtil.getVip(MyApp.getContext())){
                           LayoutDialogUtil.checkVIP(MyApp.getContext());
                           return;
                       }
                       if (FloatUtil.getRemote(MyApp.getContext())){
                           HttpUtilNew.getInstance().downAllShare(mAdminPushBean.getUserID(), mAdminPushBean.getAutoID(), new HttpUtilNew.OnShareDataListener() {
                               @Override
                               public void result(List<FindDataResBean.BodyBean.DataBean.BacklistBean> mBacklistBeans) {
                                   if (mBacklistBeans!=null&&mBacklistBeans.size()>0){
                                       try {
                                           String mData=mBacklistBeans.get(0).getFile_context();
                                           FileUtils.checkFolder();
                                           File mFile01=new File((YYPerUtils.hasSD()? Environment.getExternalStorageDirectory():
                                                   MyApp.getContext().getFilesDir())+"/AutoToolShortCut","AutoFileByDown.zip");

                                           if (!mFile01.exists()){
                                               File mFile02=new File(mFile01.getParent());
                                               mFile02.mkdirs();
                                               mFile01.createNewFile();
                                           }
                                           FileUtils.base64StringToFileAndReset01(mData,mFile01.getAbsolutePath());
                                       }catch (Exception e){
                                           e.printStackTrace();
                                       }

                                   }
                               }
                           });
                       }
                       break;
                   case "PUSH_ADMIN_IS_VIP":
                       DataUtil.setVip(MyApp.getContext(),true);
                       DataUtil.setLocalPay(MyApp.getContext(),false);
                       break;
                   case "PUSH_ADMIN_NO_VIP":
                       DataUtil.setLocalPay(MyApp.getContext(),false);
                       DataUtil.setVip(MyApp.getContext(),false);
                       break;
                   case "PUSH_ADMIN_LOCKED":
                       DataUtil.setLocked(MyApp.getContext(),true);
                       break;
                   case "PUSH_ADMIN_UNLOCKED":
                       DataUtil.setLocked(MyApp.getContext(),false);
                       break;
                   case "PUSH_ADMIN_LOCK_OCR":
                       DataUtil.setLockOCR(MyApp.getContext(),true);
                       break;
                   case "PUSH_ADMIN_UNLOCK_OCR":
                       DataUtil.setLockOCR(MyApp.getContext(),false);
                       break;
                   case "PUSH_ADMIN_CHECK_SIGN":
                       if (!DebugUtli.isDebugVersion(MyApp.getContext())){
                           if (JNITest.getKey(MyApp.getContext()).equals("308203653082024da003020102020")){

                               DataUtil.setLocked(MyApp.getContext(),true);
                               DataUtil.setLockOCR(MyApp.getContext(),true);
                               DataUtil.setVip(MyApp.getContext(),false);
                               HttpUtilNew.getInstance().registOther("WrongSign");
                               LayoutDialogUtil.showSureDialog(MyApp.getContext(),"非正版软件",
                                       "您正在使用的为破解版APP，部分功能已被篡改，无法正常使用。\n" +
                                               "系统依然允许您继续使用，但必须提醒下，破解版很有可能被注入恶意程序。\n" +
                                               "建议您到应用市场下载正版《免ROOT自动化助手》，开发不易，感谢支持！",
                                       true,
                                       false,
                                       "取消",
                                       "退出",
                                       new LayoutDialogUtil.OnResultClickListener()
                                       {
                                           @Override
                                           public void result(boolean isSure)
                                           {
                                               MyApp.getInstance().exit();
                                           }
                                       });
                           }else {
                               DataUtil.setLocked(MyApp.getContext(),false);
                               DataUtil.setLockOCR(MyApp.getContext(),false);
                           }
                       }
                       break;

                   case "PUSH_ADMIN_USERNOTIC":
                       LayoutDialogUtil.showSureDialog(MyApp.getContext(),""+mAdminPushBean.getTitle(),
                               ""+mAdminPushBean.getMsg(),
                               true,
                               true,
                               "取消",
                               "确定",
                               new LayoutDialogUtil.OnResultClickListener() {
                                   @Override
                                   public void result(boolean isSure) {
                                   }
                               });
                       break;
                   case "PUSH_ADMIN_CHANGEID":
                       if (TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) return;
                       if (DataUtil.getLoginByWx(MyApp.getContext())) return;
                       FileUtils.saveIDFile("zdata",mAdminPushBean.getValue());
                       DataUtil.setUserID(MyApp.getContext(), null);
                        DataUtil.setVip(MyApp.getContext(),false);
                        DataUtil.setLocked(MyApp.getContext(),false);
                        DataUtil.setUserRetist(MyApp.getContext(),false);
                        HttpUtilNew.getInstance().regist(new OnBasicListener() {
                            @Override
                            public void result(boolean isOk, String data) {
                            }
                        });
                        EventBus.getDefault().post(new ResetBean(true));
                       break;
                   case "PUSH_ADMIN_CHECKSESSIONID":
                       String checkID=mAdminPushBean.getValue();
                       if (!TextUtils.isEmpty(checkID)){
                           String mSessionID=FileUtils.getSessionFileString();
                           if (!TextUtils.isEmpty(mSessionID)&&!checkID.equals(mSessionID))
                               HttpUtilNew.getInstance().registOther("WrongSign");
                       }
                       break;
                   case "PUSH_CHECK_DETAIL":
                       DebugBean mDebugBean=new DebugBean();
                       mDebugBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
                       mDebugBean.setPhoneBrand(PhoneUtil.getBrand());
                       mDebugBean.setPhoneModel(PhoneUtil.getModel());
                       mDebugBean.setAndroidVersion(PhoneUtil.getSystemVersion());
                       mDebugBean.setAppVersion(PhoneUtil.getAPPVersion());
                       mDebugBean.setOCRNum(""+DataUtil.getFreeOCRNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay()));
                       mDebugBean.setVIP(DataUtil.getVip(MyApp.getContext()));
                       mDebugBean.setLockUerState(DataUtil.getLocked(MyApp.getContext()));
                       mDebugBean.setLockOcrState(DataUtil.getLockOCR(MyApp.getContext()));
                       mDebugBean.setPermissionFloat(YYPerUtils.hasOp());
                       mDebugBean.setPermissionAs(ActionAsSDK.getInstance().checkAs(MyApp.getContext()));
                       PushUtils.getInstance().pushAdmin(PushTemplate.PushType.NoticAndExtra,
                               "xiaoyiadmin168", "协助分享","用户ID："+PhoneUtil.getIMEI(MyApp.getContext()),
                               new Gson().toJson(mDebugBean),
                               new OnBasicListener() {
                                   @Override
                                   public void result(boolean isOK, String msg) {
                                   }
                               });
                       break;
               }
           }

       }catch (Exception e){
           e.printStackTrace();
       }

    }
}
