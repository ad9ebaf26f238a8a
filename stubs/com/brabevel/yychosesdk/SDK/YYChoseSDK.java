// Stand-in for the maker's photo picker library (yychosesdk): picks photos through the system
// picker and copies each one into the cache folder, so callers get a plain file path.
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class YYChoseSDK {
    private static final String TAG = "YYChoseSDK";
    private Activity mActivity;

    public static YYChoseSDK getInstance(Activity activity) {
        return new YYChoseSDK(activity);
    }

    private YYChoseSDK(Activity activity) {
        mActivity = activity;
    }

    /**
     * showCamera：系统选择器自带拍照入口，这里不另做
     */
    public void chosePic(boolean showCamera, int maxNum, OnSelectListener listener) {
        ChoseFragment fragment = new ChoseFragment();
        fragment.mOnSelectListener = listener;
        mActivity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        mActivity.getFragmentManager().executePendingTransactions();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        fragment.startActivityForResult(intent, 1);
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOrigin);

        void onCancel();
    }

    /**
     * 不显示界面，只接收选择器的结果
     */
    public static class ChoseFragment extends Fragment {
        OnSelectListener mOnSelectListener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mOnSelectListener == null) {
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        addPhoto(photos, clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    addPhoto(photos, data.getData());
                }
            }
            if (photos.isEmpty()) {
                mOnSelectListener.onCancel();
            } else {
                mOnSelectListener.onResult(photos, true);
            }
        }

        private void addPhoto(ArrayList<Photo> photos, Uri uri) {
            File file = new File(getActivity().getCacheDir(), "chose_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                photos.add(new Photo(file.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
