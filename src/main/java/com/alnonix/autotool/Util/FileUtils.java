/*
 * Static helpers that save small text records and task files in fixed folders, read files back as
 * strings, copy files, convert between Base64 and files or strings, and format file sizes. Each
 * path is built the same way: a root chosen by YYPerUtils.hasSD() (external storage root,
 * otherwise the app files dir) plus a folder name. Each writer first creates its folder and file,
 * then replaces the whole content through a FileOutputStream. Writers and readers are paired by
 * sharing one file: saveFree/getFree use Android/systemData.jar, savePoint/getPoint
 * Moon/systemDataPoint.jar, saveFileData/getSaveFileData Moon/saveData.jar,
 * saveSessionFile/getSessionFileString ZData/seData.jk, and saveFile/delLocalData
 * AutoToolFileNew/<id>.txt. Most failures are printed and swallowed, so callers get a default
 * value instead of an exception.
 */
package com.alnonix.autotool.Util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.PushResultBean;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件读取类
 */

public class FileUtils {
    /**
     * Creates the working folders under the storage root and does nothing when hasSD() is false;
     * existing folders are left untouched, so calling it repeatedly is harmless.
     */
    public static void checkFolder() {
        try {
            if (YYPerUtils.hasSD()) {
                File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/Android");
                if (!file1.exists()) {
                    file1.mkdir();
                }

                //缓存文件保存目录
                File file2 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolTemp");
                if (!file2.exists()) {
                    file2.mkdir();
                }

                //缓存文件保存目录
                File file3 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolTemp/temp");
                // AutoToolTemp/temp is two levels deep, so mkdirs is used here; AutoToolTemp was
                // already made just above.
                if (!file3.exists()) {
                    file3.mkdirs();
                }

                //自动任务文件本地保存目录
                File file4 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolFileNew");
                if (!file4.exists()) {
                    file4.mkdir();
                }

                //快捷方式本地保存目录
                File file5 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolShortCut");
                if (!file5.exists()) {
                    file5.mkdir();
                }

                //其它数据保存
                File file6 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData");
                if (!file6.exists()) {
                    file6.mkdir();
                }
            }
        } catch (Exception e) {
            // A failure to create one folder ends the method, so folders later in the list are not
            // created either.
            e.printStackTrace();
        }
    }

    /**
     * 保存文件
     *
     * @param fileName    文件名
     * @param fileContent 文件内容
     */
    public static void saveFile(String fileName, String fileContent) {
        // Writes fileContent to AutoToolFileNew/<fileName>.txt and writes nothing when hasSD() is
        // false; for example saveFile("A1", "x") leaves a file A1.txt holding just "x".
        try {

            if (YYPerUtils.hasSD()) {

                //缓存文件保存目录
                File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AAA");
                if (!file1.exists()) {
                    file1.mkdirs();
                }

                //自动任务文件保存目录
                File dirFile = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolFileNew");
                // The ".txt" suffix must match the name delLocalData builds, or that method will
                // not find the file.
                File file = new File(dirFile, fileName + ".txt");
                if (!file.exists()) {
                    // Creating the parent here means the write still works when checkFolder has
                    // not been called first.
                    File parentFile = new File(file.getParent());
                    parentFile.mkdirs();
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so each call replaces the old
                // content instead of appending to it.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // getBytes() uses the platform default charset, and the readers in this class
                    // decode with the same default.
                    fos.write(fileContent.getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @return true表示拷贝成功，否则失败
     */
    public static boolean copyFile(File srcFile, File destFile) {
        // Returns true only when every byte was copied and flushed; a missing source, a parent
        // folder that cannot be created, or any I/O exception gives false. An existing destination
        // is overwritten.
        boolean result = false;
        if (!srcFile.exists()) {
            LogUtil.d("cppyFile", "file not exist:" + srcFile.getAbsolutePath());
            return result;
        }
        // The destination folder chain is created on demand, and the copy stops if mkdirs reports
        // failure.
        if (!destFile.getParentFile().isDirectory()) {
            if (!destFile.getParentFile().mkdirs()) {
                LogUtil.d("cppyFile", "mkdir failed:" + destFile.getParent());
                return result;
            }
        }


        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            byte[] buffer = new byte[4096];
            int readByte;
            // read returns -1 at end of stream, and the last chunk can be shorter than 4096 bytes,
            // so only readByte bytes are written each time.
            while ((readByte = in.read(buffer, 0, 4096)) != -1) {
                if (readByte > 0) {
                    out.write(buffer, 0, readByte);
                }

            }
            // The buffered output is flushed before success is recorded; both streams are closed
            // in finally on every path.
            out.flush();
            result = true;

        } catch (Exception e) {
            result = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

    /**
     * 保存文件
     *
     * @param fileName    文件名
     * @param fileContent 文件内容
     */
    public static void saveIDFile(String fileName, String fileContent) {
        // Stores fileContent in ZData/<fileName>.jar, replacing any earlier content, and only when
        // hasSD() is true.
        if (YYPerUtils.hasSD()) {
            try {
                //缓存文件保存目录
                File dirFile = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData");
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData", fileName + ".jar");
                if (!file.exists()) {
                    File parentFile = new File(file.getParent());
                    parentFile.mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(fileContent.getBytes());
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存免费时间
     *
     * @param str  标识
     * @param time 数值
     */
    public static void saveFree(String str, int time) {
        if (YYPerUtils.hasSD()) {
            // A single record "tag#value" is stored, so saveFree("free", 30) writes "free#30" and
            // a later call with another tag replaces it.
            String content = str + "#" + time;
            try {
                // The folder is created here too, so the method does not depend on checkFolder
                // having run.
                File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/Android");
                if (!file1.exists()) {
                    file1.mkdirs();
                }

                //缓存文件保存目录
                File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/Android", "systemData" + ".jar");
                if (!file.exists()) {
                    File parentFile = new File(file.getParent());
                    parentFile.mkdirs();
                    file.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(content.getBytes());
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回免费时间
     *
     * @param str 标识
     * @return 保存的数值，没有时返回1000
     */
    public static int getFree(String str) {
        // Reads the record written by saveFree and returns its number when the stored text starts
        // with str; otherwise it returns 1000.
        try {
            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/Android");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/Android", "systemData" + ".jar");
            // Creating an empty file on first read makes getFileString return "" instead of null,
            // and that falls into the 1000 branch below.
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }

            String free = getFileString(file);
            if (TextUtils.isEmpty(free)) {
                return 1000;
            } else {
                // This is a prefix test, so getFree("fr") also matches a stored "free#30".
                if (free.startsWith(str)) {
                    String[] ff = free.split("#");
                    // With "free#30" the split gives ["free", "30"] and the text "30" goes to
                    // MathUtils.parseInt; text without '#' has no index 1, and the exception is
                    // caught so the method returns 1000.
                    return MathUtils.parseInt(ff[1]);
                } else {
                    return 1000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }


    //保存用户自己的数据
    public static void saveFileData(String fileContent) {
        // Stores fileContent in Moon/saveData.jar, overwriting it; unlike saveFree there is no
        // hasSD() check, so the files dir is used when no SD is present.
        try {

            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon", "saveData" + ".jar");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(fileContent.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取用户自己的数据
    public static String getSaveFileData() {
        // Returns the content of Moon/saveData.jar, creating an empty file first if needed; any
        // exception or error gives "".
        try {
            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon", "saveData" + ".jar");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            // getFileString drops line breaks, so content saved over several lines comes back as
            // one line.
            return getFileString(file);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 其它错误同样返回空字符串
        }
        return "";
    }

    /**
     * 保存普通弹窗的显示时间，超过显示时间不再显示
     */
    public static void saveKeepFile(String fileContent) {
        // Overwrites Moon/system.jar with fileContent; no method shown here reads that file back.
        try {

            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon", "system" + ".jar");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(fileContent.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存自动任务执行的会话结果
     */
    public static void saveSessionFile(String fileContent) {
        // Overwrites ZData/seData.jk, the file that getSessionFileString reads.
        try {
            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData", "seData" + ".jk");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(fileContent.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes sure ZData/seData.jk exists, returning "" if that fails, then reads it line by line
     * and joins the lines with no separator, so "a\nb" is returned as "ab".
     */
    public static String getSessionFileString() {
        String content = "";
        File file;
        try {
            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "ZData", "seData" + ".jk");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        InputStream instream = null;
        BufferedReader buffreader = null;
        try {
            // The file exists by this point, either from an earlier save or from createNewFile
            // above, so an empty file gives "".
            instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream);
            buffreader = new BufferedReader(inputreader);
            String line;
            while ((line = buffreader.readLine()) != null) {
                content += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                buffreader.close();
                instream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //无论读取是否出错都返回已读到的内容
            return content;
        }
    }

    /**
     * Unlike the other readers, this one puts "\n" after every line, so a file "a\r\nb" becomes
     * "a\nb\n". A directory or a missing file gives "" plus a log entry.
     */
    public static String ReadTxtFile(String strFilePath) {
        String path = strFilePath;
        String content = ""; //文件内容字符串
        //打开文件
        File file = new File(path);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            LogUtil.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                try {
                    InputStreamReader inputreader
                            = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                } finally {
                    // Closing the underlying stream is enough here because the reader wrappers
                    // hold no other resource.
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                LogUtil.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                LogUtil.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * Returns null when the file does not exist; otherwise it returns all lines joined with their
     * line breaks removed, which is the form getFree, getPoint and getSaveFileData parse.
     */
    public static String getFileString(File file) {
        if (file.exists()) {
            String content = "";
            InputStream instream = null;
            BufferedReader buffreader = null;
            try {
                instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    content += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    buffreader.close();
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //无论读取是否出错都返回已读到的内容
                return content;
            }
        }
        return null;
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param filePath
     * @return
     * @throws Exception
     */
    public static String fileToBase64String(String filePath) throws Exception {
        // The whole file is loaded into one array sized by length(); readFully throws EOFException
        // if fewer bytes can be read, and that exception reaches the caller.
        File imgFile = new File(filePath);
        FileInputStream imgInFile = new FileInputStream(imgFile);
        byte imgByteArray[] = new byte[(int) imgFile.length()];
        try {
            new DataInputStream(imgInFile).readFully(imgByteArray);
        } finally {
            imgInFile.close();
        }
        // NO_WRAP keeps the encoded text on one line with no line breaks.
        return Base64.encodeToString(imgByteArray, Base64.NO_WRAP);
    }

    /**
     * base64转为文件
     *
     * @param base64String
     * @param filePath
     * @throws Exception
     */
    public static void base64StringToFile(String base64String, String filePath) throws Exception {
        // DEFAULT decoding also accepts line-wrapped input; the target file is overwritten, and
        // decode and I/O exceptions reach the caller.
        byte[] imgByteArray = Base64.decode(base64String, Base64.DEFAULT);
        FileOutputStream imgOutFile = new FileOutputStream(filePath);
        try {
            imgOutFile.write(imgByteArray);
        } finally {
            imgOutFile.close();
        }
    }

    /**
     * base64转换为文件
     *
     * @param base64String
     * @param filePath
     * @throws Exception
     */
    public static void base64StringToFileAndReset(String base64String, String filePath) throws Exception {
        // Writes the decoded bytes to filePath, then unzips the fixed archive
        // AutoToolShortCut/AutoFileByDown.zip, so the decoded data is the data unzipped only when
        // filePath names that same file.
        byte[] imgByteArray = Base64.decode(base64String, Base64.DEFAULT);
        FileOutputStream imgOutFile = new FileOutputStream(filePath);
        try {
            imgOutFile.write(imgByteArray);
        } finally {
            imgOutFile.close();
        }
        //缓存文件保存目录
        File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolShortCut", "AutoFileByDown.zip");
        // An empty archive is created if none exists, so unZipAuto always receives an existing
        // file.
        if (!file1.exists()) {
            File parentFile = new File(file1.getParent());
            parentFile.mkdirs();
            file1.createNewFile();
        }
        // The callback hides the loading dialog whatever the outcome and shows a toast; on success
        // it also posts a PushResultBean with "push_change_data" so EventBus subscribers are
        // notified.
        LoopUtils.unZipAuto(file1, new LoopUtils.onUnZipFinishListener() {
            @Override
            public void result(boolean success) {
                LmiotDialog.hidden();
                if (success) {
                    ToastUtil.success("云端数据恢复成功!");
                    EventBus.getDefault().post(new PushResultBean("push_change_data", 0, ""));
                } else {
                    ToastUtil.err("云端数据恢复失败!");
                }
            }
        });
    }

    /**
     * base64转换为文件
     *
     * @param base64String
     * @param filePath
     * @throws Exception
     */
    public static void base64StringToFileAndReset01(String base64String, String filePath) throws Exception {
        // Same write-then-unzip steps as base64StringToFileAndReset, but with different toast
        // messages and no EventBus event after success.
        byte[] imgByteArray = Base64.decode(base64String, Base64.DEFAULT);
        FileOutputStream imgOutFile = new FileOutputStream(filePath);
        try {
            imgOutFile.write(imgByteArray);
        } finally {
            imgOutFile.close();
        }
        //缓存文件保存目录
        File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolShortCut", "AutoFileByDown.zip");
        if (!file1.exists()) {
            File parentFile = new File(file1.getParent());
            parentFile.mkdirs();
            file1.createNewFile();
        }
        LoopUtils.unZipAuto(file1, new LoopUtils.onUnZipFinishListener() {
            @Override
            public void result(boolean success) {
                LmiotDialog.hidden();
                if (success) {
                    ToastUtil.success("数据接收成功!");
                } else {
                    ToastUtil.err("数据接收失败!");
                }
            }
        });
    }

    /**
     * 读文件转字符串
     *
     * @param file
     * @return
     */
    public static String readFileToString(File file) {
        // Behaves like getFileString: null for a missing file, otherwise the lines joined without
        // breaks, with any content read before an error still returned.
        if (file.exists()) {
            String result = "";
            InputStream inputStream = null;
            BufferedReader bufferedReader = null;
            try {
                inputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String nextLine = "";

                while ((nextLine = bufferedReader.readLine()) != null) {
                    result += nextLine;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedReader.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //无论读取是否出错都返回已读到的内容
                return result;
            }
        }
        return null;
    }

    /**
     * 字符串转为base64
     *
     * @param str
     * @return
     */
    public static String encode(String str) {
        // Encodes the default-charset bytes of str as a single-line Base64 string; decodeString
        // reverses it.
        String encodedString = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
        return encodedString;
    }

    /**
     * base64 转 String
     *
     * @param str
     * @return
     */
    public static String decodeString(String str) {
        // Decodes Base64 text and builds the string with the default charset; "" is returned only
        // when a NumberFormatException is caught.
        try {
            byte[] a = Base64.decode(str, Base64.DEFAULT);
            String msga = new String(a);
            return msga;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * base64 转 int
     *
     * @param str
     * @return
     */
    public static int decode(String str) {
        try {
            // The decoded text is parsed through MathUtils.parseInt, so encode("42") passed here
            // gives the value MathUtils returns for "42"; a NumberFormatException gives 0.
            byte[] a = Base64.decode(str, Base64.DEFAULT);
            int msga = MathUtils.parseInt(new String(a));
            return msga;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取文件大小
     *
     * @param file File对象
     * @return 返回文件的大小
     */
    public static String getFileSize(File file) {
        // Formats a regular file's length with binary units: 500 bytes gives "500B", 1536 bytes
        // gives 1536/1024 = 1.5, shown as "1.50KB", and 3145728 bytes gives "3.00MB". A directory
        // gives "" and a missing path gives "0BT".
        String fileSize = "";
        if (file.exists() && file.isFile()) {
            long size = file.length();
            // "#.00" always prints two decimals; every value that reaches it is at least 1 because
            // each unit begins at 1024 of the unit below.
            DecimalFormat df = new DecimalFormat("#.00");
            if (size < 1024) {
                fileSize = new DecimalFormat("#").format(size) + "B";
            } else if (size < 1024 * 1024) {
                fileSize = df.format((double) size / 1024) + "KB";
            } else if (size < 1024 * 1024 * 1024) {
                fileSize = df.format((double) size / (1024 * 1024)) + "MB";
            } else {
                fileSize = df.format((double) size / (1024 * 1024 * 1024)) + "GB";
            }
        } else if (file.exists() && file.isDirectory()) {
            fileSize = "";
        } else {
            fileSize = "0BT";
        }
        return fileSize;
    }

    /**
     * 保存积分
     *
     * @param str  标识
     * @param time 数值
     */
    public static void savePoint(String str, int time) {
        // Same "tag#value" record as saveFree but kept in Moon/systemDataPoint.jar, and written
        // even when hasSD() is false.
        String content = str + "#" + time;
        try {
            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon", "systemDataPoint" + ".jar");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回积分
     *
     * @param str 标识
     * @return 保存的数值，没有时返回3
     */
    public static int getPoint(String str) {
        // Same parsing as getFree on Moon/systemDataPoint.jar, with 3 returned for an empty file,
        // a tag mismatch or any exception.
        try {
            //缓存文件保存目录
            File file1 = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            //缓存文件保存目录
            File file = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "Moon", "systemDataPoint" + ".jar");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }

            String free = getFileString(file);
            if (TextUtils.isEmpty(free)) {
                return 3;
            } else {
                if (free.startsWith(str)) {
                    String[] ff = free.split("#");
                    return MathUtils.parseInt(ff[1]);
                } else {
                    return 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * 根据AutoID 存储本地自动化操作数据
     */
    public static void saveLocalAuto(String autoID) {
        // A null or empty ID returns at once, so no thread is started.
        if (TextUtils.isEmpty(autoID)) {
            return;
        }
        try {
            // The database lookups and the file write run on a new thread, so the method returns
            // before the file is written. The surrounding try only covers starting the thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    AutoBean bean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    // The action list for the same ID is serialized as-is; it is read even when
                    // the task itself is missing, but it is saved only together with a task.
                    List actionBeans = ActionBeanSqlUtil.getInstance().searchByID(autoID);
                    if (bean != null) {
                        // The file holds the task JSON, then "\r##", then the action-list JSON.
                        // Read back through getFileString, the "\r" ends a line and is dropped, so
                        // the result looks like "{...}##[...]".
                        saveFile(bean.getAutoID(), new Gson().toJson(bean) + "\r##" + new Gson().toJson(actionBeans));
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除不需要的本地文件
     *
     * @param AutoID
     */
    public static void delLocalData(String AutoID) {
        try {
            // The folder is created even when it is missing and no deletion can happen, matching
            // the path saveFile writes to.
            File dirFile = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/" + "AutoToolFileNew");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, AutoID + ".txt");
            // Only a regular file named <AutoID>.txt is deleted; the result of delete() is
            // ignored.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
