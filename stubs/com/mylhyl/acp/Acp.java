// Stand-in for the runtime permission library (acp): checks with ContextCompat.checkSelfPermission
// and asks the system through a fragment without a view added to the calling activity. From a
// service there is no screen to ask on, so the missing permissions are reported as denied.
package com.mylhyl.acp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private static final String TAG = "AcpFragment";
    private Context mContext;

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    private Acp(Context context) {
        mContext = context;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            listener.onGranted();
        } else if (mContext instanceof Activity && Build.VERSION.SDK_INT >= 23) {
            Activity activity = (Activity) mContext;
            AcpFragment fragment = new AcpFragment();
            fragment.mAcpListener = listener;
            fragment.mPermissions = deniedList;
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            activity.getFragmentManager().executePendingTransactions();
            fragment.requestPermissions(deniedList.toArray(new String[0]), 1);
        } else {
            listener.onDenied(deniedList);
        }
    }

    /**
     * 不显示界面，只接收系统权限弹窗的结果
     */
    public static class AcpFragment extends Fragment {
        AcpListener mAcpListener;
        List<String> mPermissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mAcpListener == null || getActivity() == null) {
                return;
            }
            //弹窗被打断时 grantResults 为空，所以按当前状态重新检查
            List<String> deniedList = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {
                mAcpListener.onGranted();
            } else {
                mAcpListener.onDenied(deniedList);
            }
        }
    }
}
