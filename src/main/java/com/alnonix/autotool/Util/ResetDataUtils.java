/*
 * Restores backed-up data from text files into the local SQL tables through the *SqlUtil
 * singletons. Each file is read whole into one string, and a leading marker (#FG#, #Friend# or
 * #Group#) picks the bean type, which is parsed as a JSON array and added in one batch. Any other
 * content is taken as one automation JSON and its action-list JSON joined by "##": the old rows
 * for that automation are deleted, then actions and automation are inserted again. Every method is
 * synchronized static, so they share the class lock and restores run one at a time.
 */
package com.alnonix.autotool.Util;

import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NoticChangeBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.FGBean;
import com.alnonix.autotool.Bean.SQL.FGBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.FriendBean;
import com.alnonix.autotool.Bean.SQL.FriendBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.GroupBean;
import com.alnonix.autotool.Bean.SQL.GroupBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.NoticBean;
import com.alnonix.autotool.Bean.SQL.NoticBeanSqlUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResetDataUtils {
    public synchronized static void resetGroup(){
        // The folder sits under external storage when YYPerUtils.hasSD() is true, otherwise under
        // the app's private files directory; if Group.txt is missing, nothing happens.
        File fileDir = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolFileNew");
        File file = new File(fileDir, "Group.txt");
        if (file.exists()) {
            ReadGroup(file);
        }
    }

    /**
     * Only content that starts with #Group# is used; any other content is read and then ignored,
     * and every exception is printed and swallowed.
     */
    public synchronized static void ReadGroup(File file) {
        String readStr="";
        InputStream instream = null;
        BufferedReader reader = null;
        try {
            instream = new FileInputStream(file);
            if (instream != null) {
                reader = new BufferedReader(new InputStreamReader(instream));
                String line = "";
                //分行读取
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator, so line breaks are lost and the stored
                    // JSON must not depend on them.
                    readStr += line;
                }
                if(!TextUtils.isEmpty(readStr)){
                    if(readStr.startsWith("#Group#")){
                        LogUtil.d("ddd","666666创建默认分组___恢复默认分组");
                        // replace removes every occurrence of the marker, not just the prefix, so
                        // a marker text inside the JSON would be removed as well.
                        readStr = readStr.replace("#Group#", "").trim();
                        ArrayList<GroupBean> beans = new ArrayGson().fromJsonList(readStr, GroupBean.class);
                        for (GroupBean groupBean:beans
                        ) {
                            LogUtil.d("SgetGroupID111:", groupBean.getGroupID());
                        }
                        GroupBeanSqlUtil.getInstance().addList(beans);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
                instream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Files whose name starts with OCRResult are skipped before any reading.
     */
    public synchronized static void ReadFile(File file){
        LogUtil.d("ResetDataUtils","恢复自动化"+file.getName());
        if (file.getName().startsWith("OCRResult"))return;
        //使用InputStream读取文件
        InputStream instream = null;
        BufferedReader reader = null;
        String readStr = "";
        try {
            instream = new FileInputStream(file);
            if (instream != null) {
                reader = new BufferedReader(new InputStreamReader(instream));
                String line = "";
                //分行读取
                while ((line = reader.readLine()) != null) {
                    readStr += line;
                }
                if(!TextUtils.isEmpty(readStr)){
                    LogUtil.d("ResetDataUtils","文档："+readStr);
                    if(readStr.startsWith("#FG#")){
                        readStr = readStr.replace("#FG#", "").trim();
                        ArrayList<FGBean> beans = new ArrayGson().fromJsonList(readStr, FGBean.class);
                        FGBeanSqlUtil.getInstance().addList(beans);
                    }else if(readStr.startsWith("#Friend#")){
                        readStr = readStr.replace("#Friend#", "").trim();
                        ArrayList<FriendBean> beans = new ArrayGson().fromJsonList(readStr, FriendBean.class);
                        FriendBeanSqlUtil.getInstance().addList(beans);
                    }else if(readStr.startsWith("#Group#")){
                        LogUtil.d("ddd","666666创建默认分组___恢复默认分组");
                        readStr = readStr.replace("#Group#", "").trim();
                        ArrayList<GroupBean> beans = new ArrayGson().fromJsonList(readStr, GroupBean.class);
                        for (GroupBean groupBean:beans
                             ) {
                            LogUtil.d("SgetGroupID111:", groupBean.getGroupID());
                        }
                        GroupBeanSqlUtil.getInstance().addList(beans);
                    }else {
                        // 自动化数据：自动化JSON##动作JSON
                        String[] splitStr = readStr.split("##");
                        // If the automation part is not valid JSON, Gson throws, the outer catch
                        // takes over, and nothing is deleted or restored.
                        AutoBean autoBean = new Gson().fromJson(splitStr[0], AutoBean.class);
                        if(autoBean!=null){
                            // 先解析动作数据，解析失败则保留原有数据
                            String checkStr = splitStr.length==2 ? splitStr[1] : readStr.replace(splitStr[0]+"##","");
                            List<ActionBean> checkBeans = new ArrayGson().fromJsonList(checkStr, ActionBean.class);
                            for (ActionBean checkBean : checkBeans) {
                                new Gson().fromJson(checkBean.getDetail(), DetailBean.class);
                            }
                            /**
                             * 先删除原有数据
                             */
                            AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                            ActionBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());

                        }
                        // Actions go in before the automation. Both helpers catch their own
                        // exceptions, so a failure in one does not stop the other.
                        if(splitStr.length==2){
                            initAutoAction(splitStr[1]);
                            initAuto(splitStr[0]);
                        }else {
                            initAutoAction(readStr.replace(splitStr[0]+"##",""));
                            initAuto(splitStr[0]);
                        }

                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
                instream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The id is cleared so the database assigns a new key. For an enabled automation of type
     * "time", a NoticBean is stored with the notice id from TimeUtils.getNoticID and a
     * NoticChangeBean is posted on EventBus for subscribers. A null autoType throws, and the
     * exception is caught here.
     */
    private synchronized static void initAuto(String autoStr){
        try {
            AutoBean autoBean = new Gson().fromJson(autoStr, AutoBean.class);
            LogUtil.d("SgetGroupID:", autoBean.getGroupID());
            autoBean.setId(null);
            AutoBeanSqlUtil.getInstance().add(autoBean);
            if(autoBean.getAutoType().equals("time")&&autoBean.getIsEnable()){
                NoticBeanSqlUtil.getInstance().add(new NoticBean(null,autoBean.getAutoID(),TimeUtils.getNoticID(autoBean.getAutoID()),"","time","",true));
                EventBus.getDefault().post(new NoticChangeBean(""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ids are cleared, and each image path is moved into the AutoToolShortCut folder under the
     * same storage root used above. For example, "/old/dir/a.png" gives the name "a.png" and the
     * folder "/old/dir/"; that differs from "<root>/AutoToolShortCut/", so the path becomes
     * "<root>/AutoToolShortCut/a.png" and the detail JSON is written back.
     */
    private synchronized static void initAutoAction(String actionStr){
        try {
            List<ActionBean> beans = new ArrayGson().fromJsonList(actionStr, ActionBean.class);
            LogUtil.d("initAutoAction00", "动作数据：" + beans.size());
            for (int i=0;i<beans.size();i++){
                beans.get(i).setId(null);
                beans.get(i).setId(null);
                String detailStr = beans.get(i).getDetail();
                DetailBean detailBean = new Gson().fromJson(detailStr,DetailBean.class);
                if(detailBean!=null){
                    String imgPath = detailBean.getImgPath();
                    if(!TextUtils.isEmpty(imgPath)){
                        String[] sp = imgPath.split("/");
                        String saveName = sp[sp.length - 1];
                        // replace removes every occurrence of the file name, so a directory part
                        // containing that same name is shortened too.
                        String savePath = imgPath.replace(saveName, "");
                        String bindShortCutDirPath = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolShortCut").getAbsolutePath() + "/";
                        if(!savePath.equals(bindShortCutDirPath)){
                            detailBean.setImgPath(bindShortCutDirPath+sp[sp.length-1]);
                            beans.get(i).setDetail(new Gson().toJson(detailBean));
                        }
                    }
                }
            }
            // All actions are inserted in one call after the loop, so an exception inside the loop
            // means none of them are added.
            ActionBeanSqlUtil.getInstance().addList01(beans);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
