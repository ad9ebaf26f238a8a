/*
 * Decides whether one condition described by an IfBean holds right now and reports true or false
 * through an OnResultListener. The singleton's check method switches on the bean's type string and
 * takes its evidence from one of several sources: the on-screen text list from ActionAsSDK, OCR
 * over a full or cropped screenshot from LoopUtils, OpenCV template matching, pixel colors, or the
 * current time. The listener is called directly from inside check, on the caller's thread, once
 * the case has its answer. getKeyTime counts keyword occurrences for the text-count case.
 */
package com.alnonix.autotool.Method;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.IfBean;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.MathUtils;
import com.alnonix.autotool.Util.TimeUtils;
import com.xiaoyi.intentsdklibrary.Bean.TextBean;
import com.xiaoyi.intentsdklibrary.Bean.TopTipBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.pdocrlibrary.OCRResultBean;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.opencv.OpenCVSDK;
import org.opencv.SDK.OpenCVUtils;
import org.opencv.core.FastResultBean;

/**
 * Eagerly created singleton that holds no fields besides its own instance, so each check works
 * only from the IfBean it is given and the current screen or clock.
 */
public class CheckIfAction {
    private static final CheckIfAction ourInstance = new CheckIfAction();

    public static CheckIfAction getInstance() {
        return ourInstance;
    }

    private CheckIfAction() {
    }

    /**
     * 判断 是否满足条件 执行 下一步动作
     *
     * @param ifBean
     * @param result 是否满足条件
     */
    public void check(IfBean ifBean, OnResultListener result) {
        // This outer try catches anything a case does not catch itself, such as a null rect or a
        // failed screenshot, and only prints the stack trace; in that path the listener is not
        // called for this check.
        try {
            // A type string that matches none of the cases ends the switch without any call to the
            // listener.
            switch (ifBean.getType()) {

                case "if_action_text_num":
                case "if_action_text":
                case "if_action_text_rect":
                    //判断是否存在字符串,无论多少次
                    String text = ifBean.getText();
                    Rect rect = ifBean.getRect();
                    // All three text types read one snapshot of on-screen text; a null or empty
                    // snapshot answers false at once, before the target text or rect is used.
                    List<TextBean> textBeanList = ActionAsSDK.getInstance().findAllText();
                    if (textBeanList == null) {
                        result.result(false);
                        return;
                    } else if (textBeanList.size() == 0) {
                        result.result(false);
                        return;
                    }
                    //正常查找字符串
                    if (ifBean.getType().equals("if_action_text")) {
                        boolean isExist = false;
                        for (TextBean textBean : textBeanList) {
                            if (textBean.getText().equals(text) || textBean.getText().contains(text)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist) {
                            result.result(true);
                        } else {
                            result.result(false);
                        }
                    }
                    //判断字符串出现次数
                    else if (ifBean.getType().equals("if_action_text_num")) {
                        // Texts of items whose bounds lie inside or overlap the rect are joined in
                        // list order with no separator, so a keyword can be counted across two
                        // items: items "ab" and "c" give "abc", in which "bc" occurs once.
                        StringBuffer sb = new StringBuffer();
                        for (TextBean textBean : textBeanList) {
                            Rect rect1 = new Rect(textBean.getLeft(), textBean.getTop(), textBean.getRight(), textBean.getBottom());
                            if (rect.contains(rect1) || Rect.intersects(rect, rect1)) {
                                sb.append(textBean.getText());
                            }
                        }
                        int keyTime = getKeyTime(sb.toString().trim(), text);
                        LogUtil.d("CheckIfAction", "出现的次数keyTime:" + keyTime + "，判断次数：" + ifBean.getValue());
                        // keyTime is never negative, so a configured value of 0 or less always
                        // answers true; with value 2, three occurrences give true and one gives
                        // false.
                        if (keyTime >= ifBean.getValue()) {
                            result.result(true);
                        } else {
                            result.result(false);
                        }
                    }
                    //判断字符串的点击位置是否在区域内
                    else {
                        // The area test uses each matching item's click point rather than its
                        // bounds, with edges inclusive: for a rect of 0,0,100,100 a click point at
                        // (100, 50) counts as inside.
                        boolean isExist = false;
                        for (TextBean textBean : textBeanList) {
                            if (textBean.getText().equals(text) || textBean.getText().contains(text)) {
                                int clickX = textBean.getClickX();
                                int clickY = textBean.getClickY();
                                if (clickX >= rect.left && clickX <= rect.right && clickY >= rect.top && clickY <= rect.bottom) {
                                    isExist = true;
                                    break;
                                }
                            }
                        }
                        if (isExist) {
                            result.result(true);
                        } else {
                            result.result(false);
                        }
                    }
                    break;

                case "if_action_text_ocr":
                    // True when the OCR search over the full screenshot returns at least one
                    // result for the target text; the list is not inspected further.
                    List<OCRResultBean> resultList = LoopUtils.OCRTextByTargetText(LoopUtils.cutFull(),
                            ifBean.getText());
                    if (resultList.size() == 0) {
                        result.result(false);
                    } else {
                        result.result(true);
                    }
                    break;
                case "if_action_text_rect_ocr":
                    // Same rule as the full-screen OCR case, but the screenshot is first cropped
                    // to the bean's rect.
                    List<OCRResultBean> resultList1 = LoopUtils.OCRTextByTargetText(LoopUtils.cutRect(ifBean.getRect())
                            , ifBean.getText());
                    if (resultList1.size() == 0) {
                        result.result(false);
                    } else {
                        result.result(true);
                    }
                    break;

                case "if_action_pic":
                case "if_action_pic_rect":
                    //opencv判断是否存在
                    Bitmap bt = BitmapFactory.decodeFile(ifBean.getImgPath());
                    FastResultBean resultBean = OpenCVUtils.findOneTarget(LoopUtils.cutFull(), bt);
                    // The similarity threshold comes from OpenCVSDK; a match counts only when its
                    // likeNum is at least this value.
                    int picLike = OpenCVSDK.getInstance().getPicLike(MyApp.getContext());
                    LogUtil.d("CheckIfAction", new Gson().toJson(resultBean));
                    if (resultBean != null) {
                        LogUtil.d("CheckIfAction", "不为空");
                        if (resultBean.getLikeNum() >= picLike) {
                            LogUtil.d("CheckIfAction", "大于");
                            //判断是否在图片所在区域,存在区域判断
                            EventBus.getDefault().post(resultBean);
                            if (ifBean.getType().equals("if_action_pic")) {
                                result.result(true);
                            } else {
                                LogUtil.d("CheckIfAction", "区域：" + new Gson().toJson(ifBean));
                                Rect rect1 = ifBean.getRect();
                                // The match center is its top-left corner plus half its size, with
                                // integer division: x 100 and width 51 give centerX 125; the test
                                // against the rect is inclusive on all edges.
                                int centerX = resultBean.getX() + resultBean.getWidth() / 2;
                                int centerY = resultBean.getY() + resultBean.getHeight() / 2;
                                LogUtil.d("CheckIfAction", "区域X=" + centerX);
                                if (centerX >= rect1.left && centerX <= rect1.right && centerY >= rect1.top && centerY <= rect1.bottom) {
                                    LogUtil.d("CheckIfAction", "区域1111");
                                    result.result(true);

                                } else {
                                    LogUtil.d("CheckIfAction", "区域2222");
                                    result.result(false);
                                }
                            }
                        } else {
                            result.result(false);
                        }
                    } else {
                        LogUtil.d("CheckIfAction", "为空");
                        result.result(false);
                    }
                    break;
                //截图判断数字大小
                case "if_action_big":
                    // Passing null as the target text asks for all text in the cropped rect; the
                    // words are joined in returned order and trimmed before a number is pulled
                    // out.
                    List<OCRResultBean> resultList2 = LoopUtils.OCRTextByTargetText(LoopUtils.cutRect(ifBean.getRect())
                            , null);
                    try {
                        StringBuffer sb1 = new StringBuffer();
                        for (OCRResultBean resultBean1 : resultList2) {
                            sb1.append(resultBean1.getWord());
                        }
                        String textEnd = sb1.toString().trim();
                        String sign = ifBean.getSign();
                        int value1 = ifBean.getValue();
                        LogUtil.d("CheckIfAction001:", textEnd);
                        // Any exception from here on, such as an unparsable number or a null sign
                        // in the string switch, lands in the catch below, which answers false and
                        // posts a tip to EventBus.
                        textEnd = MathUtils.findIntNum(textEnd);
                        LogUtil.d("CheckIfAction002:", textEnd);
                        int value = MathUtils.parseInt(textEnd);
                        // The number read from the screen is always on the left and the configured
                        // value on the right: with 12 read and 10 configured, SIGN_BIG,
                        // SIGN_NOT_EQUAL and SIGN_BIG_AND_EQUAL answer true, the other three
                        // false. A sign matching no case leaves the listener uncalled.
                        switch (sign) {
                            case "SIGN_BIG":
                                if (value > value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_NOT_EQUAL":
                                if (value != value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_SMAL_AND_EQUAL":
                                if (value <= value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_SAMLL":
                                if (value < value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_EQUAL":
                                if (value == value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_BIG_AND_EQUAL":
                                if (value >= value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                        }


                    } catch (Exception e) {
                        result.result(false);
                        EventBus.getDefault().post(new TopTipBean("数字检测错误！"));
                        e.printStackTrace();
                    }
                    break;

                //普通字符检测比较大小
                case "if_big_normal":
                    // Same comparison as the OCR number case, but the digits come from the
                    // on-screen text list: texts of items lying inside or overlapping the rect,
                    // joined in list order with no separator.
                    List<TextBean> textBeanList1 = ActionAsSDK.getInstance().findAllText();
                    Rect rect1 = ifBean.getRect();
                    StringBuffer sb = new StringBuffer();
                    for (TextBean textBean : textBeanList1) {
                        Rect rect11 = new Rect(textBean.getLeft(), textBean.getTop(), textBean.getRight(), textBean.getBottom());
                        if (rect1.contains(rect11) || Rect.intersects(rect1, rect11)) {
                            sb.append(textBean.getText());
                        }
                    }

                    try {
                        String textEnd = sb.toString().trim();
                        String sign = ifBean.getSign();
                        int value1 = ifBean.getValue();
                        LogUtil.d("CheckIfAction001:", textEnd);
                        textEnd = MathUtils.findIntNum(textEnd);
                        LogUtil.d("CheckIfAction002:", textEnd);
                        int value = MathUtils.parseInt(textEnd);
                        // Same sign table as the OCR number case, again with the screen value on
                        // the left.
                        switch (sign) {
                            case "SIGN_BIG":
                                if (value > value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_NOT_EQUAL":
                                if (value != value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_SMAL_AND_EQUAL":
                                if (value <= value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_SAMLL":
                                if (value < value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_EQUAL":
                                if (value == value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                            case "SIGN_BIG_AND_EQUAL":
                                if (value >= value1) {
                                    result.result(true);
                                } else {
                                    result.result(false);
                                }
                                break;
                        }


                    } catch (Exception e) {
                        result.result(false);
                        EventBus.getDefault().post(new TopTipBean("数字检测错误！"));
                        e.printStackTrace();
                    }
                    break;

                case "if_action_time":
                    String startTime = ifBean.getStartTime();
                    String endTime = ifBean.getEndTime();
                    // Prefixing the same day string to the start, end and current time lets all
                    // three parse as dates on one day, so only the time part is compared; the
                    // window is inclusive, so a current time equal to start or end counts as
                    // inside.
                    String alarmTimeDay = TimeUtils.getAlarmTimeDay();
                    String alarmTime = TimeUtils.getAlarmTime();
                    Date startD = TimeUtils.stringToDate(alarmTimeDay + startTime);
                    Date endD = TimeUtils.stringToDate(alarmTimeDay + endTime);
                    Date alarmD = TimeUtils.stringToDate(alarmTimeDay + alarmTime);
                    if (alarmD.getTime() >= startD.getTime() && alarmD.getTime() <= endD.getTime()) {
                        result.result(true);
                    } else {
                        result.result(false);
                    }
                    break;

                case "if_action_color":
                    // The point's coordinates are stored as strings and parsed here; the
                    // comparison is exact string equality, so the stored color must be in exactly
                    // the form getColorByXY returns.
                    int x = MathUtils.parseInt(ifBean.getIfBeanColor().getLocationX());
                    int y = MathUtils.parseInt(ifBean.getIfBeanColor().getLocationY());
                    String targetColor = LoopUtils.getColorByXY(x, y);
                    String filterColor = ifBean.getIfBeanColor().getColor();
                    if (targetColor.equals(filterColor)) {
                        result.result(true);
                    } else {
                        result.result(false);
                    }
                    break;
                case "if_action_color_screen":
                    // The screen, rect and color-list cases hand the whole test to LoopUtils and
                    // pass its boolean straight to the listener.
                    boolean asBool = LoopUtils.judgeColorByFull(ifBean.getIfBeanColor().getColor());
                    if (asBool) {
                        result.result(true);
                    } else {
                        result.result(false);
                    }
                    break;
                case "if_action_color_rect":
                    boolean asBool1 = LoopUtils.judgeColorByRect(ifBean.getIfBeanColor().getColor()
                            , ifBean.getIfBeanColor().getRect());
                    if (asBool1) {
                        result.result(true);
                    } else {
                        result.result(false);
                    }
                    break;
                case "if_action_color_more":
                    boolean asBool11 = LoopUtils.judgeColorListByRect(ifBean.getIfBeanColor().getColorList()
                            , ifBean.getIfBeanColor().getRect());
                    if (asBool11) {
                        result.result(true);
                    } else {
                        result.result(false);
                    }
                    break;


                //截取字符串长度
                case "if_action_str_length":
                case "if_action_str_contain":
                case "if_action_str_start":
                case "if_action_str_end":
                    // All four string cases OCR the cropped rect with no target text and test the
                    // joined, trimmed text; exceptions inside are caught below and only printed.
                    List<OCRResultBean> resultListLen = LoopUtils.OCRTextByTargetText(LoopUtils.cutRect(ifBean.getRect())
                            , null);
                    try {
                        StringBuffer sb1 = new StringBuffer();
                        for (OCRResultBean bean : resultListLen) {
                            sb1.append(bean.getWord());
                        }
                        String content = "" + sb1.toString().trim();
                        LogUtil.d("CheckIfAction", "当前字符串：" + content);
                        String judgeStr = ifBean.getText();
                        LogUtil.d("CheckIfAction", "判断字符串：" + ifBean.getText());
                        if (ifBean.getType().equals("if_action_str_length")) {
                            // Length bounds are inclusive: with min 2 and max 4, "abc" (length 3)
                            // and "abcd" answer true, "abcde" false.
                            int judgeMax = ifBean.getMaxNum();
                            int judgeMin = ifBean.getMinNum();

                            int length = content.length();
                            if (length >= judgeMin && length <= judgeMax) {
                                result.result(true);
                            } else {
                                result.result(false);
                            }
                        } else if (ifBean.getType().equals("if_action_str_contain")) {
                            // Contain, start and end tests are case-sensitive String comparisons
                            // against the bean's text.
                            if (content.contains(judgeStr) || content.equals(judgeStr)) {
                                result.result(true);
                            } else {
                                result.result(false);
                            }
                        } else if (ifBean.getType().equals("if_action_str_start")) {
                            if (content.startsWith(judgeStr)) {
                                result.result(true);
                            } else {
                                result.result(false);
                            }
                        } else if (ifBean.getType().equals("if_action_str_end")) {
                            if (content.endsWith(judgeStr)) {
                                result.result(true);
                            } else {
                                result.result(false);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取关键字句在字符串中的次数
     *
     * @param allStr
     * @param keyStr
     * @return
     */
    public int getKeyTime(String allStr, String keyStr) {
        // Counts occurrences that do not overlap, because the search resumes after each whole
        // match: "aaaa" with key "aa" finds index 0, then index 2, and returns 2. The empty-key
        // return is needed because indexOf of "" always succeeds at the current index, and the
        // index would never advance.
        int count = 0, index = 0;
        if (keyStr.isEmpty()) {
            return count;
        }
        while ((index = allStr.indexOf(keyStr, index)) != -1) {
            index += keyStr.length();
            count++;
        }
        return count;
    }

    /**
     * Receives the outcome of a check as a single boolean, called from inside check itself.
     */
    public interface OnResultListener {
        void result(boolean asBool);
    }
}
