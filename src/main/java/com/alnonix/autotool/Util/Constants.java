/*
 * Holds the string keys that name every automation action, float-ball and key binding, trigger,
 * comparison sign and variable operation, plus integer run-control codes and two enums that attach
 * display data to those keys. ActionEnum pairs each action key with a label, a drawable id and two
 * flags, and findActionName turns a stored key back into a label by scanning it. For the open,
 * close and manage-app keys that label comes from ApplicationInfoUtil with MyApp's context, and
 * for the nested-automation key from an AutoBean fetched through AutoBeanSqlUtil. Both enums
 * expose setters, so their constants act as process-wide mutable state.
 */
package com.alnonix.autotool.Util;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.R;

/**
 * Every String field here is a compile-time constant, so the Java compiler copies its value into
 * each class that reads it, and a changed value only reaches other classes once they are
 * recompiled too. The values, not the field names, are what code matches with equals, as
 * findActionName does against ActionEnum types, so two fields holding equal text cannot be told
 * apart once reduced to that text.
 */
public class Constants {


    //自动化列表
    public static final String ACTION_TYPE_AUTO_LIST = "key_now_auto_list";
    //执行一个自动化
    public static final String ACTION_TYPE_DO_INSIGN_AUTO = "key_auto";
    //执行一个动作列表
    public static final String ACTION_TYPE_ACLIST = "do_action_list";
    //执行空指令
    public static final String ACTION_TYPE_EMPTY_ACTION = "key_empty_action";
    //随机延时
    public static final String ACTION_TYPE_RANDOM_DELAY_TIME = "key_random_delay_time";


    //打开应用
    public static final String ACTION_TYPE_OPEN_APP_NEW = "key_app";
    //关闭app
    public static final String ACTION_TYPE_CLOSE_APP = "key_closeapp";
    //打开应用管理
    public static final String ACTION_TYPE_MANAGER_APP = "app_manager";
    //微信扫一扫
    public static final String ACTION_TYPE_TOOL_WX_SAO = "tool_wx_sao";
    //支付宝扫一扫
    public static final String ACTION_TYPE_TOOL_ZFB_SAO = "tool_zfb_sao";
    //支付宝收钱
    public static final String ACTION_TYPE_TOOL_ZFB_SHOU = "tool_zfb_shou";
    //支付宝付钱
    public static final String ACTION_TYPE_TOOL_ZFB_FU = "tool_zfb_fu";
    //扫一扫工具
    public static final String ACTION_TYPE_TOOL_ZXING = "tool_zxing";
    //指定QQ聊天
    public static final String ACTION_TYPE_TOOL_QQ_TALK = "tool_qq_talk";
    //发送邮件
    public static final String ACTION_TYPE_TOOL_SEND_EMAIL = "tool_send_email";
    //打开网页
    public static final String ACTION_TYPE_TOOL_OPEN_WEB = "tool_open_web";
    //访问URLScheme
    public static final String ACTION_TYPE_TOOL_URL_SCHEME = "tool_url_scheme";
    //截屏
    public static final String ACTION_TYPE_TOOL_SHORTCUT = "tool_shortcut";
    //无限点击小手
    public static final String ACTION_TYPE_TOOL_OPEN_HAND = "tool_open_hand";
    //无限点击小手(加强版)
    public static final String ACTION_TYPE_TOOL_OPEN_PLUS_HAND = "tool_open_plus_hand";
    //实时跟踪图片
    public static final String ACTION_TYPE_TOOL_OPEN_TRACK = "tool_open_track";
    //获取全屏文字
    public static final String ACTION_TYPE_TOOL_GET_SCREEN_TEXT = "tool_full_text";
    //获取区域文字
    public static final String ACTION_TYPE_TOOL_GET_RECT_TECT = "tool_rect_text";
    //OCR识别
    public static final String ACTION_TYPE_TOOL_OCR = "tool_ocr";
    //发信息
    public static final String ACTION_TYPE_TOOL_SEND_MSG = "tool_send_msg";
    public static final String ACTION_TYPE_TOOL_CALL = "tool_call";
    //播放音乐
    public static final String ACTION_TYPE_TOOL_MEDIA_PLAY = "tool_media_play";
    //音乐暂停
    public static final String ACTION_TYPE_TOOL_MEDIA_PAUSE = "tool_media_pause";
    //播放下一曲
    public static final String ACTION_TYPE_TOOL_MEDIA_NEXT = "tool_media_next";
    //播放上一曲
    public static final String ACTION_TYPE_TOOL_MEDIA_PRE = "tool_media_pre";
    //微信小程序
    public static final String ACTION_TYPE_TOOL_WX_XIAO = "tool_wx_xiao";
    //音量+
    public static final String ACTION_TYPE_TOOL_MEDIA_VOLUME_UP = "tool_volume_up";
    //音量-
    public static final String ACTION_TYPE_TOOL_MEDIA_VOLUME_DONW = "tool_volume_down";


    //返回
    public static final String ACTION_TYPE_RES_BACK = "key_back";
    //主屏幕
    public static final String ACTION_TYPE_RES_HOME = "key_home";
    //后台界面
    public static final String ACTION_TYPE_RES_RECENT = "key_recent";
    //通知栏
    public static final String ACTION_TYPE_RES_SHOW_NOTIC = "key_res_show_notic";
    //模拟点亮屏幕
    public static final String ACTION_TYPE_SCREEN_ON = "key_screen_on";
    //锁屏
    public static final String ACTION_TYPE_RES_LOCK = "sys_lock";
    //调用系统截图
    public static final String ACTION_TYPE_RES_SHORTCUT_SYS = "sys_shortcut";
    //模拟长按电源
    public static final String ACTION_TYPE_RES_LONG_PRESS_POWER = "key_long_power";
    //设备列表_执行动作
    public static final String ACTION_TYPE_REMOTE_RUN = "key_remote_run";
    //设备列表_停止动作
    public static final String ACTION_TYPE_REMOTE_STOP = "key_remote_stop";


    //模拟点击
    public static final String ACTION_TYPE_RES_CLICK = "key_location";
    //模拟双击
    public static final String ACTION_TYPE_RES_DOUBLE_CLICK = "key_double_location";
    //模拟点击n次
    public static final String ACTION_TYPE_RES_CLICK_TIMES = "key_location_time";
    //模拟点击n次通过编辑框
    public static final String ACTION_TYPE_RES_CLICK_TIMES_HAND = "key_location_time_by_hand";
    //随机点击某个区域
    public static final String ACTION_TYPE_RES_CLICK_RECT_TIMES = "key_rect_click";
    //模拟点击图片
    public static final String ACTION_TYPE_RES_CLICK_IMG = "key_shortcut";
    //模拟点击图片(新)
    public static final String ACTION_TYPE_RES_IMG_PICK = "key_img_pick";
    //模拟点击所有图片
    public static final String ACTION_TYPE_RES_CLICK_IMG_ALL = "key_shortcut_all";
    //模拟点击n次图片
    public static final String ACTION_TYPE_RES_CLICK_IMG_TIMES = "key_shortcut_repeat";
    //模拟点击图案(区域)
    public static final String ACTION_TYPE_RES_CLICK_IMG_TIMES_RECT = "key_shortcut_repeat_rect";
    //模拟长按图片
    public static final String ACTION_TYPE_RES_LONG_CLICK_IMG = "long_click_img";
    //模拟拖动图片
    public static final String ACTION_TYPE_RES_DRAP_CLICK_IMG = "drap_img";
    //模拟点长按2秒
    public static final String ACTION_TYPE_RES_LONG_CLICK = "key_long_click";
    //模拟长按n秒
    public static final String ACTION_TYPE_RES_LONG_CLICK_TIMES = "key_long_click_user";
    //模拟点长按n毫秒
    public static final String ACTION_TYPE_RES_LONG_CLICK_TIMES_MS = "key_long_click_user_ms";
    //模拟偏移点击
    public static final String ACTION_TYPE_RES_OFFSET_CLICK = "key_location_offset";
    //点击某个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_ONE = "key_click_text";
    //遍历点击某个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_ONE_ALL = "key_click_text_all";
    //等待点击某个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_WAIT = "key_click_t_wait";
    //等待点击某个文字后双击
    public static final String ACTION_TYPE_RES_CLICK_TEXT_WDB = "key_click_t_wdb";
    //点击第n个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_NUM = "key_click_text_num";
    //按住第n个文字
    public static final String ACTION_TYPE_RES_PRESS_TEXT_NUM = "key_press_text_num";
    //双击某个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_DOUBLE = "key_click_text_double";
    //点最后一个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_LAST = "key_click_t_last";
    //随机点击某个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXTRANDOM = "key_clickrandom";
    //指定区域点击某个文字
    public static final String ACTION_TYPE_RES_CLICK_TEXT_RECT = "key_click_text_rect";

    //点击OCR
    public static final String ACTION_TYPE_RES_CLICK_TEXT_OCR = "key_click_text_ocr";
    //点击OCR(指定区域)
    public static final String ACTION_TYPE_RES_CLICK_TEXT_OCR_RECT = "key_click_text_ocr_rect";



    //模拟复制文字到剪切板
    public static final String ACTION_TYPE_COPY_SCREEN_TEXT = "copy_screen_text";
    //模拟复制文字到剪切板(限定区域)
    public static final String ACTION_TYPE_COPY_RECT_TEXT = "copy_rect_text";
    //模拟复制区域文字到临时变量
    public static final String ACTION_TYPE_COPY_RECT_TO_VIBRATE = "copy_to_vibrary";
    //页面第一个输入框输入临时变量文字
    public static final String ACTION_TYPE_INPUT_VIBRATE = "input_vibrary";
    //模拟长按某个文字
    public static final String ACTION_TYPE_RES_LONG_CLICK_TEXT = "key_long_click_text";
    //模拟长按某个文字（区域）
    public static final String ACTION_TYPE_RES_LONG_CLICK_TEXT_RECT = "key_long_click_text_rect";
    //模拟双指放大手势
    public static final String ACTION_TYPE_RES_SWIP_BIGGER = "key_swipe_bigger";
    //模拟双指缩小手势
    public static final String ACTION_TYPE_RES_SWIP_SMALLER = "key_swipe_smaller";
    //模拟左滑
    public static final String ACTION_TYPE_RES_SWIP_LEFT = "key_swip_left";
    //模拟右滑
    public static final String ACTION_TYPE_RES_SWIP_RIGHT = "key_swip_right";
    //模拟上滑
    public static final String ACTION_TYPE_RES_SWIP_UP = "key_swip_up";
    //模拟下滑
    public static final String ACTION_TYPE_RES_SWIP_DOWN = "key_swip_down";
    //模拟从A滑动到B
    public static final String ACTION_TYPE_RES_SWIP_A_TO_B = "key_swip_to";
    //定制的滑动
    public static final String ACTION_TYPE_RES_SWIPJIAN = "key_swip_ding";
    //模拟滑动加强版
    public static final String ACTION_TYPE_RES_SWIP_PLUS = "key_swip_plus";
    //模拟将A拖动到B
    public static final String ACTION_TYPE_RES_SWIP_DRAP_TO = "key_drap_to";
    //模拟轨迹滑动
    public static final String ACTION_TYPE_RES_SWIP_PATHLISt = "key_path_list";
    //模拟点击多个位置
    public static final String ACTION_TYPE_RES_CLICK_Points = "key_click_points";
    //模拟长按多个位置
    public static final String ACTION_TYPE_RES_LONG_CLICK_Points = "key_long_click_points";



    //此处输入文字
    public static final String ACTION_TYPE_RES_INPUT_TEXT = "key_input";
    //输入法-输入高级版
    public static final String ACTION_TYPE_RES_INPUT_PRO = "key_ipro";
    //输入法-输入电话号码
    public static final String ACTION_TYPE_RES_INPUT_SMS_PHONE = "key_input_sms_phone";
    //此内容复制到剪切板
    public static final String ACTION_TYPE_RES_COPY_NOW = "copy_now";
    //进入直播间
    public static final String ACTION_TYPE_RES_DY = "dy_room";
    //输入http返回结果
    public static final String ACTION_TYPE_RES_INPUT_TEXT_BY_HTTP = "key_input_by_http";
    //输入http返回结果(随机)
    public static final String ACTION_TYPE_RES_INPUT_TEXT_BY_RANDOM = "key_input_by_rp";
    //根据编辑框序号输入
    public static final String ACTION_TYPE_RES_INPUT_TEXT_POSITION = "key_input_by_position";
    //输入文字（根据指定范围）
    public static final String ACTION_TYPE_RES_INPUT_TEXT_RECT = "key_input_by_rect";
    //输入文字（填充表单）
    public static final String ACTION_TYPE_RES_INPUT_TEXT_LIST = "key_input_list";
    //按照文字库顺序输入（用一条删一条）
    public static final String ACTION_TYPE_LIST_INPUT_DEL_TEXT = "list_input_del_text_library";
    //按照文字库顺序输入
    public static final String ACTION_TYPE_LIST_INPUT_TEXT = "list_input_text_library";
    //按照文字库顺序输入0000-9999
    public static final String ACTION_TYPE_LIST_INPUT_TEXT_9999 = "list_input_text_library_9999";
    //输入文本库账号和密码
    public static final String ACTION_TYPE_LIST_INPUT_TEXT_TWO = "list_input_text_library_two";
    //按照文字库顺序输入下一组账号
    public static final String ACTION_TYPE_LIST_INPUT_TEXT_TWO_NEXT = "list_input_text_library_two_next";
    //按照文字库顺序输入（账号和密码,登录和密码）
    public static final String ACTION_TYPE_LIST_INPUT_TEXT_USERNAME = "list_input_text_library_username";
    //随机输入文字库
    public static final String ACTION_TYPE_RANDOM_INPUT_TEXT = "random_input_text_library";
    //输入文字库(可指定编辑框坐标)
    public static final String ACTION_TYPE_RANDOM_INPUT_TEXTXY = "random_input_text_lib_xy";
    //输入指定范围的值
    public static final String ACTION_TYPE_RANDOM_INPUT_MAX_MIN = "random_input_text_max_nin";
    //输入粘贴板文字
    public static final String ACTION_TYPE_PAST_TEXT = "past_text";
    //手机发声音
    public static final String ACTION_TYPE_PHONE_RING = "key_phone_ring";
    //手机播报
    public static final String ACTION_TYPE_PHONE_SPEAK = "key_phone_speak";
    //手机振动
    public static final String ACTION_TYPE_PHONE_VIBRATE = "key_phone_vibrate";
    //手电筒闪烁
    public static final String ACTION_TYPE_PHONE_SHAKE_LIGHT = "key_phone_light_shake";
    //手机报警
    public static final String ACTION_TYPE_PHONE_ALARM = "key_phone_alarm";
    //手机远程控制
    public static final String ACTION_TYPE_PHONE_REMOTE = "key_phone_remote";


    //偏移点击某个文字(区域)
    public static final String ACTION_TYPE_CLICK_TEXT_OFFSET_RECT = "click_text_offset_rect";
    //偏移点击某个文字
    public static final String ACTION_TYPE_CLICK_TEXT_OFFSET = "click_text_offset";
    //偏移点击图片
    public static final String ACTION_TYPE_CLICK_IMG_OFFSET = "click_img_offset";
    //点击百分比
    public static final String ACTION_CLICK_PERCENT_XY = "new_clic_percent";
    //点击坐标
    public static final String ACTION_CLICK_XY = "new_click_xy";



    //暂停当前任务的自动化
    public static final String ACTION_TYPE_PAUSE_AUTO = "key_pause_now_auto";
    //恢复当前任务的自动化
    public static final String ACTION_TYPE_REUSME_AUTO = "key_resume_now_auto";
    //停止当前任务的自动化
    public static final String ACTION_TYPE_STOP_AUTO = "key_stop_now_auto";


    /**
     * Keys for the gestures and hardware keys that BindFloatEnum can bind an action to; each
     * BindFloatEnum constant stores one of these as its type. BIND_CLICK holds the same text as
     * TRIGGER_HAND, so an equals check on the value alone cannot tell a float-ball click binding
     * from a hand trigger.
     */
    public static final String BIND_LEFT = "left";
    public static final String BIND_RIGHT = "right";
    public static final String BIND_UP = "up";
    public static final String BIND_DOWN = "down";
    public static final String BIND_CLICK = "click";
    public static final String BIND_SHAKE = "shake";
    /**
     * The text in quotes is the key that getType returns and callers compare, so renaming the
     * constant is harmless but editing the literal changes the key itself.
     */
    public static final String BIND_VOLUME_UP = "vlume_up";
    public static final String BIND_VOLUME_DOWN = "vlume_down";
    public static final String BIND_VOLUME_UP_LONG = "vlume_up_long";
    public static final String BIND_VOLUME_DOWN_LONG = "vlume_down_long";
    public static final String BIND_LONG_BACK = "long_back";
    public static final String BIND_LONG_HOME = "long_home";
    public static final String BIND_LONG_RECNET = "long_recent";
    /**
     * The last three bind keys belong to the BindFloatEnum entries that set showHelp to true and
     * carry a help image and step-by-step help text.
     */
    public static final String BIND_AS_BUTTON = "as_button";
    public static final String BIND_SHORT_CUT = "bind_shortcut";
    public static final String BIND_ICON = "bind_icon";


    //关闭飞行
    public static final String ACTION_TYPE_FLY_CLOSE = "setting_fly_close";
    //开启飞行
    public static final String ACTION_TYPE_FLY_OPEN = "setting_fly_open";

    //静音模式
    public static final String ACTION_TYPE_PHONE_SCENE_QUEIT = "setting_queit";
    //正常情景模式
    public static final String ACTION_TYPE_PHONE_SCENE_STANDARD = "setting_standard";
    //振动情景模式
    public static final String ACTION_TYPE_PHONE_SCENE_VIBRATE = "setting_vibrate";

    //打开WiFi
    public static final String ACTION_TYPE_SYSTEM_WIFI_ON = "setting_wifi_on";
    //关闭wifi
    public static final String ACTION_TYPE_SYSTEM_WIFI_OFF = "setting_wifi_off";
    //开启蓝牙
    public static final String ACTION_TYPE_SYSTEM_BLUETOOTH_ON = "setting_blue_on";
    //关闭蓝牙
    public static final String ACTION_TYPE_SYSTEM_BLUETOOTH_OFF = "setting_blue_off";
    //开启闪光灯
    public static final String ACTION_TYPE_SYSTEM_LED_ON = "setting_led_on";
    //关闭闪光灯
    public static final String ACTION_TYPE_SYSTEM_LED_OFF = "setting_led_off";
    //开启通知栏
    public static final String ACTION_TYPE_NOTICE_OPEN = "setting_notic_open";
    //关闭通知栏
    public static final String ACTION_TYPE_NOTICE_CLOSE = "setting_notic_close";
    //开启流量
    public static final String ACTION_TYPE_GPRS_OPEN = "setting_gprs_open";
    //关闭流量
    public static final String ACTION_TYPE_GPRS_CLOSE = "setting_gprs_close";
    //开启GPS
    public static final String ACTION_TYPE_GPS_OPEN = "setting_gps_open";
    //关闭GPS
    public static final String ACTION_TYPE_GPS_CLOSE = "setting_gps_close";
    //开启NFC
    public static final String ACTION_TYPE_NFC_OPEN = "setting_nfc_open";
    //关闭NFC
    public static final String ACTION_TYPE_NFC_CLOSE = "setting_nfc_close";


    /**
     * Keys from here to ACTION_TYPE_GO_DEVELOP_SETTING share the setting_ prefix with the toggles
     * above, but nothing shown reads the prefix; each key is matched only as a whole string.
     */
    public static final String ACTION_TYPE_UNINSTALL_APP = "setting_uninstall_app";



    /**
     * ACTION_TYPE_SCREEN_OFF, ACTION_TYPE_SET_VOLUME and ACTION_TYPE_SET_SCREEN back the
     * System_screen_off, System_set_volume and System_set_screen entries, all three of which have
     * isVip and isAs false.
     */
    public static final String ACTION_TYPE_SCREEN_OFF = "setting_set_screen_off";
    public static final String ACTION_TYPE_SET_VOLUME = "setting_set_volume";
    public static final String ACTION_TYPE_SET_SCREEN = "setting_set_screen";

    /**
     * Backs Other_View, the one entry in the run-control group of ActionEnum that sets isAs true.
     */
    public static final String ACTION_TYPE_SHOW_VIEW = "show_view";


    /**
     * Keys for jumping to system settings screens. ACTION_TYPE_GO_TIF backs System_goto_tif, whose
     * label names the storage screen, and its literal is setting_save.
     */
    public static final String ACTION_TYPE_GO_SYSTEMSETTING = "setting_system";
    public static final String ACTION_TYPE_GO_TIF = "setting_save";
    public static final String ACTION_TYPE_GO_WIFI_SETTING = "setting_set_wifi";
    public static final String ACTION_TYPE_GO_APP_SETTING = "setting_app";
    public static final String ACTION_TYPE_GO_AS_SETTING = "setting_app_as";
    public static final String ACTION_TYPE_GO_FLY_SETTING = "setting_app_fly";
    public static final String ACTION_TYPE_GO_DEVELOP_SETTING = "setting_app_devlop";


    /**
     * Keys for clicking elements by id. The _HAND variants back entries whose help text asks the
     * user to type the id after viewing all controls, while VIEW_CLICK and VIEW_CLICK_OFFSET back
     * entries where the control is picked directly.
     */
    public static final String ACTION_TYPE_VIEW_CLICK = "view_clickid_normal";
    public static final String ACTION_TYPE_VIEW_OFFSET_CLICK = "view_clickid_offset";
    public static final String ACTION_TYPE_VIEW_CLICK_HAND = "view_clickid_normal_hand";
    public static final String ACTION_TYPE_VIEW_CLICK_NUM = "view_clickid_normal_num";
    public static final String ACTION_TYPE_VIEW_CLICK_ALL = "view_clickid_normal_all";
    public static final String ACTION_TYPE_VIEW_CLICK_ALL_HAND = "view_clickid_normal_hand_all";

    /**
     * The long-click, check, uncheck and input keys back VIEW_LONG_CLICK, VIEW_CHECKED,
     * VIEW_UNCHECKED and VIEW_INPUT, each flagged isVip and isAs true.
     */
    public static final String ACTION_TYPE_VIEW_LONG_CLICK = "view_long_click_normal";
    public static final String ACTION_TYPE_VIEW_CHECK = "view_checked";
    public static final String ACTION_TYPE_VIEW_UNCHECK = "view_uncheck";
    public static final String ACTION_TYPE_VIEW_INPUT = "view_input";
    /**
     * Id-presence checks; the _WAIT forms back entries whose help text says they hold off running
     * their action until the element appears, instead of testing once.
     */
    public static final String ACTION_TYPE_VIEW_FIND_ID = "view_find_id";
    public static final String ACTION_TYPE_VIEW_FIND_ID_HAND = "view_find_id_hand";
    public static final String ACTION_TYPE_VIEW_FIND_ID_WAIT_HAND = "view_find_id_wait_hand";
    public static final String ACTION_TYPE_VIEW_FIND_ID_WAIT = "view_find_id_wait";
    public static final String ACTION_TYPE_VIEW_WAIT_AND_CLICK_ID = "view_w_a_id";//等待后点击
    public static final String ACTION_TYPE_VIEW_WAIT_ACTIVITY = "view_w_activity";//等待activity

    /**
     * Keys for comparing a chosen element's text, description or checked state; VIEW_FIND_TEXT and
     * VIEW_FIND_DES back entries that compare the element's current text or description against a
     * target.
     */
    public static final String ACTION_TYPE_VIEW_FIND_TEXT = "view_find_id_text";
    public static final String ACTION_TYPE_VIEW_FIND_TEXT_WAIT = "view_find_id_text_wait";
    public static final String ACTION_TYPE_VIEW_FIND_TEXT_WMS = "view_find_id_text_wms";
    public static final String ACTION_TYPE_VIEW_FIND_DES = "view_find_id_des";
    public static final String ACTION_TYPE_VIEW_FIND_CHECKED = "view_find_id_check";
    //包名
    public static final String ACTION_TYPE_VIEW_FIND_PACKNAME = "view_find_packname";
    //判断activity
    public static final String ACTION_TYPE_VIEW_FIND_ACTIVITY = "view_find_activity";


    public static final String ACTION_TYPE_VIEW_CHECK_INSIGN_LISTVIEW = "view_checked_insign";
    public static final String ACTION_TYPE_VIEW_UNCHECK_INSIGN_LISTVIEW = "view_uncheck_insign";
    public static final String ACTION_TYPE_VIEW_CLICK_INSIGN_LISTVIEW = "view_clickid_insign";
    public static final String ACTION_TYPE_VIEW_INPUT_INSIGN_LISTVIEW = "view_input_insign";
    public static final String ACTION_TYPE_VIEW_LONG_CLICK_INSIGN_LISTVIEW = "view_long_click_insign";
    public static final String ACTION_TYPE_VIEW_LISTVIEW = "view_list";
    /**
     * Backs VIEW_FIND_CHANGE, the only VIEW_ entry in ActionEnum with isVip false.
     */
    public static final String ACTION_TYPE_VIEW_FIND_CHANGE = "view_find_id_change";

    /**
     * Backs VIEW_ALL, whose entry lists every element on the current page.
     */
    public static final String ACTION_TYPE_VIEW_ALL = "view_all";


    /**
     * Integer run-control codes, separate from the string action keys. They run consecutively from
     * 101 to 109 with no gaps or repeats, so a new code must take a value outside that range to
     * stay distinct in any equality or switch check.
     */
    public static final int DOAUTO_TYPE_START = 101;
    public static final int DOAUTO_TYPE_PAUSE = 102;
    public static final int DOAUTO_TYPE_RESUME = 103;
    public static final int DOAUTO_TYPE_STOP = 104;
    public static final int DOAUTO_TYPE_START_ACTION = 105;
    public static final int DOAUTO_TYPE_GOTO = 106;
    public static final int DOAUTO_TYPE_START_FROM_REPEAT = 107;
    public static final int DOAUTO_TYPE_START_FROM_NUM = 108;
    public static final int DOAUTO_TYPE_START_ACTIONList = 109;


    /**
     * Condition keys for time ranges, combined logic, several simultaneous conditions and random
     * actions; each backs an ActionEnum entry flagged isVip true and isAs false.
     */
    public static final String ACTION_TYPE_IF_TIME = "if_action_time";
    public static final String ACTION_TYPE_IF_LOGIC = "if_action_logic";
    public static final String ACTION_TYPE_IF_SAME_TIME = "if_action_same_time";
    public static final String ACTION_TYPE_IF_RAMDOM_ACTION = "if_action_random";

    /**
     * Backs If_wait, whose help text says it waits until its condition holds and then runs the
     * target once.
     */
    public static final String ACTION_TYPE_IF_WAIT = "if_action_wait";

    /**
     * Loop and jump keys behind If_for, If_for_plus, If_for_random, If_for_break, If_while,
     * If_goto and If_plus_goto. According to their help text the two goto entries differ in how
     * the target is chosen: If_goto by position in the list, If_plus_goto by action index.
     */
    public static final String ACTION_TYPE_IF_FOR = "if_action_for";
    public static final String ACTION_TYPE_IF_FOR_PLUS = "if_action_for_plus";
    public static final String ACTION_TYPE_IF_FOR_RANDOM = "if_action_for_random";
    public static final String ACTION_TYPE_IF_FOR_BREAK = "if_action_for_break";
    public static final String ACTION_TYPE_IF_WHILE = "if_action_while";
    public static final String ACTION_TYPE_IF_GOTO = "if_action_goto";
    public static final String ACTION_TYPE_IF_PLUS_GOTO = "if_action_plus_goto";




    /**
     * Colour checks over a region: this key backs the multi-point check, while
     * ACTION_TYPE_IF_COLOR_RECT a few lines down backs the single-point one.
     */
    public static final String ACTION_TYPE_IF_COLOR_MORE = "if_action_color_more";
    /**
     * Backs If_num_android, the native-text number comparison; its OCR counterpart is
     * ACTION_TYPE_IF_BIG.
     */
    public static final String ACTION_TYPE_IF_BIG_ANDROID = "if_big_normal";


    public static final String ACTION_TYPE_IF_COLOR_RECT = "if_action_color_rect";


    //触发器
    public static final String TRIGGER_HAND = "click";
    /**
     * No ActionEnum entry has any of these trigger values as its type, so findActionName returns
     * an empty label if handed one of them.
     */
    public static final String TRIGGER_NOTIC_OPEN = "notic";
    public static final String TRIGGER_NOTIC_NOW = "notic_now";
    public static final String TRIGGER_TIME = "time";
    public static final String TRIGGER_SCREEN_TEXT = "screen";




    //特殊处理的默认自动化
    public static final String AUTO_ID_SHAKE = "20191125000002";//摇晃
    /**
     * Fixed ids for the default automations that get special handling. The three values differ
     * only in their last digit, so any equality check against them needs the full string.
     */
    public static final String AUTO_ID_KEY = "20191125000003";//按键
    public static final String AUTO_ID_DIRECT = "20191125000001";//方向


    /**
     * Screen-content checks, paired where both a native-text and an OCR form exist:
     * ACTION_TYPE_IF_TEXT backs If_text_full and ACTION_TYPE_IF_TEXT_OCR backs If_text_full_ocr,
     * whose help texts mark them as fast and slow respectively.
     */
    public static final String ACTION_TYPE_IF_TEXT = "if_action_text";
    public static final String ACTION_TYPE_IF_TEXT_OCR = "if_action_text_ocr";
    public static final String ACTION_TYPE_IF_TEXT_RECT = "if_action_text_rect";
    public static final String ACTION_TYPE_IF_TEXT_RECT_OCR = "if_action_text_rect_ocr";
    /**
     * Backs If_text_num, which counts how often the target text appears in an area and branches on
     * that count.
     */
    public static final String ACTION_TYPE_IF_TEXT_NUM = "if_action_text_num";
    public static final String ACTION_TYPE_IF_IMG = "if_action_pic";
    public static final String ACTION_TYPE_IF_IMG_RECT = "if_action_pic_rect";
    /**
     * Backs If_num, the OCR-based number comparison that pairs with the native-text
     * ACTION_TYPE_IF_BIG_ANDROID.
     */
    public static final String ACTION_TYPE_IF_BIG = "if_action_big";
    /**
     * ACTION_TYPE_IF_COLOR checks one point, while ACTION_TYPE_IF_COLOR_SCREEN searches the whole
     * screen for the target colour.
     */
    public static final String ACTION_TYPE_IF_COLOR = "if_action_color";
    public static final String ACTION_TYPE_IF_COLOR_SCREEN = "if_action_color_screen";


    /**
     * Wait-style checks. Their entries' help text says they run the A action as soon as the image
     * or text appears and the B action once the wait times out.
     */
    public static final String ACTION_TYPE_IF_WAIT_IMG = "if_action_wait_img";
    public static final String ACTION_TYPE_IF_WAIT_TEXT = "if_action_wait_text";

    //判断是否包含一个字符
    public static final String ACTION_TYPE_IF_STR_CONTAIN = "if_action_str_contain";
    //判断以什么开头
    public static final String ACTION_TYPE_IF_STR_START = "if_action_str_start";
    //判断以什么结尾
    public static final String ACTION_TYPE_IF_STR_END = "if_action_str_end";
    //判断字符串位数
    public static final String ACTION_TYPE_IF_STR_LENGTH = "if_action_str_length";


    public static final String ACTION_TYPE_IF_WAIT_TMS = "if_action_wait_tms";

    //检测屏幕时间变量、中断屏幕时间等待
    public static final String ACTION_JUDGE_SCREEN_TIME = "judge_screen_time";
    /**
     * Backs If_screen_break, whose help text says it ends the wait started through the
     * ACTION_JUDGE_SCREEN_TIME check.
     */
    public static final String ACTION_JUDGE_BREAK = "judge_break";



    /**
     * Operator words for combining conditions; the values are lowercase, unlike the SIGN_ values,
     * which are upper case.
     */
    public static final String LogicType_AND = "and";
    public static final String LogicType_OR = "or";
    public static final String LogicType_NOT = "not";

    /**
     * Both fields hold the same text, so either one compares equal to a value produced from the
     * other.
     */
    public static final String REGIST_UNSIGN = "WrongSign";
    public static final String REGIST_UNSIGN_ID = "WrongSign";


    //等于
    public static final String SIGN_EQUAL = "SIGN_EQUAL";
    /**
     * Comparison signs. Each value spells out exactly its own constant name, including SIGN_SAMLL
     * and SIGN_SMAL_AND_EQUAL, so stored sign text reads back as the identifier that produced it.
     */
    public static final String SIGN_NOT_EQUAL = "SIGN_NOT_EQUAL";
    //大于
    public static final String SIGN_BIG = "SIGN_BIG";
    public static final String SIGN_BIG_AND_EQUAL = "SIGN_BIG_AND_EQUAL";
    public static final String SIGN_SAMLL = "SIGN_SAMLL";
    public static final String SIGN_SMAL_AND_EQUAL = "SIGN_SMAL_AND_EQUAL";

    /**
     * Scan modes; as with the SIGN_ keys, each value equals its constant name.
     */
    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";
    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";


    //变量
    public static final String ACTION_VARIABLE_SET_TEXT_STRING = "vib_set_text_str";
    /**
     * Variable-setting keys. SET_TEXT_STRING, SET_TEXT_INT, SET_IMG, SET_TEXT_XY and SET_IMG_XY
     * back entries that capture text, a number, an image or a centre coordinate into a temporary
     * variable, each flagged isVip true and isAs false.
     */
    public static final String ACTION_VARIABLE_SET_TEXT_STRING_ANDROID = "vib_set_text_str_android";
    public static final String ACTION_VARIABLE_SET_TEXT_INT = "vib_set_text_int";
    public static final String ACTION_VARIABLE_SET_IMG = "vib_set_img";
    public static final String ACTION_VARIABLE_SET_TEXT_XY = "vib_set_text_xy";
    public static final String ACTION_VARIABLE_SET_IMG_XY = "vib_set_img_xy";

    /**
     * Keys that consume a variable set earlier: type its text, click its text, image or
     * coordinate, or use a number as the run count. Their entries appear in ActionEnum under the
     * VARIABLE_USE_ names.
     */
    public static final String ACTION_VARIABLE_USE_TEXT_INPUT = "vib_use_text_input";
    public static final String ACTION_VARIABLE_USE_TEXT_CLICK = "vib_use_text_click";
    public static final String ACTION_VARIABLE_USE_IMG_CLICK = "vib_use_img_click";
    public static final String ACTION_VARIABLE_USE_XY_CLICK = "vib_use_xy_click";
    public static final String ACTION_VARIABLE_USE_IMG_IF = "vib_use_img_if";
    public static final String ACTION_VARIABLE_USE_INT_TIME = "vib_use_int_time";




    //组合动作
    public static final String GROUP_UNCLOCK = "g_unlock";//解锁组
    /**
     * Keys for multi-step group actions; their entries are Group_UnLock and the three Group_Wx_
     * entries, all flagged isVip and isAs true.
     */
    public static final String GROUP_WX_MSG = "g_wx_msg";//发送微信信息
    public static final String GROUP_WX_VOICE = "g_wx_voice";//发起微信语音
    public static final String GROUP_WX_VIDEO = "g_wx_video";//发起微信视频

    //根据指令类型获取指令显示名称
    public static String findActionName(String type) {
        // Scans the constants in declaration order and returns at the first entry whose type
        // equals the key. With ACTION_TYPE_RES_SWIP_LEFT, for example, the loop passes the click
        // entries, reaches Swipe_left and returns its name. If two entries ever shared a type,
        // only the earlier one could be reached.
        for (ActionEnum action : ActionEnum.values()) {
            // Each of the first four checks pairs a key test with a type match, so it fires only
            // on the one entry that carries that key, and only then replaces the plain name with a
            // looked-up label. The app keys pass MyApp's shared context and the matched entry's
            // detail text to ApplicationInfoUtil.findApp and return whatever label it gives.
            if (type.equals(ACTION_TYPE_OPEN_APP_NEW) && type.equals(action.getType())) {
                return ApplicationInfoUtil.findApp(MyApp.getContext(), action.getDetail());
            }
            if (type.equals(ACTION_TYPE_CLOSE_APP) && type.equals(action.getType())) {
                return ApplicationInfoUtil.findApp(MyApp.getContext(), action.getDetail());
            }
            if (type.equals(ACTION_TYPE_MANAGER_APP) && type.equals(action.getType())) {
                return ApplicationInfoUtil.findApp(MyApp.getContext(), action.getDetail());
            }
            // For the nested-automation key the label comes from the database: AutoBeanSqlUtil's
            // shared instance searches by the matched entry's detail, and the automation's own
            // name is returned when a row is found.
            if (type.equals(ACTION_TYPE_DO_INSIGN_AUTO) && type.equals(action.getType())) {
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(action.getDetail());
                if (autoBean != null) {
                    return autoBean.getAutoName();
                } else {
                    // A missing automation yields an empty label rather than the entry's name, so
                    // callers cannot tell it apart from an unknown key.
                    return "";
                }
            }
            // type is the receiver of equals, so a null type throws at the first comparison.
            if (type.equals(action.getType())) {
                // Every key that is not special-cased falls through to the entry's name, read
                // through getName, so a value set with setName at runtime is what callers see.
                return action.getName();
            }
        }
        // Reached when no entry's type equals the key, for instance for the trigger keys; this
        // path returns an empty string, not null.
        return "";
    }

    //指令分组类型
    public enum TypeGroup {
        /**
         * Grouping categories for actions. Java assigns ordinal() by declaration position, so
         * inserting a constant shifts the ordinals of every later one; name() returns each
         * identifier exactly as written, mixed case included.
         */
        CLICK, SWIPE, TEXT, IMG, Action, Group, IF, AUTO, SYSTEM, APP, TOOL, OTHER, VARIABLE, VIEW
    }


    /**
     * Describes each bindable trigger with its bind key, a label, a detail string, a drawable, a
     * help flag, a help drawable and help text. The first twelve constants set showHelp false and
     * pass 0 and empty text for the help fields; only the last three carry help content.
     */
    public enum BindFloatEnum {
        F_CLICK(BIND_CLICK, "单击悬浮球", "", R.drawable.click01, false, 0, ""),
        F_LEFT(BIND_LEFT, "左滑悬浮球", "", R.drawable.direct_left, false, 0, ""),
        F_RIGHT(BIND_RIGHT, "右滑悬浮球", "", R.drawable.direct_right, false, 0, ""),
        F_UPK(BIND_UP, "上滑悬浮球", "", R.drawable.direct_up, false, 0, ""),
        F_DOWN(BIND_DOWN, "下滑悬浮球", "", R.drawable.direct_down, false, 0, ""),
        k_VOLUME_UP(BIND_VOLUME_UP, "短按音量+", "", R.drawable.add_volume, false, 0, ""),
        K_VOLUME_DOWN(BIND_VOLUME_DOWN, "短按音量-", "", R.drawable.cutdown_volume, false, 0, ""),
        K_VOLUME_UP_LONG(BIND_VOLUME_UP_LONG, "长按音量+", "", R.drawable.add_volume, false, 0, ""),
        K_VOLUME_DOWN_LONG(BIND_VOLUME_DOWN_LONG, "长按音量-", "", R.drawable.cutdown_volume, false, 0, ""),
        K_LONG_BACK(BIND_LONG_BACK, "长按返回键", "", R.drawable.key_back, false, 0, ""),
        K_LONG_HOME(BIND_LONG_HOME, "长按Home键", "", R.drawable.key_home, false, 0, ""),
        K_LONG_RECNET(BIND_LONG_RECNET, "长按任务键", "", R.drawable.key_task, false, 0, ""),


        /**
         * The help text holds numbered steps separated by \n line breaks, and helpImg names a
         * drawable separate from img.
         */
        K_AS_BUTTON(BIND_AS_BUTTON, "无障碍小人", "", R.drawable.as_bt, true, R.drawable.ticon_people, "1.无障碍需要开启；\n2.右下角会显示无障碍小人；\n3.点击此图标可以触发动作执行"),
        K_SHORT_CUT(BIND_SHORT_CUT, "通知栏快捷图标", "", R.drawable.bind_kuai, true, R.drawable.shortcut_bg, "1.下拉手机状态栏；\n2.找到免ROOT自动化助手；\n3.将图标移动到合适位置；\n4.使用时点击此图标即可"),
        K_ICON(BIND_ICON, "长按应用图标", "", R.drawable.t_bind, true, R.drawable.ticon_bg, "1.返回手机桌面；\n2.找到免ROOT自动化助手；\n3.长按应用图标，点击绑定的动作即可");


        /**
         * The fields are not final, so each setter below rewrites the single shared constant for
         * every reader in the process, not a copy.
         */
        private String type;
        private String name;
        private String detail;

        private int img;
        private boolean showHelp;
        private int helpImg;
        private String helpText;

        /**
         * Argument order is type, name, detail, img, showHelp, helpImg, helpText. ActionEnum's
         * constructor puts detail last instead, so an entry copied between the two enums must be
         * reordered.
         */
        BindFloatEnum(String type, String name, String detail, int img, boolean showHelp, int helpImg, String helpText) {
            this.type = type;
            this.name = name;
            this.detail = detail;
            this.img = img;
            this.showHelp = showHelp;
            this.helpImg = helpImg;
            this.helpText = helpText;
        }

        /**
         * Returns one of the BIND_ keys, the value a binding is matched on.
         */
        public String getType() {
            return type;
        }

        /**
         * Changing a constant's type here changes what every later getType call returns, so
         * comparing getType against the constant's original BIND_ key would no longer match.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        /**
         * Like the other setters, this mutates the shared constant; the new label stays until it
         * is set again.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Drawable resource id from the generated R class. Several constants share one; for
         * example, both volume-up bindings use R.drawable.add_volume.
         */
        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        /**
         * True only for K_AS_BUTTON, K_SHORT_CUT and K_ICON as declared, which are also the only
         * constants given a non-zero helpImg argument and non-empty helpText.
         */
        public boolean isShowHelp() {
            return showHelp;
        }

        public void setShowHelp(boolean showHelp) {
            this.showHelp = showHelp;
        }

        public int getHelpImg() {
            return helpImg;
        }

        public void setHelpImg(int helpImg) {
            this.helpImg = helpImg;
        }

        public String getHelpText() {
            return helpText;
        }

        public void setHelpText(String helpText) {
            this.helpText = helpText;
        }
    }

    //指令  类型 名称 图片 鉴权 无障碍 备注
    public enum ActionEnum {
        /**
         * Each constant passes type, name, drawable, isVip, isAs and detail, in that order.
         * values() returns the constants in this declaration order, which is also the order
         * findActionName scans, so the click entries here are checked first.
         */
        Click_one(ACTION_TYPE_RES_CLICK, "模拟点击此位置", R.drawable.click01, false, true, "瞄准点所在位置的中心点"),
        Click_offset_xy(ACTION_TYPE_RES_OFFSET_CLICK, "模拟点击此位置，支持随机偏移", R.drawable.click01, false, true, "瞄准点所在位置的中心点，可以设置随机偏移"),
        Click_new_xy(ACTION_CLICK_XY, "模拟点击某个坐标", R.drawable.click01, false, true, "手动输入x和y坐标"),
        /**
         * The help text of Click_new_percent defines its two numbers as percentages measured from
         * the left and top edges, not as pixel coordinates.
         */
        Click_new_percent(ACTION_CLICK_PERCENT_XY, "模拟点击屏幕百分比", R.drawable.click01, false, true, "离屏幕左边:x%，离屏幕顶部:y%"),

        /**
         * click_n_times and the rect, timed long-press and multi-point entries set isVip true,
         * while single click, offset, coordinate, percent, double click and the two-second press
         * set it false; every click entry has isAs true.
         */
        click_n_times(ACTION_TYPE_RES_CLICK_TIMES, "模拟点击此位置n次", R.drawable.click_bg_time, true, true, ""),

        Click_double(ACTION_TYPE_RES_DOUBLE_CLICK, "模拟双击此位置", R.drawable.click02, false, true, ""),

        Click_rect_n_times(ACTION_TYPE_RES_CLICK_RECT_TIMES, "随机点击某个区域", R.drawable.click_bg_rect, true, true, ""),

        Click_press(ACTION_TYPE_RES_LONG_CLICK, "模拟长按2秒", R.drawable.click02, false, true, ""),
        Click_press_n_times(ACTION_TYPE_RES_LONG_CLICK_TIMES, "模拟长按n秒", R.drawable.click02, true, true, ""),
        Click_press_n_times_ms(ACTION_TYPE_RES_LONG_CLICK_TIMES_MS, "模拟长按n毫秒", R.drawable.click02, true, true, ""),
        Click_points(ACTION_TYPE_RES_CLICK_Points, "同时点击多个点", R.drawable.click_bg_time, true, true, ""),
        Click_press_points(ACTION_TYPE_RES_LONG_CLICK_Points, "同时按住多个点", R.drawable.click02, true, true, ""),

        //Swipe 滑动
        Swipe_left(ACTION_TYPE_RES_SWIP_LEFT, "模拟左滑", R.drawable.swipe_left, false, true, ""),
        /**
         * Every swipe entry sets isAs true. The four directional swipes and the A-to-B, custom and
         * enhanced swipes set isVip false, while drag, path, pinch-out and pinch-in set it true.
         */
        Swipe_right(ACTION_TYPE_RES_SWIP_RIGHT, "模拟右滑", R.drawable.swipe_right, false, true, ""),
        Swipe_up(ACTION_TYPE_RES_SWIP_UP, "模拟上滑", R.drawable.swipe_up, false, true, ""),
        Swipe_down(ACTION_TYPE_RES_SWIP_DOWN, "模拟下滑", R.drawable.swipe_down, false, true, ""),
        /**
         * Swipe_to, Swipe_ding and Swipe_plus share the swipe_to drawable, so the icon alone does
         * not identify which of them a stored action is; only the type key does.
         */
        Swipe_to(ACTION_TYPE_RES_SWIP_A_TO_B, "模拟从A滑动到B", R.drawable.swipe_to, false, true, "用于自己定义滑动的路径"),
        Swipe_ding(ACTION_TYPE_RES_SWIPJIAN, "定制滑动", R.drawable.swipe_to, false, true, "定制的滑动动作"),
        Swipe_plus(ACTION_TYPE_RES_SWIP_PLUS, "模拟滑动加强版", R.drawable.swipe_to, false, true, "用于自己定义滑动的路径"),
        Swipe_drap(ACTION_TYPE_RES_SWIP_DRAP_TO, "模拟将A拖动到B", R.drawable.drap_to, true, true, "如：拖动图标A到位置B"),
        Swipe_pathlist(ACTION_TYPE_RES_SWIP_PATHLISt, "根据某个路径滑动", R.drawable.swipe_path, true, true, "如：依次从A点——B点——C点滑动"),
        Swipe_bigger(ACTION_TYPE_RES_SWIP_BIGGER, "双手放大手势", R.drawable.swipe_big, true, true, "模拟双指放大手势"),
        Swipe_smaller(ACTION_TYPE_RES_SWIP_SMALLER, "双手缩小手势", R.drawable.swipe_small, true, true, "模拟双指缩小手势"),

        //Text模拟
        Text_click_one(ACTION_TYPE_RES_CLICK_TEXT_ONE, "点击某个文字", R.drawable.icon_text, false, true, "识别快，针对Android原生文字！"),
        /**
         * Text entries come in pairs where both a native-text and an OCR form exist, such as
         * Text_click_one and Text_click_ocr; only the type key distinguishes the two forms.
         */
        Text_click_double(ACTION_TYPE_RES_CLICK_TEXT_DOUBLE, "双击某个文字", R.drawable.icon_text, false, true, "识别快，针对Android原生文字！"),
        Text_click_twait(ACTION_TYPE_RES_CLICK_TEXT_WAIT, "等待文字出现后点击", R.drawable.icon_text, true, true, "等待某个文字出现后马上点击，针对Android原生文字，支持设置超时时间！"),
        Text_click_twdb(ACTION_TYPE_RES_CLICK_TEXT_WDB, "等待文字出现后双击", R.drawable.icon_text, true, true, "等待某个文字出现后马上点击，针对Android原生文字，支持设置超时时间！"),
        Text_click_one_all(ACTION_TYPE_RES_CLICK_TEXT_ONE_ALL, "遍历点击某个文字", R.drawable.icon_text, false, true, "针对Android原生文字。会查找当前页面所有的目标文字，并依次点击。"),

        Text_click_num(ACTION_TYPE_RES_CLICK_TEXT_NUM, "点击第n个文字", R.drawable.icon_text, true, true, "如果有多个相同文字，点击第n个，从下标0开始，针对Android原生文字，"),
        Text_press_num(ACTION_TYPE_RES_PRESS_TEXT_NUM, "长按第n个文字", R.drawable.icon_text, true, true, "如果有多个相同文字，长按第n个，从下标0开始，针对Android原生文字，"),

        Text_click_last(ACTION_TYPE_RES_CLICK_TEXT_LAST, "点击最后一个文字", R.drawable.icon_text, true, true, "如果有相同文字，则点击最后一个。识别快，针对Android原生文字！"),
        Text_clickrandom(ACTION_TYPE_RES_CLICK_TEXTRANDOM, "点击某个文字（随机版）", R.drawable.icon_text, false, true, "针对Android原生文字。出现多个，会随机点击一个"),
        Text_click_ocr(ACTION_TYPE_RES_CLICK_TEXT_OCR, "点击某个文字(加强版)", R.drawable.icon_text, true, true, "识别慢，针对图片和网页文字！"),
        Text_click_rect(ACTION_TYPE_RES_CLICK_TEXT_RECT, "点击某个文字(指定区域）", R.drawable.icon_text, false, true, ""),
        Text_click_ocr_rect(ACTION_TYPE_RES_CLICK_TEXT_OCR_RECT, "点击某个文字加强版(指定区域)", R.drawable.icon_text, true, true, ""),
        Text_click_offset(ACTION_TYPE_CLICK_TEXT_OFFSET, "偏移点击某个文字", R.drawable.icon_text, false, true, "如：文字x坐标为100，如果x偏移量设置为50，则点击的x坐标为150"),
        Text_click_offset_rect(ACTION_TYPE_CLICK_TEXT_OFFSET_RECT, "偏移点击某个文字(区域)", R.drawable.icon_text, false, true, "如：文字x坐标为100，如果x偏移量设置为50，则点击的x坐标为150"),
        Text_press(ACTION_TYPE_RES_LONG_CLICK_TEXT, "长按某个文字", R.drawable.icon_text, false, true, ""),


        Text_press_rect(ACTION_TYPE_RES_LONG_CLICK_TEXT_RECT, "长按某个文字（区域）", R.drawable.icon_text, false, true, ""),
        /**
         * Among the text entries, only the copy entries here, Text_copy_rect_to_vibrary,
         * Text_copy_screen and Text_copy_rect, together with Text_copy_now and Text_dy_room below,
         * set isAs false.
         */
        Text_copy_rect_to_vibrary(ACTION_TYPE_COPY_RECT_TO_VIBRATE, "复制区域文字到临时变量", R.drawable.icon_text, false, false, "解决Android10后无法输入剪切板内容问题"),
        Text_input_vibrary(ACTION_TYPE_INPUT_VIBRATE, "页面第一个输入框输入临时变量文字", R.drawable.icon_text, false, true, "解决Android10后无法输入剪切板内容问题"),
        Text_copy_screen(ACTION_TYPE_COPY_SCREEN_TEXT, "复制屏幕文字到剪切板", R.drawable.icon_text, true, false, ""),
        Text_copy_rect(ACTION_TYPE_COPY_RECT_TEXT, "复制区域文字到剪切板", R.drawable.icon_text, false, false, ""),

        Text_input_pro(ACTION_TYPE_RES_INPUT_PRO, "输入文字(加强版)", R.drawable.icon_text, false, true, "可选择第几个框，是否覆盖已有文字"),
        Text_input_xy(ACTION_TYPE_RES_INPUT_TEXT, "此处输入文字", R.drawable.icon_text, false, true, "根据编辑框XY坐标输入"),
        Text_copy_now(ACTION_TYPE_RES_COPY_NOW, "此内容复制到剪切板", R.drawable.copy, false, false, ""),
        Text_dy_room(ACTION_TYPE_RES_DY, "进入直播间", R.drawable.live, false, false, "输入房间号即可"),
        Text_input_xy_by_random(ACTION_TYPE_RES_INPUT_TEXT_BY_RANDOM, "输入http返回结果(随机版)", R.drawable.http, false, true, "第一个编辑框输入"),
        Text_input_xy_by_http(ACTION_TYPE_RES_INPUT_TEXT_BY_HTTP, "输入http返回结果", R.drawable.http, false, true, "第一个编辑框输入"),
        Text_input_position(ACTION_TYPE_RES_INPUT_TEXT_POSITION, "输入文字（根据编辑框序号）", R.drawable.icon_text, true, true, "如：第一个编辑框输入文字A"),
        Text_input_rect(ACTION_TYPE_RES_INPUT_TEXT_RECT, "输入文字（根据指定范围）", R.drawable.icon_text, false, true, "根据某个范围内的编辑框输入"),
        /**
         * According to their help text, the library input entries differ in which library item
         * they type: a random one, the next one with each item removed after use, the one matching
         * the loop count, or a generated sequence from 0000 to 9999.
         */
        Text_input_form(ACTION_TYPE_RES_INPUT_TEXT_LIST, "输入文字（填充表单）", R.drawable.icon_text, true, true, "按照文本库顺序一个一个输入"),
        Text_input_library(ACTION_TYPE_RANDOM_INPUT_TEXT, "输入文本库文字(随机)", R.drawable.icon_text, true, true, "第一个输入框，按照文本库内容，随机输入"),
        Text_input_libxy(ACTION_TYPE_RANDOM_INPUT_TEXTXY, "此处输入文本库文字(随机)", R.drawable.icon_text, true, true, "可指定位置，按照文本库内容，随机输入"),
        Text_input_library_list_del(ACTION_TYPE_LIST_INPUT_DEL_TEXT, "输入文本库文字(用完即删)", R.drawable.icon_text, true, true, "按照文本库内容顺序输入,用一条删一条"),
        Text_input_library_list(ACTION_TYPE_LIST_INPUT_TEXT, "输入文本库文字(按顺序)", R.drawable.icon_text, true, true, "按照文本库内容顺序输入,循环到第n次，则输入第n条"),
        Text_input_library_list_9999(ACTION_TYPE_LIST_INPUT_TEXT_9999, "输入0000-9999(按顺序)", R.drawable.icon_text, true, true, "按照顺序输入,循环到第n次，则输入第n条,从0000开始"),
        Text_input_library_list_username(ACTION_TYPE_LIST_INPUT_TEXT_USERNAME, "输入文本库账号和密码(顺序)", R.drawable.icon_text, true, true, "按照文本库内容顺序输入,循环到第n次，则输入第n个账号"),

        /**
         * Text_input_library_list_two and its _next partner set isVip false, unlike the other
         * library input entries; the _next help text says it types the account for loop n+1 on the
         * nth loop.
         */
        Text_input_library_list_two(ACTION_TYPE_LIST_INPUT_TEXT_TWO, "输入文本库账号和密码", R.drawable.icon_text, false, true, "按照文本库内容顺序输入,循环到第n次，则输入第n个账号"),
        Text_input_library_list_two_next(ACTION_TYPE_LIST_INPUT_TEXT_TWO_NEXT, "输入下一组文本库账号和密码", R.drawable.icon_text, false, true, "按照文本库内容顺序输入,循环到第n次，则输入第n+1个账号，"),
        Text_input_max_min(ACTION_TYPE_RANDOM_INPUT_MAX_MIN, "输入某个范围的数字(随机)", R.drawable.icon_text, true, true, "如：随机输入1-1000的数字"),
        Text_input_past(ACTION_TYPE_PAST_TEXT, "此处输入粘贴板文字", R.drawable.icon_text, false, true, "Android10之后不支持此功能"),


        //图片
        Img_click(ACTION_TYPE_RES_CLICK_IMG, "模拟点击图片1次(旧)", R.drawable.phone_shortcut, false, true, "统一配置相似度，只会点击一个目标图片"),
        /**
         * Every image entry sets isAs true, and only the n-times and n-times-region clicks set
         * isVip true. According to their help text, Img_click and Img_pick differ in whether
         * similarity is configured once for all actions or separately for each action.
         */
        Img_pick(ACTION_TYPE_RES_IMG_PICK, "模拟点击图片1次(新)", R.drawable.phone_shortcut, false, true, "单独配置相似度，只会点击一个目标图片"),
        Img_click_all(ACTION_TYPE_RES_CLICK_IMG_ALL, "模拟点击所有图片", R.drawable.phone_shortcut, false, true, "只要发现目标图片都点击"),
        Img_click_n(ACTION_TYPE_RES_CLICK_IMG_TIMES, "模拟点击图片n次", R.drawable.phone_shortcut, true, true, ""),
        Img_click_n_rect(ACTION_TYPE_RES_CLICK_IMG_TIMES_RECT, "模拟点击图片n次（区域）", R.drawable.phone_shortcut, true, true, ""),
        Img_click_offset(ACTION_TYPE_CLICK_IMG_OFFSET, "偏移点击图片", R.drawable.phone_shortcut, false, true, "如：图片x坐标为100，如果x偏移量设置为50，则点击的x坐标为150"),
        Img_press(ACTION_TYPE_RES_LONG_CLICK_IMG, "模拟长按图片", R.drawable.phone_shortcut, false, true, ""),

        Img_drap(ACTION_TYPE_RES_DRAP_CLICK_IMG, "模拟拖动图片", R.drawable.phone_shortcut, false, true, ""),
        //组合动作
        Group_UnLock(GROUP_UNCLOCK, "模拟密码解锁", R.drawable.g_unlock, true, true, "可以用于定时模拟解锁屏幕(只适用于密码)"),
        /**
         * The three entries after Group_UnLock each use their own drawable, g_msg, g_voice and
         * g_video, and share the same two flags.
         */
        Group_Wx_Msg(GROUP_WX_MSG, "快速发起微信消息", R.drawable.g_msg, true, true, "可快速给指定用户发送消息（如，开车时）"),
        Group_Wx_Voice(GROUP_WX_VOICE, "快速发起微信语音", R.drawable.g_voice, true, true, "可快速给指定用户发起微信语音（如，开车时）"),
        Group_Wx_Video(GROUP_WX_VIDEO, "快速发起信视频", R.drawable.g_video, true, true, "可快速给指定用户发起微信视频（如，开车时）"),
        //特殊控制操作
        If_screen_break(ACTION_JUDGE_BREAK, "中断屏幕时间等待", R.drawable.if_time, true, false, "中断屏幕时间等待"),

        //系统按键动作
        Action_back(ACTION_TYPE_RES_BACK, "模拟返回", R.drawable.key_back, false, true, ""),
        /**
         * The system key entries set isAs true and isVip false, except the two remote-device
         * entries, which reverse both flags.
         */
        Action_home(ACTION_TYPE_RES_HOME, "模拟返回桌面", R.drawable.key_home, false, true, ""),
        Action_recent(ACTION_TYPE_RES_RECENT, "打开最近任务", R.drawable.key_task, false, true, ""),
        Action_shortcut_sys(ACTION_TYPE_RES_SHORTCUT_SYS, "调用系统截图", R.drawable.icon_shortcut, false, true, ""),
        Action_lock(ACTION_TYPE_RES_LOCK, "模拟锁屏(黑屏)", R.drawable.file_lock, false, true, ""),
        Action_power(ACTION_TYPE_RES_LONG_PRESS_POWER, "模拟长按电源", R.drawable.key_power, false, true, ""),
        Action_notic(ACTION_TYPE_RES_SHOW_NOTIC, "显示通知栏", R.drawable.key_notic, false, true, ""),
        Action_remote_run(ACTION_TYPE_REMOTE_RUN, "设备列表_执行动作", R.drawable.remote_run, true, false, ""),
        Action_remote_stop(ACTION_TYPE_REMOTE_STOP, "设备列表_停止动作", R.drawable.remote_stop, true, false, ""),

        //自动化，指令列表
        Action_list(ACTION_TYPE_ACLIST, "执行n个动作", R.drawable.list01, true, false, "将多个动作打包，避免多次嵌套"),

        /**
         * Every condition entry from here to If_random_action sets isVip true and isAs false.
         */
        If_screen_time(ACTION_JUDGE_SCREEN_TIME, "检测屏幕时间变量", R.drawable.if_text, true, false, "检测时间变量，检测成功后，以该变量作为等待时间，超时执行xx动作"),
        If_text_full(ACTION_TYPE_IF_TEXT, "检测屏幕文字（全屏）", R.drawable.if_text, true, false, "速度快，针对Android原生文字。如果发现目标文字，则执行A动作，否则执行B动作"),
        If_wait_text(ACTION_TYPE_IF_WAIT_TEXT, "等待屏幕出现某个文字（全屏）-秒", R.drawable.if_text, true, false, "针对Android原生文字。目标文字出现，则马上执行A动作，如果等待超时，则执行B动作"),
        If_wait_img(ACTION_TYPE_IF_WAIT_IMG, "等待屏幕出现某个图片（全屏）", R.drawable.if_pic, true, false, "针对全屏图片，目标图片出现，则马上执行A动作，如果等待超时，则执行B动作"),
        If_text_rect(ACTION_TYPE_IF_TEXT_RECT, "检测屏幕文字（区域）", R.drawable.if_text_rect, true, false, "速度快，针对Android原生文字。如果发现目标文字，则执行A动作，否则执行B动作"),
        If_text_num(ACTION_TYPE_IF_TEXT_NUM, "检测区域内文字的次数", R.drawable.if_text_rect, true, false, "针对Android原生文字，检测目标文字出现的次数，满足则执行A动作，否则执行B动作"),
        If_text_full_ocr(ACTION_TYPE_IF_TEXT_OCR, "检测屏幕文字加强版（全屏）", R.drawable.if_text, true, false, "速度慢，针对图片和网页文字。如果发现目标文字，则执行A动作，否则执行B动作"),
        If_text_rect_ocr(ACTION_TYPE_IF_TEXT_RECT_OCR, "检测屏幕文字加强版（区域）", R.drawable.if_text_rect, true, false, "速度慢，针对图片和网页文字。如果发现目标文字，则执行A动作，否则执行B动作"),
        If_img_full(ACTION_TYPE_IF_IMG, "检测屏幕图案（全屏）", R.drawable.if_pic, true, false, "如果发现目标图片，则执行A动作，否则执行B动作"),
        If_img_rect(ACTION_TYPE_IF_IMG_RECT, "检测屏幕图案（区域）", R.drawable.if_pic_rect, true, false, "如果发现目标图片，则执行A动作，否则执行B动作"),
        If_num(ACTION_TYPE_IF_BIG, "数字大小比较(OCR，慢)", R.drawable.if_bigger, true, false, "表达式满足，则执行A动作，否则执行B动作"),
        If_num_android(ACTION_TYPE_IF_BIG_ANDROID, "数字大小比较(原生文字，快)", R.drawable.if_bigger, true, false, "表达式满足，则执行A动作，否则执行B动作"),
        If_time(ACTION_TYPE_IF_TIME, "检测当前时间", R.drawable.if_time, true, false, "时间在判断范围内，则执行A动作，否则执行B动作"),
        If_color_point(ACTION_TYPE_IF_COLOR, "检测某个点的颜色", R.drawable.if_color, true, false, "某个点颜色和判断一致，则执行A动作，否则执行B动作"),
        If_color_screen(ACTION_TYPE_IF_COLOR_SCREEN, "检测目标颜色（全屏）", R.drawable.if_color, true, false, "屏幕存在目标颜色，则执行A动作，否则执行B动作"),
        If_color_rect(ACTION_TYPE_IF_COLOR_RECT, "检测目标颜色（区域,单点）", R.drawable.if_color, true, false, "区域内存在目标颜色(单点)，则执行A动作，否则执行B动作"),
        If_color_more(ACTION_TYPE_IF_COLOR_MORE, "检测目标颜色（区域,多点）", R.drawable.if_color, true, false, "区域内存在目标颜色(任意一点)，则执行A动作，否则执行B动作"),
        If_str_length(ACTION_TYPE_IF_STR_LENGTH, "检测字符串长度", R.drawable.if_text, true, false, "字符串长度满足要求，则执行A动作，否则执行B动作"),
        If_str_contain(ACTION_TYPE_IF_STR_CONTAIN, "检测字符串是否包含另一字符串", R.drawable.if_text, true, false, "字符串包含另外一个字符串，则执行A动作，否则执行B动作"),
        If_str_start(ACTION_TYPE_IF_STR_START, "检测字符串是否xx开头", R.drawable.if_text, true, false, "字符串以xx开头，则执行A动作，否则执行B动作"),
        If_str_end(ACTION_TYPE_IF_STR_END, "检测字符串是否以xx结尾", R.drawable.if_text, true, false, "字符串以xx结尾，则执行A动作，否则执行B动作"),


        //循环与跳转
        If_for(ACTION_TYPE_IF_FOR, "for 语句", R.drawable.ifaction, true, false, "用于设置执行某个动作多少次"),
        /**
         * The loop entries share the ifaction drawable and the goto entries share goto_icon, so
         * only their type keys separate the loop kinds.
         */
        If_for_random(ACTION_TYPE_IF_FOR_RANDOM, "for 语句随机版", R.drawable.ifaction, true, false, "用于设置执行某个动作随机次"),
        If_for_plus(ACTION_TYPE_IF_FOR_PLUS, "for 语句加强版", R.drawable.ifaction, true, false, "用于设置执行某个动作多少次,支持多个动作"),

        If_for_break(ACTION_TYPE_IF_FOR_BREAK, "for + break 语句", R.drawable.ifaction, true, false, "用于设置某个动作执行多少次，如果条件不满足，则退出循环"),
        If_while(ACTION_TYPE_IF_WHILE, "while 语句 ", R.drawable.ifaction, true, false, "循环检测某个条件，如果满足，则执行目标动作"),
        If_wait(ACTION_TYPE_IF_WAIT, "wait 语句", R.drawable.ifaction, true, false, "一直等待某个条件成立，然后再执行目标动作(仅执行一次)"),
        If_goto(ACTION_TYPE_IF_GOTO, "goto 语句", R.drawable.goto_icon, true, false, "跳转到第n个动作(根据位置索引)，嵌套暂时别用"),
        If_plus_goto(ACTION_TYPE_IF_PLUS_GOTO, "goto 加强版", R.drawable.goto_icon, true, false, "跳转到指定的动作(根据动作索引)，嵌套暂时别用"),
        If_logic(ACTION_TYPE_IF_LOGIC, "多条件判断", R.drawable.logic, true, false, "自由组合多个条件"),
        If_same_time(ACTION_TYPE_IF_SAME_TIME, "同时判断多条件判断", R.drawable.logic_same, true, false, "同时检测多个条件，哪个满足就执行哪个"),
        If_random_action(ACTION_TYPE_IF_RAMDOM_ACTION, "随机执行某个自动化中的n个动作", R.drawable.logic_same, true, false, "如：某个自动化包含10个动作，则可以随机执行其中的3到5个动作"),


        //系统设置
        System_wifi_on(ACTION_TYPE_SYSTEM_WIFI_ON, "打开wifi", R.drawable.setting_wifi, false, false, ""),
        /**
         * Every system-setting and settings-screen entry from System_wifi_on to System_goto_dev
         * sets both isVip and isAs false.
         */
        System_wifi_off(ACTION_TYPE_SYSTEM_WIFI_OFF, "关闭wifi", R.drawable.setting_wifi, false, false, ""),
        System_blue_on(ACTION_TYPE_SYSTEM_BLUETOOTH_ON, "打开蓝牙", R.drawable.setting_blue, false, false, ""),
        System_blue_off(ACTION_TYPE_SYSTEM_BLUETOOTH_OFF, "关闭蓝牙", R.drawable.setting_blue, false, false, ""),
        System_led_on(ACTION_TYPE_SYSTEM_LED_ON, "打开闪光灯", R.drawable.setting_led, false, false, ""),
        System_led_off(ACTION_TYPE_SYSTEM_LED_OFF, "关闭闪光灯", R.drawable.setting_led, false, false, ""),
        System_notic_open(ACTION_TYPE_NOTICE_OPEN, "开启通知栏", R.drawable.key_notic, false, false, ""),
        System_notic_close(ACTION_TYPE_NOTICE_CLOSE, "关闭通知栏", R.drawable.key_notic, false, false, ""),
        System_gprs_on(ACTION_TYPE_GPRS_OPEN, "开启流量", R.drawable.setting_gprs, false, false, ""),
        System_gprs_off(ACTION_TYPE_GPRS_CLOSE, "关闭流量", R.drawable.setting_gprs, false, false, ""),
        System_gps_on(ACTION_TYPE_GPS_OPEN, "开启GPS", R.drawable.setting_gps, false, false, ""),
        System_gps_off(ACTION_TYPE_GPS_CLOSE, "关闭GPS", R.drawable.setting_gps, false, false, ""),
        System_nfc_on(ACTION_TYPE_NFC_OPEN, "开启NFC", R.drawable.setting_nfc, false, false, ""),
        System_nfc_off(ACTION_TYPE_NFC_CLOSE, "关闭NFC", R.drawable.setting_nfc, false, false, ""),
        System_fly_on(ACTION_TYPE_FLY_OPEN, "开启飞行模式", R.drawable.setting_fly, false, false, ""),
        System_fly_off(ACTION_TYPE_FLY_CLOSE, "关闭飞行模式", R.drawable.setting_fly, false, false, ""),
        System_set_volume(ACTION_TYPE_SET_VOLUME, "设置音量大小", R.drawable.set_volume, false, false, ""),
        System_set_screen(ACTION_TYPE_SET_SCREEN, "设置屏幕亮度", R.drawable.screen_ligth, false, false, ""),
        System_queit(ACTION_TYPE_PHONE_SCENE_QUEIT, "静音模式", R.drawable.setting_queit, false, false, ""),
        System_vibrate(ACTION_TYPE_PHONE_SCENE_VIBRATE, "振动模式", R.drawable.setting_vibrate, false, false, ""),
        System_stander(ACTION_TYPE_PHONE_SCENE_STANDARD, "标准模式", R.drawable.setting_standard, false, false, ""),
        /**
         * System_screen_on and System_screen_off share the screen_ligth drawable with
         * System_set_screen.
         */
        System_screen_on(ACTION_TYPE_SCREEN_ON, "模拟点亮屏幕", R.drawable.screen_ligth, false, false, ""),
        System_screen_off(ACTION_TYPE_SCREEN_OFF, "熄灭屏幕", R.drawable.screen_ligth, false, false, ""),


        System_goto_setting(ACTION_TYPE_GO_SYSTEMSETTING, "进入系统设置", R.drawable.setting_setting, false, false, ""),
        System_goto_tif(ACTION_TYPE_GO_TIF, "进入存储管理", R.drawable.setting_save, false, false, ""),
        System_goto_wifi(ACTION_TYPE_GO_WIFI_SETTING, "进入wifi管理类", R.drawable.setting_set_wifi, false, false, ""),
        System_goto_app(ACTION_TYPE_GO_APP_SETTING, "进入应用管理类", R.drawable.setting_app, false, false, ""),
        System_goto_as(ACTION_TYPE_GO_AS_SETTING, "进入无障碍设置", R.drawable.setting_as, false, false, ""),
        System_goto_fly(ACTION_TYPE_GO_FLY_SETTING, "进入飞行模式设置", R.drawable.setting_fly, false, false, ""),
        System_goto_dev(ACTION_TYPE_GO_DEVELOP_SETTING, "进入开发者模式", R.drawable.setting_dev, false, false, ""),


        //小工具
        Tool_wx_sao(ACTION_TYPE_TOOL_WX_SAO, "微信扫一扫", R.drawable.wx01, false, false, ""),
        /**
         * All tool entries set isAs false; Tool_wx_xiao, Tool_fulll_text and Tool_rect_text are
         * the only ones with isVip true.
         */
        Tool_zfb_sao(ACTION_TYPE_TOOL_ZFB_SAO, "支付宝扫一扫", R.drawable.zfb_01, false, false, ""),
        Tool_zfb_shou(ACTION_TYPE_TOOL_ZFB_SHOU, "支付宝收钱", R.drawable.zfb_03, false, false, ""),
        Tool_zfb_fu(ACTION_TYPE_TOOL_ZFB_FU, "支付宝付钱", R.drawable.zfb_02, false, false, ""),
        Tool_zxing(ACTION_TYPE_TOOL_ZXING, "扫一扫工具", R.drawable.tool_zxing, false, false, ""),

        Tool_qq(ACTION_TYPE_TOOL_QQ_TALK, "指定qq聊天", R.drawable.qq, false, false, ""),
        Tool_email(ACTION_TYPE_TOOL_SEND_EMAIL, "发送邮件", R.drawable.email, false, false, ""),
        Tool_web(ACTION_TYPE_TOOL_OPEN_WEB, "打开网页", R.drawable.web, false, false, ""),
        Tool_url_scheme(ACTION_TYPE_TOOL_URL_SCHEME, "打开URL Scheme", R.drawable.web, false, false, "可快速打开其他app界面，如健康码,具体可百度：常用APP的URL Scheme"),

        Tool_wx_xiao(ACTION_TYPE_TOOL_WX_XIAO, "打开微信小程序", R.drawable.wxiao, true, false, "可快速打开微信小程序"),
        /**
         * Tool_shortcut and Action_shortcut_sys share the icon_shortcut drawable but have
         * different keys and different isAs flags.
         */
        Tool_shortcut(ACTION_TYPE_TOOL_SHORTCUT, "调用系统截图(APP)", R.drawable.icon_shortcut, false, false, ""),
        Tool_open_hand(ACTION_TYPE_TOOL_OPEN_HAND, "打开无限点击小手", R.drawable.hand_bg, false, false, ""),
        Tool_open_plus_hand(ACTION_TYPE_TOOL_OPEN_PLUS_HAND, "打开无限点击小手（加强版）", R.drawable.hand_bg, false, false, ""),

        Tool_open_track(ACTION_TYPE_TOOL_OPEN_TRACK, "打开图片实时跟踪点击", R.drawable.track_hand, false, false, ""),

        Tool_fulll_text(ACTION_TYPE_TOOL_GET_SCREEN_TEXT, "获取全屏文字", R.drawable.icon_text, true, false, ""),

        Tool_rect_text(ACTION_TYPE_TOOL_GET_RECT_TECT, "获取区域文字", R.drawable.icon_text, true, false, ""),

        Tool_ocr(ACTION_TYPE_TOOL_OCR, "识别屏幕文字", R.drawable.v_text, false, false, ""),

        Tool_msg(ACTION_TYPE_TOOL_SEND_MSG, "发信息", R.drawable.auto_type_msg, false, false, ""),
        /**
         * The four media entries carry identical help text saying the phone must support the media
         * playback protocol.
         */
        Tool_media_play(ACTION_TYPE_TOOL_MEDIA_PLAY, "播放音乐", R.drawable.music_play, false, false, "需手机支持媒体播放协议"),
        Tool_media_pause(ACTION_TYPE_TOOL_MEDIA_PAUSE, "音乐暂停", R.drawable.music_pause, false, false, "需手机支持媒体播放协议"),
        Tool_media_pre(ACTION_TYPE_TOOL_MEDIA_PRE, "播放上一曲", R.drawable.music_pre, false, false, "需手机支持媒体播放协议"),
        Tool_media_next(ACTION_TYPE_TOOL_MEDIA_NEXT, "播放下一曲", R.drawable.music_next, false, false, "需手机支持媒体播放协议"),
        Tool_media_volume_up(ACTION_TYPE_TOOL_MEDIA_VOLUME_UP, "音量按键+", R.drawable.add_volume, false, false, ""),
        Tool_media_volume_down(ACTION_TYPE_TOOL_MEDIA_VOLUME_DONW, "音量按键-", R.drawable.cutdown_volume, false, false, ""),

        /**
         * In this run-control and alert group, every entry sets both flags false except
         * Other_View, which sets isAs true, and Other_phone_speak, which sets isVip true.
         */
        Other_stop(ACTION_TYPE_STOP_AUTO, "停止自动化", R.drawable.auto_stop, false, false, ""),
        Other_pause(ACTION_TYPE_PAUSE_AUTO, "暂停自动化", R.drawable.auto_pause, false, false, ""),
        Other_reusm(ACTION_TYPE_REUSME_AUTO, "恢复自动化", R.drawable.auto_resume, false, false, ""),
        Other_list(ACTION_TYPE_AUTO_LIST, "自动化列表", R.drawable.list01, false, false, ""),
        Other_View(ACTION_TYPE_SHOW_VIEW, "布局控件查看", R.drawable.v_all, false, true, ""),
        Other_random(ACTION_TYPE_RANDOM_DELAY_TIME, "随机延时", R.drawable.random_time, false, false, ""),
        Other_phone_voice(ACTION_TYPE_PHONE_RING, "手机发声音", R.drawable.auto_ring, false, false, ""),
        Other_phone_speak(ACTION_TYPE_PHONE_SPEAK, "手机播报", R.drawable.speak, true, false, ""),
        Other_phone_vibrate(ACTION_TYPE_PHONE_VIBRATE, "手机振动", R.drawable.phone_vibrate, false, false, ""),
        Other_phone_shake(ACTION_TYPE_PHONE_SHAKE_LIGHT, "手电筒闪烁", R.drawable.shake, false, false, ""),
        Other_empty_action(ACTION_TYPE_EMPTY_ACTION, "空指令", R.drawable.empty_action, false, false, ""),
        Other_phone_alarm(ACTION_TYPE_PHONE_ALARM, "手机声光报警", R.drawable.alarm, false, false, ""),

        /**
         * Every variable entry sets isVip true and isAs false; the set entries capture into a
         * temporary variable and the use entries further down read it back.
         */
        VARIABLE_SET_TEXT_STRING(ACTION_VARIABLE_SET_TEXT_STRING, "设置变量（字符串）", R.drawable.x_str_set, true, false, "获取固定区域的文字，并设为临时变量"),

        VARIABLE_SET_TEXT_INT(ACTION_VARIABLE_SET_TEXT_INT, "设置变量（数字）", R.drawable.x_int_set, true, false, "获取固定区域的数字，并设为临时变量"),
        VARIABLE_SET_IMG(ACTION_VARIABLE_SET_IMG, "设置变量（图片）", R.drawable.x_img_set, true, false, "获取固定区域的图片，并设为临时变量"),
        VARIABLE_SET_TEXT_XY(ACTION_VARIABLE_SET_TEXT_XY, "设置变量（文字所在坐标）", R.drawable.x_xy_set, true, false, "获取目标文字，并将所在位置中心点作为临时坐标"),
        VARIABLE_SET_IMG_XY(ACTION_VARIABLE_SET_IMG_XY, "设置变量（图片所在坐标）", R.drawable.x_xy_set, true, false, "获取目标图片，并将所在位置中心点作为临时坐标"),

        VARIABLE_USE_TEXT_INPUT(ACTION_VARIABLE_USE_TEXT_INPUT, "操作字符串变量（输入）", R.drawable.x_str, true, false, "将刚才设置文字变量输入到输入框"),
        VARIABLE_USE_TEXT_CLICK(ACTION_VARIABLE_USE_TEXT_CLICK, "操作字符串变量（点击）", R.drawable.x_str, true, false, "找刚才设置的文字变量，并点击"),
        VARIABLE_USE_INT_TIME(ACTION_VARIABLE_USE_INT_TIME, "操作数字变量（执行次数）", R.drawable.x_int, true, false, "将刚才设置的数字变量设为执行次数"),
        VARIABLE_USE_XY_CLICK(ACTION_VARIABLE_USE_XY_CLICK, "操作坐标变量（点击）", R.drawable.x_xy, true, false, "将刚才设置的坐标变量，作为点击的坐标"),
        VARIABLE_USE_IMG_CLICK(ACTION_VARIABLE_USE_IMG_CLICK, "操作图片变量（点击）", R.drawable.x_img, true, false, "将刚才设置的图片变量，作为点击的目标"),

        /**
         * Every element entry sets isAs true, and every one except VIEW_FIND_CHANGE sets isVip
         * true.
         */
        VIEW_ALL(ACTION_TYPE_VIEW_ALL, "查看所有控件", R.drawable.v_all, true, true, "显示当前页面所有控件，并查看有控制有哪些属性"),
        VIEW_CLICK(ACTION_TYPE_VIEW_CLICK, "点击控件(选择)", R.drawable.v_click, true, true, "该控件有点击属性，直接选择即可"),
        VIEW_CLICK_OFFSET(ACTION_TYPE_VIEW_OFFSET_CLICK, "点击控件(选择，支持偏移)", R.drawable.v_click, true, true, "该控件有点击属性，直接选择即可,支持偏移"),
        VIEW_CLICK_HAND(ACTION_TYPE_VIEW_CLICK_HAND, "点击某个ID(手动输入)", R.drawable.v_click, true, true, "需要通过查看所有控件，然后输入控件ID"),
        VIEW_CLICK_NUM(ACTION_TYPE_VIEW_CLICK_NUM, "点击某个ID(可指定第几个，从0开始)", R.drawable.v_click, true, true, "需要通过查看所有控件，然后输入控件ID"),
        VIEW_W_A_C(ACTION_TYPE_VIEW_WAIT_AND_CLICK_ID, "等待某个ID出现后马上点击", R.drawable.v_click, true, true, "需要通过查看所有控件，然后输入控件ID"),
        VIEW_W_ACTIVITY(ACTION_TYPE_VIEW_WAIT_ACTIVITY, "等待某个页面出现,支持超时", R.drawable.v_click, true, true, "等待某个页面出现后再进行下一步"),

        VIEW_CLICK_ALL(ACTION_TYPE_VIEW_CLICK_ALL, "遍历点击控件(选择)", R.drawable.v_click, true, true, "可用于遍历点击，只要发现相同控件ID，都会依次点击"),
        VIEW_CLICK_ALL_HAND(ACTION_TYPE_VIEW_CLICK_ALL_HAND, "遍历点击控件(手动输入ID)", R.drawable.v_click, true, true, "可用于遍历点击，只要发现相同控件ID，都会依次点击，需要手动输入"),

        VIEW_FIND_ID(ACTION_TYPE_VIEW_FIND_ID, "判断控件ID(选择)", R.drawable.v_id, true, true, "判断当前页面是否有某个ID的控件"),
        VIEW_FIND_ID_HAND(ACTION_TYPE_VIEW_FIND_ID_HAND, "判断控件ID(手动输入ID)", R.drawable.v_id, true, true, "判断当前页面是否有某个ID的控件,需要通过查看所有控件，然后输入控件ID"),
        VIEW_FIND_ID_WAIT(ACTION_TYPE_VIEW_FIND_ID_WAIT, "等待控件ID出现(选择)", R.drawable.v_id, true, true, "等待某个ID的控件出现才执行动作"),
        VIEW_FIND_ID_WAIT_HAND(ACTION_TYPE_VIEW_FIND_ID_WAIT_HAND, "等待控件ID出现(手动输入ID)", R.drawable.v_id, true, true, "等待某个ID的控件出现才执行动作,,需要通过查看所有控件，然后输入控件ID"),


        VIEW_LONG_CLICK(ACTION_TYPE_VIEW_LONG_CLICK, "长按控件", R.drawable.v_longclick, true, true, "该控件有长按属性，直接选择即可"),
        VIEW_INPUT(ACTION_TYPE_VIEW_INPUT, "控件输入文字", R.drawable.v_input, true, true, "该控件可以输入文字，直接选择即可"),
        VIEW_CHECKED(ACTION_TYPE_VIEW_CHECK, "控件开", R.drawable.v_checked, true, true, "某些地方有开启和关闭的，可用此动作"),
        VIEW_UNCHECKED(ACTION_TYPE_VIEW_UNCHECK, "控件关", R.drawable.v_uncheck, true, true, "某些地方有开启和关闭的，可用此动作"),

        VIEW_FIND_CHANGE(ACTION_TYPE_VIEW_FIND_CHANGE, "目标文字改变后截图", R.drawable.v_text, false, true, "判断某个ID的文字，如果改变后马上截图"),
        VIEW_FIND_TEXT(ACTION_TYPE_VIEW_FIND_TEXT, "控件文字改变后马上截图", R.drawable.v_text, true, true, "判断当前控件的文字是否和目标一致"),
        VIEW_FIND_TEXT_WAIT(ACTION_TYPE_VIEW_FIND_TEXT_WAIT, "等待控件文字出现-秒", R.drawable.v_text, true, true, "等待控件文字出现才执行某个动作"),

        VIEW_FIND_DES(ACTION_TYPE_VIEW_FIND_DES, "判断控件描述", R.drawable.v_des, true, true, "判断当前控件的描述是否和目标一致"),
        VIEW_FIND_CHECK(ACTION_TYPE_VIEW_FIND_CHECKED, "判断控件状态", R.drawable.v_state, true, true, "判断当前控件的状态是否和目标一致"),
        VIEW_FIND_PACKNAME(ACTION_TYPE_VIEW_FIND_PACKNAME, "判断当前包名", R.drawable.v_packname, true, true, "判断当前页面的包名是否和目标一致"),
        VIEW_FIND_ACTIVITY(ACTION_TYPE_VIEW_FIND_ACTIVITY, "判断当前页面", R.drawable.v_avtivity, true, true, "判断当前页面是否和目标一致"),
        VIEW_LISTVIEW(ACTION_TYPE_VIEW_LISTVIEW, "列表遍历操控", R.drawable.v_list, true, true, "如遍历删除手机消息"),


        //应用启动
        Auto_open(ACTION_TYPE_DO_INSIGN_AUTO, "打开自动化", R.drawable.play_auto_blue, false, false, ""),
        /**
         * Auto_open, APP_OPEN, APP_CLOSE and APP_MANAGER are the four entries that findActionName
         * special-cases, so it never returns their name field; the label comes from the app or
         * automation lookup instead.
         */
        APP_OPEN(ACTION_TYPE_OPEN_APP_NEW, "打开APP", R.drawable.setting_app, false, false, ""),
        /**
         * APP_CLOSE is the only one of these four with isAs true.
         */
        APP_CLOSE(ACTION_TYPE_CLOSE_APP, "关闭APP", R.drawable.setting_app, false, true, ""),
        APP_MANAGER(ACTION_TYPE_MANAGER_APP, "打开应用管理", R.drawable.setting_app, false, false, "");


        /**
         * The fields are not final, so every setter below mutates the single shared constant for
         * all readers in the process.
         */
        private String type;
        private String name;
        private String detail;

        private int img;
        private boolean isVip;
        private boolean isAs;

        /**
         * Argument order puts img and the two flags before detail, unlike BindFloatEnum. Swapped
         * name and detail arguments would still compile, since both are Strings, so a misordering
         * would show only in the displayed label.
         */
        ActionEnum(String type, String name, int img, boolean isVip, boolean isAs, String detail) {
            this.type = type;
            this.name = name;
            this.img = img;
            this.isVip = isVip;
            this.isAs = isAs;
            this.detail = detail;
        }

        /**
         * Returns the action key that findActionName compares against; the lookup can find this
         * entry only while getType returns the key the stored action carries.
         */
        public String getType() {
            return type;
        }

        /**
         * Changing a constant's type here means stored actions with the old key no longer reach
         * this entry in findActionName and get an empty label, unless another entry carries that
         * key.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        /**
         * A name set here is what findActionName returns from then on for every key that matches
         * this entry and is not special-cased.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Drawable resource id from the generated R class; findActionName does not read it.
         */
        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        /**
         * Reads the isVip flag given as the fourth constructor argument; the group comments above
         * list which entries set it true.
         */
        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        /**
         * Reads the isAs flag given as the fifth constructor argument.
         */
        public boolean isAs() {
            return isAs;
        }

        public void setAs(boolean as) {
            isAs = as;
        }

        /**
         * Returns the help text given last in the constructor; findActionName also passes this
         * value to the app and automation lookups for the four special-cased keys.
         */
        public String getDetail() {
            return detail;
        }

        /**
         * Because findActionName feeds detail into ApplicationInfoUtil.findApp and
         * AutoBeanSqlUtil.searchByID for those keys, setting it on APP_OPEN, APP_CLOSE,
         * APP_MANAGER or Auto_open changes the labels they resolve to.
         */
        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
