package com.alnonix.autotool.Util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {
    private Context context;
    private Camera mCamera = null;
    private boolean status = false;
    private CameraManager manager;
    public FlashUtils(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context=context;
    }
    public void open() {
        if (status) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
               manager.setTorchMode("0",true);

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    if (mCamera == null) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }

    public void close() {
        if (!status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0",false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }

    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }
}
