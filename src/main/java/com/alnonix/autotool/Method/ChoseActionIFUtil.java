/*
 * Presents a bottom-sheet list of condition types and, once the user taps one, walks them through
 * the screen picks and input dialogs that condition needs, then hands the filled IfBean to the
 * listener passed to showChoseDialog. showChoseDialog stores that listener, builds the sheet and
 * calls ifActionList, which turns Constants.ActionEnum entries into rows through getItemByEume and
 * binds them with ActionAdapter. A row click goes either to a VIP prompt or to clickAction, which
 * closes the sheet and chains asynchronous callbacks (area selection, image cut, full-screen
 * capture, text, number, time or color dialogs), each writing into one IfBean before the final
 * listener call. The singleton's dialog, row list and static listener are shared by every call, so
 * a new showChoseDialog replaces the open sheet and the listener that earlier flows will report
 * to.
 */
package com.alnonix.autotool.Method;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.IfBean;
import com.alnonix.autotool.Bean.IfBeanColor;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.ItemActionBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.MathUtils;
import com.alnonix.autotool.Util.PhoneUtil;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that owns the condition picker sheet; all state lives in the single instance plus the
 * static listener field.
 */
public class ChoseActionIFUtil {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance,
     * so every caller shares the same dialog and list fields.
     */
    private static final ChoseActionIFUtil ourInstance = new ChoseActionIFUtil();
    /**
     * The sheet currently on screen; replaced by each showChoseDialog and dismissed by the save
     * button or by clickAction before any follow-up dialog opens.
     */
    private Dialog mDialog;
    private ActionAdapter mActionAdapter;
    /**
     * Rebuilt from scratch on every ifActionList call; the adapter keeps the same reference, so
     * the rows shown are exactly what that call added.
     */
    private List<ItemActionBean> mItemActionBeanList;
    private Intent mIntent;
    /**
     * Handler() binds to the looper of the thread that creates the singleton; the image-in-area
     * flow posts its cut step through it so the cut starts only after the area callback has
     * returned.
     */
    Handler postHandler = new Handler();

    private ChoseActionIFUtil() {
    }

    public static ChoseActionIFUtil getInstance() {
        return ourInstance;
    }

    /**
     * The listener is stored before the sheet is built so any row clicked in this sheet reports to
     * this caller; a sheet that is still showing is dismissed first so only one is open at a time.
     */
    public void showChoseDialog(String title, OnChoseIfBeanListener listener) {
        mOnChoseIfBeanListener = listener;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Uses the application context from MyApp rather than an activity, with the
        // dialog_chose_action_if layout; the title, list and save views below are all looked up
        // inside this dialog.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action_if, true);
        final TextView idTitle = mDialog.findViewById(R.id.id_title);
        idTitle.setText(title);
        ListView ac_ListView = mDialog.findViewById(R.id.id_listview);
        TextView idSave = mDialog.findViewById(R.id.id_save);
        // Rows are filled before the save handler is attached, but the save button never reads
        // them.
        ifActionList(ac_ListView);
        // The save button only resumes the add screen and closes the sheet; it never calls the
        // listener, so no IfBean is delivered through this path.
        idSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoUtils.resumeAddActivity(MyApp.getContext());
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }


    /**
     * Builds the rows in display order. Without a matching version prefix there are 19 rows; a
     * version starting with "YT" puts the screen-time row first (20 rows), and one starting with
     * "VV" adds the text-count row right after the area-text row. At most one of the two extras
     * appears, since one string cannot start with both prefixes.
     */
    private void ifActionList(ListView idListview) {
        mItemActionBeanList = new ArrayList<>();
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_screen_time));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_img));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect));
        if (PhoneUtil.getAPPVersion().startsWith("VV")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_num));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num_android));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_time));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_point));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_more));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_length));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_contain));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_start));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_end));
        // The adapter gets the list itself, so it always shows what was just built; a later
        // ifActionList call makes a new list and a new adapter.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        idListview.setAdapter(mActionAdapter);

    }


    /**
     * List adapter for the condition rows; each getView inflates a new item_chose_action row and
     * wires its own click handler, so clicks are resolved per row rather than through the
     * ListView.
     */
    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, giving zero rows instead of an exception.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            final ImageView idIcon = v.findViewById(R.id.id_icon);
            final ImageView idImg = v.findViewById(R.id.id_img);
            TextView idName = v.findViewById(R.id.id_name);
            TextView idDetail = v.findViewById(R.id.id_detail);
            // The bean for this position is captured by the click handler below, so each row's
            // click acts on its own condition type.
            ItemActionBean itemActionBean = list.get(i);

            // A drawable icon, when present, is shown directly; otherwise the icon view is hidden
            // and the action image is loaded into the other view with Glide, so exactly one of the
            // two views is visible.
            Drawable appIcon = itemActionBean.getAppIcon();
            if (appIcon == null) {
                idIcon.setVisibility(View.GONE);
                idImg.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(idImg);
            } else {
                idIcon.setVisibility(View.VISIBLE);
                idImg.setVisibility(View.GONE);
                idIcon.setImageDrawable(appIcon);
            }
            idName.setText(itemActionBean.getActionName());
            // TextUtils.isEmpty covers both null and "", so a row with no detail collapses its
            // detail line instead of showing a blank one.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                idDetail.setVisibility(View.GONE);
            } else {
                idDetail.setVisibility(View.VISIBLE);
                idDetail.setText(itemActionBean.getActionDetail());
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A VIP-only condition for a user whose stored VIP flag is false closes the
                    // sheet and shows the VIP prompt, and clickAction is not reached; every other
                    // case goes straight to clickAction.
                    if (itemActionBean.isVip() && !DataUtil.getVip(MyApp.getContext())) {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                    } else {
                        clickAction(itemActionBean);
                    }
                }
            });

            return v;
        }

    }


    /**
     * Copies one enum entry into a row bean: the group, the type string, a null fourth argument,
     * the image, name, detail and VIP flag. The type string is what clickAction later switches on,
     * so it decides which dialog flow a row starts.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup group, Constants.ActionEnum actionEnum) {
        return new ItemActionBean(
                group,
                actionEnum.getType(),
                null,
                actionEnum.getImg(),
                actionEnum.getName(),
                actionEnum.getDetail(),
                actionEnum.isVip());
    }

    /**
     * Static and shared by every flow; each showChoseDialog overwrites it, and every flow checks
     * it for null just before reporting, so an unset listener simply drops the result.
     */
    public static OnChoseIfBeanListener mOnChoseIfBeanListener;

    /**
     * Receives the IfBean once a flow has collected all of its inputs; its type is set from the
     * tapped row and the other fields depend on which flow ran.
     */
    public interface OnChoseIfBeanListener {
        void result(IfBean ifBean);
    }


    /**
     * Creates a fresh IfBean per tap, sets its type from the row, then switches on that type
     * string. Every matching case dismisses the sheet first and starts its own callback chain; a
     * type that matches no case does nothing, leaving the sheet open and discarding the bean.
     */
    private void clickAction(final ItemActionBean itemActionBean) {
        final IfBean ifBean = new IfBean();
        ifBean.setType(itemActionBean.getActionType());
        switch (itemActionBean.getActionType()) {
            // The plain and OCR full-screen text conditions share this prompt; only the type
            // already set on the bean tells them apart. Entering "OK" gives the name "检测全屏文字：OK".
            case "if_action_text"://判断当前屏幕存在文字
            case "if_action_text_ocr"://判断当前屏幕存在文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String value) {
                        ifBean.setText(value);
                        ifBean.setIfName("检测全屏文字：" + ifBean.getText());
                        if (mOnChoseIfBeanListener != null) {
                            mOnChoseIfBeanListener.result(ifBean);
                        }
                    }
                });
                break;
            // The timer dialog returns start and end strings that are stored as given; the name
            // joins them with "～", for example start A and end B give "时间条件：A～B".
            case "if_action_time"://添加判断条件：时间在限定时间范围内
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseTimer(MyApp.getContext(), "选择判断的时间范围", new EditDialogUtil.OnTimerListener() {
                    @Override
                    public void result(String startTime, String endTime) {
                        ifBean.setStartTime(startTime);
                        ifBean.setEndTime(endTime);
                        ifBean.setIfName("时间条件：" + startTime + "～" + endTime);
                        if (mOnChoseIfBeanListener != null) {
                            mOnChoseIfBeanListener.result(ifBean);
                        }
                    }
                });
                break;
            // Two-stage flow: the user first picks an area, which is stored on the bean, then cuts
            // the target image; the cut's path is used both as the image path and inside the
            // display name.
            case "if_action_pic_rect"://添加判断条件：设置指定区域图片存在
                mDialog.dismiss();
                ToastUtil.info("请选择要图片所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isGet, final Rect rect) {
                        ifBean.setRect(rect);
                        ToastUtil.info("请选择目标图片！");
                        // Posting the cut as a separate message lets the area callback finish
                        // before the next screen-selection step begins.
                        postHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                    @Override
                                    public void result(boolean isOK, String path) {
                                        ifBean.setImgPath(path);
                                        ifBean.setIfName("检测区域图片(" + path + ")");
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // The plain and OCR area-text conditions share this flow: pick the area, then enter
            // the text. Entering "abc" gives the name "检测区域文字(abc)".
            case "if_action_text_rect"://添加判断条件：设置指定区域文字存在
            case "if_action_text_rect_ocr"://添加判断条件：设置指定区域文字存在
                mDialog.dismiss();
                ToastUtil.info("请选择要文字所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isGet, final Rect rect) {
                        ifBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                ifBean.setText(value);
                                ifBean.setIfName("检测区域文字(" + ifBean.getText() + ")");
                                if (mOnChoseIfBeanListener != null) {
                                    mOnChoseIfBeanListener.result(ifBean);
                                }
                            }
                        });
                    }
                });
                break;
            // An instruction dialog comes first; confirming it starts area selection, then the
            // min/max dialog. Min 3 and max 8 give the name "长度:3～8", and both bounds are stored
            // on the bean.
            case "if_action_str_length"://添加判断条件：检测区域字符串长度
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择字符串所区域；\n\n2.确认字符串的长度范围；", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isGet, final Rect rect) {
                                ifBean.setRect(rect);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "字符串长度范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        ifBean.setMinNum(min);
                                        ifBean.setMaxNum(max);
                                        ifBean.setIfName("长度:" + min + "～" + max);
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Confirming the instructions only installs a global long-press callback on MyApp;
            // nothing is captured until that callback is invoked with screen coordinates.
            case "if_action_color"://添加判断条件：设置光标取色存在
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动以下蓝色图标到要取颜色的地方；\n\n2.长按瞄准图标选择颜色和位置；", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(final int x, final int y) {
                                // The callback clears itself first so a later long press does not
                                // rerun this flow.
                                MyApp.mOnActionViewLongClickListener = null;
                                // The floating action view is hidden during the full-screen
                                // capture so it is not part of the bitmap, and it is shown again
                                // in the capture callback whether or not the capture succeeded.
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isOk, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if (isOk) {
                                            // Reads the pixel color at the long-press point from
                                            // the captured bitmap; the color dialog is opened in
                                            // "xy" mode with no area, and a failed capture ends
                                            // the flow without reporting.
                                            String colorInt = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "xy", "请确认位置和颜色", x, y, null, colorInt, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor ifBeanColor) {
                                                    ifBean.setIfBeanColor(ifBeanColor);
                                                    ifBean.setIfName("颜色：" + ifBeanColor.getName());
                                                    if (mOnChoseIfBeanListener != null) {
                                                        mOnChoseIfBeanListener.result(ifBean);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Same long-press and capture sequence as the point color flow; only the "full" mode
            // passed to the color dialog differs.
            case "if_action_color_screen"://添加判断条件：设置屏幕取色存在
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动以下蓝色图标到要取颜色的地方；\n\n2.长按瞄准图标选择目标颜色；", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(final int x, final int y) {
                                MyApp.mOnActionViewLongClickListener = null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isOk, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if (isOk) {
                                            String colorInt = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "full", "请确认位置和颜色", x, y, null, colorInt, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor ifBeanColor) {
                                                    ifBean.setIfBeanColor(ifBeanColor);
                                                    ifBean.setIfName("颜色：" + ifBeanColor.getName());
                                                    if (mOnChoseIfBeanListener != null) {
                                                        mOnChoseIfBeanListener.result(ifBean);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Adds an area pick before the long-press step. The area is not stored on the bean
            // here; it is passed to the color dialog in "rect" mode, the only single-color flow
            // that supplies one.
            case "if_action_color_rect"://添加判断条件：设置区域取色存在
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择判断的目标区域；\n\n2.拖动以下蓝色图标到要取颜色的地方；\n\n3.长按瞄准图标选择目标颜色；", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isGet, final Rect rect) {
                                // The long-press callback is installed only after the area is
                                // chosen, so a long press before that point does not start a
                                // capture.
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(final int x, final int y) {
                                        MyApp.mOnActionViewLongClickListener = null;
                                        FloatManager.hide(InitFloatBean.FloatType.action);
                                        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                            @Override
                                            public void result(boolean isOk, Bitmap bitmap) {
                                                FloatManager.show(InitFloatBean.FloatType.action);
                                                if (isOk) {
                                                    String colorInt = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                                    EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "rect", "请确认位置和颜色", x, y, rect, colorInt, new EditDialogUtil.OnColorListener() {
                                                        @Override
                                                        public void result(IfBeanColor ifBeanColor) {
                                                            ifBean.setIfBeanColor(ifBeanColor);
                                                            ifBean.setIfName("颜色：" + ifBeanColor.getName());
                                                            if (mOnChoseIfBeanListener != null) {
                                                                mOnChoseIfBeanListener.result(ifBean);
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                };
                            }
                        });
                    }
                });
                break;
            // After the instructions and the area pick, the area goes straight to the multi-color
            // dialog; there is no long press or screen capture in this flow, and the bean gets
            // whatever IfBeanColor that dialog returns.
            case "if_action_color_more"://添加判断条件：设置区域多点取色存在
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择判断的目标区域;\n\n2.拖动以下蓝色图标到要取颜色的地方;\n\n3.长按瞄准图标选择目标颜色;\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, final Rect rect) {
                                EditDialogUtil.getInstance().choseColorList(MyApp.getContext(), rect, null, new EditDialogUtil.OnColorListener() {
                                    @Override
                                    public void result(IfBeanColor ifBeanColor) {
                                        ifBean.setIfBeanColor(ifBeanColor);
                                        ifBean.setIfName("颜色：" + ifBeanColor.getName());
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Both number-compare types pick the area, then an operator and an integer. The sign
            // constant is stored as is and also mapped to a symbol for the name:
            // "SIGN_BIG_AND_EQUAL" with 10 gives "条件：目标数字>=10". A sign outside the six cases
            // leaves the symbol empty, giving "条件：目标数字10".
            case "if_action_big"://添加判断条件：比较切图的数字
            case "if_big_normal"://比较切图的数字
                mDialog.dismiss();
                ToastUtil.info("请选择要判断的数字所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isHasPermission, final Rect rect) {
                        ifBean.setRect(rect);
                        EditDialogUtil.getInstance().choseBigger(MyApp.getContext(), "确认要判断的表达式", new EditDialogUtil.OnBiggerListener() {
                            @Override
                            public void result(String sign, int number) {
                                ifBean.setSign(sign);
                                ifBean.setValue(number);
                                String value = "";
                                switch (sign) {
                                    case "SIGN_NOT_EQUAL":
                                        value = "!=";
                                        break;
                                    case "SIGN_BIG":
                                        value = ">";
                                        break;
                                    case "SIGN_BIG_AND_EQUAL":
                                        value = ">=";
                                        break;
                                    case "SIGN_EQUAL":
                                        value = "=";
                                        break;
                                    case "SIGN_SAMLL":
                                        value = "<";
                                        break;
                                    case "SIGN_SMAL_AND_EQUAL":
                                        value = "<=";
                                        break;
                                }
                                ifBean.setIfName("条件：目标数字" + value + number);
                                if (mOnChoseIfBeanListener != null) {
                                    mOnChoseIfBeanListener.result(ifBean);
                                }
                            }
                        });
                    }
                });
                break;
            // Instructions, then area, then the substring to look for; entering "ab" stores "ab"
            // as the text and names the condition "包含：字符串ab".
            case "if_action_str_contain"://添加判断条件：检测区域字符串包含
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择字符串所在范围；\n\n2.输入被包含的字符串；", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isGet, final Rect rect) {
                                ifBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "包含的字符串", "请输入包含的字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String value) {
                                        ifBean.setText(value);
                                        ifBean.setIfName("包含：字符串" + value);
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same steps as the contains flow, but the text is the required prefix; entering "ab"
            // gives the name "包含：开头字符串ab".
            case "if_action_str_start"://添加判断条件：检测区域字符串开头
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择字符串所在范围；\n\n2.输入字符串开头的字符；", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isGet, final Rect rect) {
                                ifBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "开头字符串", "请输入开头字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String value) {
                                        ifBean.setText(value);
                                        ifBean.setIfName("包含：开头字符串" + value);
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same steps again with the text as the required suffix; entering "ab" gives the name
            // "包含：结尾字符串ab".
            case "if_action_str_end"://添加判断条件：检测区域字符串结尾
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择字符串所在范围；\n\n2.输入字符串结尾的字符；", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean is) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isGet, final Rect rect) {
                                ifBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "结尾字符串", "请输入结尾字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String value) {
                                        ifBean.setText(value);
                                        ifBean.setIfName("包含：结尾字符串" + value);
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Area, then text, then a second number dialog for how many times the text should
            // appear. The name is set after the text step and is not changed by the count.
            case "if_action_text_num":
                mDialog.dismiss();
                ToastUtil.info("请选择要文字所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isGet, final Rect rect) {
                        ifBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                ifBean.setText(value);
                                ifBean.setIfName("检测区域文字(" + ifBean.getText() + ")");
                                // The signed number input type allows a leading minus, so values
                                // such as "-3" can be entered; the count dialog opens only after
                                // the text has been entered.
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "出行次数", "请输入判断文字出现的次数", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String value) {
                                        // The count string goes through MathUtils.parseInt before
                                        // being stored as the bean's value, and the listener is
                                        // called only after this second dialog returns.
                                        ifBean.setValue(MathUtils.parseInt(value));
                                        if (mOnChoseIfBeanListener != null) {
                                            mOnChoseIfBeanListener.result(ifBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // The only image condition without an area step: the cut starts immediately, and the
            // bean gets the image path and a name built from it, such as "检测图片：" followed by the
            // path.
            case "if_action_pic"://添加判断条件：设置全屏图片存在
                mDialog.dismiss();
                ToastUtil.info("请选择目标图片！");
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isOK, String path) {
                        ifBean.setImgPath(path);
                        ifBean.setIfName("检测图片：" + path);
                        if (mOnChoseIfBeanListener != null) {
                            mOnChoseIfBeanListener.result(ifBean);
                        }
                    }
                });
                break;
        }
    }
}
