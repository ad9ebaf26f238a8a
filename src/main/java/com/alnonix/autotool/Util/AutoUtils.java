/*
 * Decides whether a stored automation may be edited or uploaded from this device, fetches a shared
 * automation from the server and unpacks it locally, and builds a readable note for each action.
 * The ownership checks compare an automation's or a share's user ID with the device ID returned by
 * PhoneUtil.getIMEI. Both download paths first check VIP status. They then take the first record
 * returned, decode its Base64 payload into one fixed zip file and hand that file to
 * LoopUtils.unZipAuto. getMarkString and appendIfName turn an action's type and JSON detail into a
 * label, and appendIfName recurses into the success and failure branches of conditional actions.
 */
package com.alnonix.autotool.Util;

import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NewBean.FindDataResBean;
import com.alnonix.autotool.Bean.PosBean;
import com.alnonix.autotool.Bean.PushResultBean;
import com.alnonix.autotool.Bean.RmoteBeanSend;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.xiaoyi.intentsdklibrary.Bean.ShareBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton with no state of its own. canEdit and canUpLoad are static; every other method is
 * reached through getInstance.
 */
public class AutoUtils {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static final AutoUtils ourInstance = new AutoUtils();

    public static AutoUtils getInstance() {
        return ourInstance;
    }

    private AutoUtils() {

    }
    /**
     * Returns true for any automation that is not shared. A shared automation is editable when its
     * share user ID equals this device's ID. If it was shared by someone else, it is editable only
     * when it has no password. Example: shared, owner ID differs from the device, password empty
     * gives true; the same with a password set gives false.
     */
    public static boolean canEdit(AutoBean autoBean) {
        boolean isShare = autoBean.getIsShareAuto();
        String pwd = autoBean.getPassword();
        String email = autoBean.getShareUserID();
        if (isShare) {
            // equals is called on the stored share user ID, so for a shared automation that ID
            // must be non-null.
            if (email.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            }
            else{
                // TextUtils.isEmpty treats both null and an empty string as no password.
                if(TextUtils.isEmpty(pwd)){
                    return true;//没有密码，可编辑
                }else{
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Stricter than canEdit. A shared automation can be uploaded only from the device whose ID
     * matches its share user ID, whatever its password. Unshared automations are always
     * uploadable.
     */
    public static boolean canUpLoad(AutoBean autoBean) {
        boolean isShare = autoBean.getIsShareAuto();
        String pwd = autoBean.getPassword();
        String email = autoBean.getShareUserID();
        if (isShare) {
            if (email.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            }
            else{
                return false;
            }
        } else {
            return true;
        }
    }
    /**
     * True only when the share's account ID matches this device's ID. Any exception thrown while
     * reading or comparing, such as one from a null account ID, is printed and turns into false.
     */
    public boolean isSelfData(ShareBean bean){
        try {
            if(bean.getAccount_id().equals(PhoneUtil.getIMEI(MyApp.getContext())))
            {
                return true;
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Downloads the shared automation identified by autoID, sending passWord with the request,
     * then unpacks it into the local automation table. Nothing is returned. Success shows as a
     * toast plus an EventBus event. A failed VIP check shows the VIP dialog. An empty response or
     * any exception ends without any message.
     */
    public void downAutoData(String passWord, String autoID) {
        // Non-VIP users get the VIP dialog and no request is sent.
        if (!DataUtil.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(MyApp.getContext());
            return;
        }

        // The request completes asynchronously. All the file handling below runs inside this
        // listener when HttpUtilNew reports back.
        HttpUtilNew.getInstance().downAutoFile(passWord, autoID, new HttpUtilNew.OnShareDataListener() {
            @Override
            public void result(List<FindDataResBean.BodyBean.DataBean.BacklistBean> list) {
                // A null or empty list is ignored: no file is written and no message is shown.
                if (list != null && list.size() > 0) {
                    try {
                        // Only the first record is used; any further records in the list are
                        // ignored.
                        FindDataResBean.BodyBean.DataBean.BacklistBean backlistBean = list.get(0);
                        // Both download methods write to this same fixed path, so each download
                        // replaces the archive left by the previous one. Only the file is created
                        // here, not its folder.
                        File fileForDown = new File(Environment.getExternalStorageDirectory() + "/AutoToolShortCut", "autodown.zip");
                        if (!fileForDown.exists()) {
                            fileForDown.createNewFile();
                        }
                        // The record's file content is a Base64 string, which is decoded into the
                        // zip file at this path.
                        FileUtils.base64StringToFile(backlistBean.getFile_context(), fileForDown.getAbsolutePath());
                        // The unzip outcome arrives through this callback. The isSuc flag is not
                        // read in this method.
                        LoopUtils.unZipAuto(fileForDown, new LoopUtils.onUnZipFinishListener() {
                            @Override
                            public void result(boolean isSuc) {
                                // The toast and the event depend only on the automation being
                                // found by autoID in the local table after unzipping.
                                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                                if(autoBean!=null)
                                {
                                    ToastUtil.success("收到分享自动化："+autoBean.getAutoName());
                                    // Broadcasts a PushResultBean tagged push_change_data, with 0
                                    // and an empty string, on the default EventBus. Every
                                    // subscriber to that event type receives it.
                                    EventBus.getDefault().post(new PushResultBean("push_change_data",0,""));
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Errors from creating the file, decoding it or starting the unzip are
                        // only printed; no toast or event follows.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs the same download and unpack sequence as downAutoData, but reports the unzip flag and
     * autoID to onBasicListener instead of showing a toast. The listener is called only from the
     * unzip callback. It is never reached if the VIP check fails, the response list is null or
     * empty, or an exception is thrown before unzipping starts.
     */
    public void downAndRunAutoData(String passWord, String autoID, final OnBasicListener onBasicListener) {
        if (!DataUtil.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(MyApp.getContext());return;
        }

        HttpUtilNew.getInstance().downAutoFile(passWord, autoID, new HttpUtilNew.OnShareDataListener() {
            @Override
            public void result(List<FindDataResBean.BodyBean.DataBean.BacklistBean> list) {
                // As in downAutoData, no records means no file and no callback.
                if (list != null && list.size() > 0) {
                    try {
                        FindDataResBean.BodyBean.DataBean.BacklistBean backlistBean = list.get(0);
                        // Uses the same autodown.zip path as downAutoData, so the two methods
                        // overwrite each other's archive.
                        File fileForDown = new File(Environment.getExternalStorageDirectory() + "/AutoToolShortCut", "autodown.zip");
                        if (!fileForDown.exists()) {
                            fileForDown.createNewFile();
                        }
                        FileUtils.base64StringToFile(backlistBean.getFile_context(), fileForDown.getAbsolutePath());
                        LoopUtils.unZipAuto(fileForDown, new LoopUtils.onUnZipFinishListener() {
                            @Override
                            public void result(boolean isSuc) {
                                // Reports isSuc with the autoID as soon as unzipping calls back.
                                if(onBasicListener!=null)
                                {
                                    onBasicListener.result(isSuc,autoID);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Builds the note shown for one action from its type and its JSON detail. Most types produce a
     * fixed prefix followed by values from the detail. Conditional types append the labels of
     * their success and failure actions through appendIfName. Types with no case fall back to the
     * action's stored mark, then to its name. An exception escaping the switch makes the whole
     * result an empty string.
     */
    public String getMarkString(ActionBean actionBean) {
        String mark = "";
        try {
            String command = actionBean.getActionType();
            String details = actionBean.getDetail();
            // Parsed with ArrayGson. If parsing yields null, every case that reads detailBean
            // throws and the method returns an empty string. Cases that use only actionBean
            // fields, fixed texts and the default branch still work.
            DetailBean detailBean = new ArrayGson().fromJson(details, DetailBean.class);
            // Switching on a null action type throws NullPointerException, which the catch below
            // turns into an empty result.
            switch (command) {
                case "key_location":
                case "key_double_location":
                case "key_long_click":
                    // These three types each store a single point, so they share one label: the
                    // action name followed by that point. Example: name Tap with point 120,300
                    // gives the prefix, then Tap(120,300).
                    mark = "备注：" + actionBean.getActionName() + "(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "new_click_xy":
                    mark = "备注：" + actionBean.getActionName() + "(" + detailBean.getClickX() + "," + detailBean.getClickY() + ")";
                    break;
                case "new_clic_percent":
                    // The click values for this type are shown with a percent sign after each, for
                    // example X:50%,Y:20%.
                    mark = "备注：" + actionBean.getActionName() + "(X:" + detailBean.getClickX() + "%,Y:" + detailBean.getClickY() + "%)";
                    break;
                case "key_swip_ding":
                    // Shows the count range and the interval range, each as min～max. The embedded
                    // line break puts the interval range on a second line.
                    mark = "备注：定制滑动，次数范围：" + detailBean.getMinNum() + "～" + detailBean.getMaxNum() + "\n滑动间隔范围：" + detailBean.getMinTime() + "～" + detailBean.getMaxTime();
                    break;
                case "key_swip_to":
                case "key_swip_plus":
                    // Reads exactly the first two entries of the point list, as start A and end B.
                    // A list with fewer than two points throws IndexOutOfBoundsException and the
                    // label becomes empty.
                    mark = "备注：模拟从A点(" + detailBean.getPointBeanList().get(0).getX() + "," + detailBean.getPointBeanList().get(0).getY() + ")滑动到B点(" + detailBean.getPointBeanList().get(1).getX() + "," + detailBean.getPointBeanList().get(1).getY() + ")";
                    break;
                case "key_drap_to":
                    mark = "备注：模拟A点(" + detailBean.getPointBeanList().get(0).getX() + "," + detailBean.getPointBeanList().get(0).getY() + ")拖动到B点(" + detailBean.getPointBeanList().get(1).getX() + "," + detailBean.getPointBeanList().get(1).getY() + ")";
                    break;
                case "key_path_list":
                    // Only the number of points on the path is shown, not their coordinates.
                    mark = "备注：滑动路径包含" + detailBean.getPointBeanList().size() + "个点";
                    break;
                case "list_input_text_library_two":
                case "list_input_text_library_two_next":
                    // The count comes from the position list stored through DataUtil, not from
                    // this action's detail. Every action of these two types therefore shows the
                    // same count.
                    String s = DataUtil.getPosList(MyApp.getContext());
                    ArrayList<PosBean> beanList = new ArrayGson().fromJsonList(s, PosBean.class);
                    // When the stored list is absent or parses to null, an empty list is used, so
                    // the label reports 0 accounts instead of failing.
                    if (beanList == null) {
                        beanList = new ArrayList<PosBean>();
                    }
                    mark = "备注：文本库包含" + beanList.size() + "个账号";
                    break;
                case "key_click_text":
                    mark = "备注：点击文字" + detailBean.getText() + "";
                    break;
                case "key_click_points":
                    // The repeat value is turned into text, and each -1 in it is replaced by the
                    // label for unlimited. Example: repeat -1 prints that label before the count
                    // suffix, while repeat 3 prints 3.
                    mark = "备注：同时点击" + detailBean.getPointBeanList().size() + "个点" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "key_long_click_points":
                    // The duration here is labelled in seconds. The key_long_click_user_ms case
                    // below labels the same field in milliseconds.
                    mark = "备注：同时按住" + detailBean.getPointBeanList().size() + "个点" + detailBean.getDruation() + "秒";
                    break;
                case "key_click_text_num":
                    mark = "备注：点击文字" + detailBean.getText() + ",第" + detailBean.getRepeat() + "个";
                    break;
                case "key_rect_click":
                    mark = "备注：区域内模拟点击" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "key_long_click_user_ms":
                    mark = "备注：模拟长按" + detailBean.getDruation() + "毫秒(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "key_long_click_user":
                    mark = "备注：模拟长按" + detailBean.getDruation() + "秒(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "click_text_offset":
                    mark = "备注：点击文字(" + detailBean.getText() + "),偏移量X=" + detailBean.getOffsetX() + ",Y=" + detailBean.getOffsetY();
                    break;
                case "click_text_offset_rect":
                    mark = "备注：区域内点击文字(" + detailBean.getText() + "),偏移量X=" + detailBean.getOffsetX() + ",Y=" + detailBean.getOffsetY();
                    break;
                case "key_long_click_text":
                    mark = "备注：模拟长按文字" + detailBean.getText();
                    break;
                case "key_long_click_text_rect":
                    mark = "备注：区域内模拟长按文字" + detailBean.getText();
                    break;
                case "copy_rect_text":
                    mark = "备注：复制区域内所有文字";
                    break;
                case "copy_now":
                    mark = "备注：复制" + detailBean.getText() + "到剪切板";
                    break;
                case "key_input":
                    mark = "备注：模拟输入文字" + detailBean.getText() + "(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "key_input_by_position":
                    mark = "备注：第" + detailBean.getValue() + "个输入框输入文字" + detailBean.getText();
                    break;
                case "key_input_by_rect":
                    mark = "备注：区域内输入文字" + detailBean.getText();
                    break;
                case "key_input_list":
                    // Shows only how many entries the form list holds. A null string list throws
                    // and empties the label.
                    mark = "备注：表单填充" + detailBean.getStringList().size() + "条内容";
                    break;
                case "random_input_text_lib_xy":
                    mark = "备注：位置(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")\n文本库包含" + detailBean.getStringList().size() + "条内容";
                    break;
                case "random_input_text_library":
                    mark = "备注：文本库包含" + detailBean.getStringList().size() + "条内容";
                    break;
                case "list_input_text_library":
                    mark = "备注：文本库包含" + detailBean.getStringList().size() + "条内容";
                    break;
                case "list_input_text_library_9999":
                    mark = "按顺序输入0000-9999";
                    break;
                case "list_input_text_library_username":
                    // Counts the user-account list kept in the detail, unlike the two cases above
                    // that read stored positions.
                    mark = "备注：文本库包含" + detailBean.getTextUserList().size() + "个账号";
                    break;
                case "random_input_text_max_nin":
                    mark = "备注：输入范围" + detailBean.getMinNum() + "～" + detailBean.getMaxNum();
                    break;
                case "past_text":
                    mark = "备注：此处输入剪切板文字(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "key_shortcut":
                    mark = "备注：模拟点击图片1次";
                    break;
                case "key_img_pick":
                    // For this type the repeat field is printed as a similarity percentage, not as
                    // a count.
                    mark = "备注：模拟点击图片1次，相似度：" + detailBean.getRepeat() + "%";
                    break;
                case "key_shortcut_all":
                    mark = "备注：模拟点击所有类似图片1次";
                    break;
                case "key_shortcut_repeat":
                    mark = "备注：模拟点击图片" + detailBean.getRepeat() + "次";
                    break;
                case "key_shortcut_repeat_rect":
                    mark = "备注：区域内模拟点击图片" + detailBean.getRepeat() + "次";
                    break;
                case "click_img_offset":
                    mark = "备注：点击图片,偏移量X=" + detailBean.getOffsetX() + ",Y=" + detailBean.getOffsetY();
                    break;
                case "long_click_img":
                    mark = "备注：模拟长按图片" + detailBean.getDruation() + "秒";
                    break;
                case "drap_img":
                    mark = "备注：模拟拖动图片到位置（" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "key_auto":
                    // The automation, app and app-manager cases take the name straight from
                    // actionBean. They only need the detail to parse without throwing, since its
                    // content is never read.
                    mark = "备注：执行自动化(" + actionBean.getActionName() + ")";
                    break;
                case "key_app":
                    mark = "备注：打开应用(" + actionBean.getActionName() + ")";
                    break;
                case "key_closeapp":
                    mark = "备注：关闭应用(" + actionBean.getActionName() + ")";
                    break;
                case "app_manager":
                    mark = "备注：打开应用管理(" + actionBean.getActionName() + ")";
                    break;
                case "key_phone_vibrate":
                    // The vibrate value is labelled in milliseconds, and volume and brightness
                    // below print the same field with no unit.
                    mark = "备注：振动时间为" + detailBean.getValue() + "ms";
                    break;
                case "setting_set_volume":
                    mark = "备注：设置音量为" + detailBean.getValue();
                    break;
                case "setting_set_screen":
                    mark = "备注：设置屏幕亮度为" + detailBean.getValue();
                    break;
                case "tool_qq_talk":
                    mark = "备注：指定qq聊天(" + detailBean.getText() + ")";
                    break;
                case "tool_send_email":
                    mark = "备注：往邮箱(" + detailBean.getText() + ")发送内容(" + detailBean.getMsg() + ")";
                    break;
                case "tool_open_web":
                    mark = "备注：打开网页(" + detailBean.getText() + ")";
                    break;
                case "tool_url_scheme":
                    mark = "备注：打开Url Scheme(" + detailBean.getText() + ")";
                    break;
                case "tool_rect_text":
                    mark = "备注：复制区域文字到剪切板(" + detailBean.getRect().left + "," + detailBean.getRect().right + "," + detailBean.getRect().top + "," + detailBean.getRect().bottom + ")";
                    break;
                case "tool_call":
                    mark = "备注：拨打电话(" + detailBean.getText() + ")";
                    break;
                case "tool_send_msg":
                    mark = "备注：给号码" + detailBean.getText() + "发送信息" + detailBean.getMsg();
                    break;
                case "key_random_delay_time":
                    // The unit suffix follows the SDK's delay-unit setting at the moment the label
                    // is built. The same stored min and max therefore read as milliseconds or
                    // seconds depending on that setting.
                    boolean isms = ActionAsSDK.getDelayUnitMs(MyApp.getContext());
                    mark = "备注：随机延时" + detailBean.getMinNum() + "～" + detailBean.getMaxNum() + (isms ? "毫秒" : "秒");
                    break;
                case "key_phone_speak":
                    mark = "备注：手机播报内容(" + detailBean.getText() + ")";
                    break;
                case "key_location_time":
                    mark = "备注：模拟点击" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次(" + detailBean.getPointBean().getX() + "," + detailBean.getPointBean().getY() + ")";
                    break;
                case "key_empty_action":
                    mark = "备注：空指令";
                    break;
                case "key_click_text_ocr_rect":
                case "key_click_text_rect":
                    mark = "备注：区域内点击文字" + detailBean.getText();
                    break;
                case "key_click_t_last":
                case "key_clickrandom":
                case "key_click_text_ocr":
                    mark = "备注：点击文字" + detailBean.getText();
                    break;
                case "key_click_text_all":
                    mark = "备注：点击文字" + detailBean.getText();
                    break;
                case "copy_screen_text":
                    mark = "备注：" + actionBean.getActionName();
                    break;
                case "if_action_text":
                    // Success and failure branches are rendered by appendIfName, each on its own
                    // line. A missing branch makes appendIfName fail internally and return an
                    // empty string. The label still appears, with nothing after that branch's
                    // heading.
                    mark = "文字：" + detailBean.getText() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_num":
                    mark = "文字：" + detailBean.getText() + ",次数:" + detailBean.getRepeat() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_rect":
                    mark = "文字：" + detailBean.getText() + "(区域)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_ocr":
                    mark = "文字：" + detailBean.getText() + "(加强版)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_rect_ocr":
                    mark = "文字：" + detailBean.getText() + "(加强版、区域)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_pic":
                    mark = "图片：" + detailBean.getImgPath() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_pic_rect":
                    mark = "图片：" + detailBean.getImgPath() + "(区域)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_big":
                case "if_big_normal":
                case "if_action_money":
                    String Operators = "";
                    // Maps the stored sign code to an operator symbol. An unrecognised code leaves
                    // the operator empty, so the value follows the prefix directly. A null sign
                    // throws when switched on and empties the whole label.
                    switch (detailBean.getSign()) {
                        case "SIGN_BIG":
                            Operators = ">";
                            break;
                        case "SIGN_SAMLL":
                            Operators = "<";
                            break;
                        case "SIGN_EQUAL":
                            Operators = "=";
                            break;
                        case "SIGN_BIG_AND_EQUAL":
                            Operators = ">=";
                            break;
                        case "SIGN_SMAL_AND_EQUAL":
                            Operators = "<=";
                            break;
                        case "SIGN_NOT_EQUAL":
                            Operators = "!=";
                            break;
                    }
                    // if_action_money prints getFloatValue, while the other two types print
                    // getValue. Example: sign SIGN_BIG_AND_EQUAL with value 10 gives 目标数字>=10
                    // followed by the branch labels.
                    if (command.equals("if_action_money")) {
                        mark = "条件：目标数字" + Operators + detailBean.getFloatValue() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    } else {
                        mark = "条件：目标数字" + Operators + detailBean.getValue() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    }
                    break;
                case "if_action_time":
                    mark = "条件：" + detailBean.getStartTime() + "～" + detailBean.getEndTime() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_location":
                    mark = "位置：" + detailBean.getIfBeanLocation().getName() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_color":
                    mark = "颜色：" + detailBean.getIfBeanColor().getName() + "(点)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_color_screen":
                    mark = "颜色：" + detailBean.getIfBeanColor().getName() + "(全屏)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_color_rect":
                case "if_action_color_more":
                    mark = "颜色：" + detailBean.getIfBeanColor().getName() + "(区域)\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_length":
                    mark = "长度:" + detailBean.getMinNum() + "～" + detailBean.getMaxNum() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_contain":
                    mark = "条件：字符串包含(" + detailBean.getText() + ")\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_start":
                    mark = "条件：字符串以(" + detailBean.getText() + ")开头\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_end":
                    mark = "条件：字符串以(" + detailBean.getText() + ")结尾\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_for":
                    // Needs a nested action. If getDoActonBean returns null, the call on it throws
                    // and the label is empty.
                    mark = "执行动作：" + detailBean.getDoActonBean().getActionName() + "\n执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "if_action_for_random":
                    mark = "执行动作：" + detailBean.getDoActonBean().getActionName() + "\n执行次数：" + detailBean.getMinNum() + "~" + detailBean.getMaxNum() + "次";
                    break;
                case "if_action_for_plus":
                    // Shows how many actions the loop body holds and the repeat count, with -1
                    // replaced as in the other repeat labels.
                    mark = "动作数量：" + detailBean.getActionBeanList().size() + "个,\n执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "do_action_list":
                    mark = "动作数量：" + detailBean.getActionBeanList().size() + "个";
                    break;
                case "if_action_for_break":
                    mark = "执行动作：" + detailBean.getDoActonBean().getActionName() + ";\n执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次;\n中断条件：" + detailBean.getBreakIfBean().getIfName();
                    break;
                case "if_action_while":
                    // Uses the nested condition's if-name and the nested action's name; both must
                    // be present or the label is empty.
                    mark = "执行条件：" + detailBean.getIfBean().getIfName() + ";\n执行动作：" + detailBean.getDoActonBean().getActionName();
                    break;
                case "if_action_wait":
                    mark = "等待条件：" + detailBean.getIfBean().getIfName() + ";\n执行动作：" + detailBean.getDoActonBean().getActionName();
                    break;
                case "if_action_goto":
                    // The goto target is shown by step number only.
                    mark = "goto条件：跳转到第" + detailBean.getGotoNum() + "步动作;";
                    break;
                case "if_action_plus_goto":
                    // Prefers the target action's own mark. When that mark is null or empty, the
                    // target's name is used instead. Either way the same goto prefix is added in
                    // front.
                    mark = detailBean.getGotoAction().getMark();
                    if (TextUtils.isEmpty(mark)) {
                        mark = "goto加强版：跳转到动作-" + detailBean.getGotoAction().getActionName();
                    } else {
                        mark = "goto加强版：跳转到动作-" + mark;
                    }
                    break;
                case "if_action_logic":
                    mark = "多条件判断：包含" + detailBean.getLogicBeanList().size() + "个条件\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_same_time":
                    mark = "同时检测条件：包含" + detailBean.getLogicBeanList().size() + "个条件";
                    break;
                case "if_action_random":
                    // Looks up the linked automation by ID in the local table. If it is not found,
                    // the label stays empty instead of falling back to other text.
                    AutoBean lianjieBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoID());
                    mark = "";
                    if (lianjieBean != null) {
                        mark = "自动化：" + lianjieBean.getAutoName() + ",随机执行：" + detailBean.getMinNum() + "_" + detailBean.getMaxNum() + "个动作";
                    }
                    break;
                case "vib_use_text_input":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n将该文字变量输入到输入框";
                    break;
                case "vib_use_text_click":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n找到该文字变量，并点击";
                    break;
                case "vib_use_int_time":
                    ActionBean actionBean1 = detailBean.getDoActonBean();
                    // The nested action is optional here, so a missing one prints -- rather than
                    // emptying the label as in the loop cases.
                    if (actionBean1 != null) {
                        mark = "变量名称：" + detailBean.getVariableName() + "\n将该数字变量作为执行次数\n执行动作：" + actionBean1.getActionName();
                    } else {
                        mark = "变量名称：" + detailBean.getVariableName() + "\n将该数字变量作为执行次数\n执行动作：--";
                    }
                    break;
                case "vib_use_xy_click":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n将刚才设置的坐标变量，作为点击的坐标";
                    break;
                case "vib_use_img_click":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n将该图片变量，作为点击的目标";
                    break;
                case "vib_use_img_if":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n将该图片变量，作为判断的条件\n次数:" + detailBean.getRepeat() + ",相似度:" + detailBean.getPicLike() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "vib_use_text_if":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n将该文字变量，作为判断的条件\n次数:" + detailBean.getRepeat() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "vib_set_text_str":
                case "vib_set_text_str_android":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n设置变量（字符串）\n目标区域：(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")";
                    break;
                case "vib_set_text_int":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n设置变量（数字）\n目标区域：(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")";
                    break;
                case "vib_set_img":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n设置变量（图片）\n目标区域：(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")";
                    break;
                case "vib_set_text_xy":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n设置变量（文字所在坐标）\n目标文字：" + detailBean.getText();
                    break;
                case "vib_set_img_xy":
                    mark = "变量名称：" + detailBean.getVariableName() + "\n设置变量（图片所在坐标）\n目标图片：" + detailBean.getImgPath();
                    break;
                case "view_all":
                    mark = "操作控件：" + detailBean.getViewBean().getNote();
                    break;
                case "view_clickid_normal":
                    mark = "点击控件：" + detailBean.getViewBean().getNote();//点击控件：xx
                    break;
                case "view_clickid_normal_hand":
                    mark = "点击某个ID(手动输入)：" + detailBean.getText();
                    break;
                case "view_clickid_normal_num":
                    mark = "点击某个ID(手动输入)：" + detailBean.getText() + ",第" + detailBean.getRepeat() + "个";
                    break;
                case "view_w_a_id":
                    mark = "等待的ID(手动输入)：" + detailBean.getText() + "，等待时间" + detailBean.getDruation() + "秒";
                    break;
                case "view_clickid_normal_all":
                    mark = "遍历点击控件：" + detailBean.getText();
                    break;
                case "view_clickid_normal_hand_all":
                    mark = "遍历点击控件(手动)：" + detailBean.getText();
                    break;
                case "view_find_id_hand":
                    mark = "判断控件ID：" + detailBean.getText() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_find_id_wait_hand":
                    mark = "等待控件ID：" + detailBean.getText() + "，等待时间：" + detailBean.getDruation() + "\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_long_click_normal":
                    mark = "长按控件：" + detailBean.getViewBean().getNote();
                    break;
                case "view_input":
                    mark = "控件：" + detailBean.getViewBean().getNote() + ",输入内容：" + detailBean.getViewBean().getStringValue();
                    break;
                case "view_checked":
                    mark = "控件：" + detailBean.getViewBean().getNote() + "打开";
                    break;
                case "view_uncheck":
                    mark = "控件：" + detailBean.getViewBean().getNote() + "关闭";
                    break;
                case "judge_break":
                    mark = "中断屏幕时间等待";
                    break;
                case "judge_screen_time":
                    mark = "检测屏幕目标时间";
                    break;
                case "if_action_wait_text":
                    mark = "等待文字为：" + detailBean.getText() + "，等待时间：" + detailBean.getDruation() + "秒，\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_wait_tms":
                    mark = "等待文字为：" + detailBean.getText() + "，等待时间：" + detailBean.getDruation() + "毫秒，\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_wait_img":
                    mark = "等待图片为：" + detailBean.getImgPath() + "，等待时间：" + detailBean.getDruation() + "\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_find_id_wait":
                    mark = "等待ID为：" + detailBean.getViewBean().getViewID() + "的控件出现，等待时间：" + detailBean.getDruation() + "\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_find_id_text_wait":
                    mark = "等待文字为：" + detailBean.getViewBean().getTextValue() + "的控件出现，等待时间：" + detailBean.getDruation() + "秒，\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_find_id_text_wms":
                    mark = "等待文字为：" + detailBean.getViewBean().getTextValue() + "的控件出现，等待时间：" + detailBean.getDruation() + "毫秒，\n发现后:" + appendIfName(detailBean.getIFActionBean()) + "\n超时后:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_list":
                    // Combines the view's note, the repeat count and the number of actions run on
                    // each list item into three lines.
                    mark = "遍历操作列表控件：" + detailBean.getViewBean().getNote() + ",\n遍历次数：" + detailBean.getRepeat() + "次，\n包含动作：" + detailBean.getActionBeanList().size() + "个";
                    break;
                case "view_find_id":
                case "view_find_id_des":
                case "view_find_id_text":
                case "view_find_id_check":
                    // These four view-finding types use the view's note as the whole condition
                    // text, with no type-specific prefix.
                    mark = detailBean.getViewBean().getNote() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_find_packname":
                    mark = "判断当前包名：" + detailBean.getPackName() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_find_activity":
                    mark = "判断当前页面：" + detailBean.getActivityName() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "view_w_activity":
                    mark = "等待页面：" + detailBean.getActivityName() + ",超时时间:" + detailBean.getDruation() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "key_remote_run":
                    // Shows the number of target devices. The name of the automation to run is
                    // added only when its remote ID is found locally.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getRemoteAutoID());
                    if (autoBean != null) {
                        mark = "执行：设备数量" + detailBean.getRemoteDevList().size() + "个\n动作：" + autoBean.getAutoName();
                    } else {
                        mark = "执行：设备数量" + detailBean.getRemoteDevList().size() + "个";
                    }
                    break;
                case "key_phone_remote":
                    // The detail's text holds a JSON-encoded RmoteBeanSend, of which only the
                    // automation name is shown. Empty text gives the none label, and malformed
                    // JSON makes Gson throw, which empties the label.
                    String json = detailBean.getText();
                    if (!TextUtils.isEmpty(json)) {
                        RmoteBeanSend rmoteBeanSend = new Gson().fromJson(json, RmoteBeanSend.class);
                        mark = "执行远程配置：" + rmoteBeanSend.getAutoName();
                    } else {
                        mark = "执行远程配置：无";
                    }
                    break;
                case "key_remote_stop":
                    mark = "停止：设备数量" + detailBean.getRemoteDevList().size() + "个";
                    break;
                default:
                    // Types without a case show the action's stored mark, or its name when the
                    // mark is null or empty.
                    mark = actionBean.getMark();
                    if (TextUtils.isEmpty(mark)) {
                        mark = actionBean.getActionName();
                    }
                    break;
            }

        } catch (Exception e) {
            // Exceptions from parsing, a missing nested object or a failed lookup are printed and
            // replaced by an empty label.
            e.printStackTrace();
            return "";
        } catch (Throwable e) {
            return "";
        }
        return mark;
    }

    /**
     * Renders a nested success or failure action as a compact label to embed in a parent's text.
     * It covers the conditional, loop, variable and remote cases of getMarkString, mostly joined
     * with commas instead of line breaks. It calls itself for deeper branches, so a chain of
     * nested conditions becomes one growing string. Recursion stops at any type with no case here,
     * which shows only its name. A null action or any error gives an empty string for that branch
     * alone.
     */
    private String appendIfName(ActionBean actionBean) {
        String sb = "";
        try {
            String details = actionBean.getDetail();
            // The detail is parsed with plain Gson here, whereas getMarkString uses ArrayGson.
            DetailBean detailBean = new Gson().fromJson(details, DetailBean.class);
            String command = actionBean.getActionType();
            // Simple action types such as clicks and inputs have no case here and fall to the
            // default branch.
            switch (command) {
                case "if_action_text":
                    // Each branch of this condition is rendered by another appendIfName call.
                    // Example: an if_action_text whose success branch is another if_action_text
                    // and whose failure branch is null gives the outer text, then the inner
                    // condition's full label after 成功:, then nothing after 失败:.
                    sb = "文字：" + detailBean.getText() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_num":
                    sb = "文字：" + detailBean.getText() + ",次数:" + detailBean.getRepeat() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_rect":
                    sb = "文字：" + detailBean.getText() + "(区域),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_ocr":
                    sb = "文字：" + detailBean.getText() + "(加强版),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_text_rect_ocr":
                    sb = "文字：" + detailBean.getText() + "(加强版、区域),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_pic":
                    sb = "图片：" + detailBean.getImgPath() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_pic_rect":
                    sb = "图片：" + detailBean.getImgPath() + "(区域),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_big":
                case "if_big_normal":
                case "if_action_money":
                    String Operators = "";
                    switch (detailBean.getSign()) {
                        case "SIGN_BIG":
                            Operators = ">";
                            break;
                        case "SIGN_SAMLL":
                            Operators = "<";
                            break;
                        case "SIGN_EQUAL":
                            Operators = "=";
                            break;
                        case "SIGN_BIG_AND_EQUAL":
                            Operators = ">=";
                            break;
                        case "SIGN_SMAL_AND_EQUAL":
                            Operators = "<=";
                            break;
                        case "SIGN_NOT_EQUAL":
                            Operators = "!=";
                            break;
                    }
                    // Reads the type from actionBean again rather than from command; both hold the
                    // same value at this point.
                    if (actionBean.getActionType().equals("if_action_money")) {
                        sb = "条件：目标数字" + Operators + detailBean.getFloatValue() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    } else {
                        sb = "条件：目标数字" + Operators + detailBean.getValue() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    }
                    break;
                case "if_action_time":
                    sb = "条件：" + detailBean.getStartTime() + "～" + detailBean.getEndTime() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + "\n失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_location":
                    sb = "位置：" + detailBean.getIfBeanLocation().getName() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_color":
                    sb = "颜色：" + detailBean.getIfBeanColor().getName() + "(点),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_color_screen":
                    sb = "颜色：" + detailBean.getIfBeanColor().getName() + "(全屏),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_color_rect":
                case "if_action_color_more":
                    sb = "颜色：" + detailBean.getIfBeanColor().getName() + "(区域),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_length":
                    sb = "长度:" + detailBean.getMinNum() + "～" + detailBean.getMaxNum() + ",成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_contain":
                    sb = "条件：字符串包含(" + detailBean.getText() + "),成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_start":
                    sb = "条件：字符串以(" + detailBean.getText() + ")开头,成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_str_end":
                    sb = "条件：字符串以(" + detailBean.getText() + ")结尾,成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_for":
                    sb = "执行动作：" + detailBean.getDoActonBean().getActionName() + ",执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "if_action_for_random":
                    sb = "执行动作：" + detailBean.getDoActonBean().getActionName() + ",执行次数：" + detailBean.getMinNum() + "~" + detailBean.getMaxNum() + "次";
                    break;
                case "if_action_for_plus":
                    sb = "动作数量：" + detailBean.getActionBeanList().size() + "个,\n执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "do_action_list":
                    sb = "动作数量：" + detailBean.getActionBeanList().size() + "个";
                    break;
                case "if_action_for_break":
                    sb = "执行动作：" + detailBean.getDoActonBean().getActionName() + ";,执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次;,中断条件：" + detailBean.getBreakIfBean().getIfName();
                    break;
                case "if_action_while":
                    sb = "执行条件：" + detailBean.getIfBean().getIfName() + ";,执行动作：" + detailBean.getDoActonBean().getActionName();
                    break;
                case "if_action_wait":
                    sb = "等待条件：" + detailBean.getIfBean().getIfName() + ";,执行动作：" + detailBean.getDoActonBean().getActionName();
                    break;
                case "if_action_goto":
                    sb = "goto条件：跳转到第" + detailBean.getGotoNum() + "步动作;";
                    break;
                case "if_action_plus_goto":
                    sb = detailBean.getGotoAction().getMark();
                    if (TextUtils.isEmpty(sb)) {
                        sb = "goto加强版：跳转到动作-" + detailBean.getGotoAction().getActionName();
                    } else {
                        sb = "goto加强版：跳转到动作-" + sb;
                    }
                    break;
                case "if_action_logic":
                    sb = "多条件判断：包含" + detailBean.getLogicBeanList().size() + "个条件,成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "if_action_same_time":
                    sb = "同时检测条件：包含" + detailBean.getLogicBeanList().size() + "个条件";
                    break;
                case "if_action_random":
                    // Same lookup as in getMarkString: an unknown linked automation leaves this
                    // branch empty.
                    AutoBean lianjieBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoID());
                    sb = "";
                    if (lianjieBean != null) {
                        sb = "自动化：" + lianjieBean.getAutoName() + ",随机执行：" + detailBean.getMinNum() + "_" + detailBean.getMaxNum() + "个动作";
                    }
                    break;
                case "vib_use_text_input":
                    sb = "变量名称：" + detailBean.getVariableName() + ",将该文字变量输入到输入框";
                    break;
                case "vib_use_text_click":
                    sb = "变量名称：" + detailBean.getVariableName() + ",找到该文字变量，并点击";
                    break;
                case "vib_use_int_time":
                    ActionBean actionBean1 = detailBean.getDoActonBean();
                    if (actionBean1 != null) {
                        sb = "变量名称：" + detailBean.getVariableName() + ",将该数字变量作为执行次数,执行动作：" + actionBean1.getActionName();
                    } else {
                        sb = "变量名称：" + detailBean.getVariableName() + ",将该数字变量作为执行次数,执行动作：--";
                    }
                    break;
                case "vib_use_xy_click":
                    sb = "变量名称：" + detailBean.getVariableName() + ",将刚才设置的坐标变量，作为点击的坐标";
                    break;
                case "vib_use_img_click":
                    sb = "变量名称：" + detailBean.getVariableName() + ",将该图片变量，作为点击的目标";
                    break;
                case "vib_use_img_if":
                    sb = "变量名称：" + detailBean.getVariableName() + "\n将该图片变量，作为判断的条件\n次数:" + detailBean.getRepeat() + ",相似度:" + detailBean.getPicLike() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "vib_use_text_if":
                    sb = "变量名称：" + detailBean.getVariableName() + "\n将该文字变量，作为判断的条件\n次数:" + detailBean.getRepeat() + "\n成功:" + appendIfName(detailBean.getIFActionBean()) + ",失败:" + appendIfName(detailBean.getElseActionBean());
                    break;
                case "vib_set_text_str":
                case "vib_set_text_str_android":
                    sb = "变量名称：" + detailBean.getVariableName() + ",设置变量（字符串）,目标区域：(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")";
                    break;
                case "vib_set_text_int":
                    sb = "变量名称：" + detailBean.getVariableName() + ",设置变量（数字）,目标区域：(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")";
                    break;
                case "vib_set_img":
                    sb = "变量名称：" + detailBean.getVariableName() + ",设置变量（图片）,目标区域：(" + detailBean.getRect().left + "," + detailBean.getRect().top + "," + detailBean.getRect().right + "," + detailBean.getRect().bottom + ")";
                    break;
                case "vib_set_text_xy":
                    sb = "变量名称：" + detailBean.getVariableName() + ",设置变量（文字所在坐标）,目标文字：" + detailBean.getText();
                    break;
                case "vib_set_img_xy":
                    sb = "变量名称：" + detailBean.getVariableName() + ",设置变量（图片所在坐标）,目标图片：" + detailBean.getImgPath();
                    break;

                case "key_remote_run":
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getRemoteAutoID());
                    if (autoBean != null) {
                        sb = "执行：设备数量" + detailBean.getRemoteDevList().size() + "个\n动作：" + autoBean.getAutoName();
                    } else {
                        sb = "执行：设备数量" + detailBean.getRemoteDevList().size() + "个";
                    }
                    break;
                case "key_remote_stop":
                    sb = "停止：设备数量" + detailBean.getRemoteDevList().size() + "个";
                    break;
                case "key_phone_remote":
                        String json = detailBean.getText();
                        if (!TextUtils.isEmpty(json)) {
                            RmoteBeanSend rmoteBeanSend = new Gson().fromJson(json, RmoteBeanSend.class);
                            sb = "执行远程配置：" + rmoteBeanSend.getAutoName();
                        } else {
                            sb = "执行远程配置：无";
                        }
                    break;

                default:
                    // Falls back to the action's name only. The stored mark is not consulted,
                    // unlike getMarkString's default.
                    sb = actionBean.getActionName();
                    break;
            }
        } catch (Exception e) {
            // A failure inside a nested branch returns an empty string here, so the parent's label
            // still completes with that branch left blank.
            e.printStackTrace();
            return "";
        } catch (Throwable e) {
            // Non-Exception throwables, including an Error raised during deep recursion, also give
            // an empty branch without printing.
            return "";
        }
        return sb;

    }
}
