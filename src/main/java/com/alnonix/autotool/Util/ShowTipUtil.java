/*
 * Shows a non-cancelable confirmation dialog with a title, text, an optional image and a confirm
 * button. A singleton keeps the current dialog so that only one is open at a time.
 */
package com.alnonix.autotool.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnonix.autotool.R;

public class ShowTipUtil {
    private static final ShowTipUtil ourInstance = new ShowTipUtil();
    public static ShowTipUtil getInstance() {
        return ourInstance;
    }
    private ShowTipUtil() {
    }

    /**
     * Holds the latest dialog; a new call dismisses the previous one first if it is still showing.
     */
    private  Dialog mDailog;
    public void showSureTip(Context mContext,String titleStr,String content,int imgID,onSureClickListener sureClickListener){
        if(mDailog!=null&&mDailog.isShowing()){
            mDailog.dismiss();
        }
        mDailog = LayoutDialogUtil.createSysDailog(mContext, R.layout.dialog_sure_tip);
        mDailog.setCancelable(false);
        TextView tv_title = (TextView) mDailog.findViewById(R.id.tv_title);
        ImageView id_img = (ImageView) mDailog.findViewById(R.id.id_img);
        TextView tv_content = (TextView) mDailog.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) mDailog.findViewById(R.id.tv_sure);
        tv_title.setText(titleStr);
        tv_content.setText(content);
        // imgID -1 hides the image; any other value is loaded with Glide as a drawable resource.
        if(imgID==-1){
            id_img.setVisibility(View.GONE);
        }else {
            id_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgID).into(id_img);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, and sureClickListener must be non-null or
                // the click throws.
                sureClickListener.sure();
                mDailog.dismiss();
            }
        });
    }

    public interface onSureClickListener{
        void sure();
    }
}
